/*
 * A settings screen where the user picks exactly four candle intervals for one chart page and
 * saves them to that page's charts. onCreate reads the page number and seeds selectedUnits from
 * the shared view model's current chart types. loadData then builds one tappable item per
 * registered interval in three columns, wires the save and back buttons, and refreshes the item
 * states. Each tap toggles an interval in selectedUnits and calls updateViews. Saving writes the
 * sorted selection onto the page's charts, persists it, and posts a delayed chart-update event
 * before closing.
 */
package jp.co.cyvatro.usstock.chart.ashisetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.util.LogUtil
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.chart.viewmodel.ChartSettingViewModel
import jp.co.cyvatro.usstock.databinding.SmartButtonBinding
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import kotlin.math.max

@Cancelable
class ChartAshiSettingFragment : BaseFragment<SmartButtonBinding, ChartSettingViewModel>() {

    /**
     * Lazily created lookup cache for getViewById, emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override val viewModel: ChartSettingViewModel by activityViewModels { ViewModelFactory() }

    var chartPage = 0
        private set

    val selectedUnits = ArrayList<AshiTypeUnit>()
    private val itemLayouts = ArrayList<ConstraintLayout>()

    /**
     * Must run after the view exists, because both lookups go through the inflated layout.
     */
    private fun observeLoginRetry() {
        binding.saveBtn.setOnClickListener {
            selectedUnits.sort()
            // Charts receive units by position from the sorted list, so the shortest interval goes
            // to the first chart; charts past the selection size keep their current type.
            viewModel.getChartPairs(chartPage).forEachIndexed { index, chartInfo ->
                if (selectedUnits.size > index) {
                    chartInfo.chartType = selectedUnits[index]
                }
            }
            viewModel.saveSettings()
            // A negative animation duration is clamped to 0, so the update event is never
            // scheduled with a negative delay.
            val delay = max(0, resources.getInteger(R.integer.animation_during)).toLong()
            LiveEventBus.get<Any>("MULTI_CHART_UPDATE").postDelay(0, delay)
            finishFragment()
        }
        (getViewById(ViewIds.backIv) as ImageView).setOnClickListener {
            finishFragment()
        }
    }

    private fun populateContainers() {
        // Clearing first keeps itemLayouts and the three columns from holding duplicates if this
        // runs again.
        itemLayouts.clear()

        val vgs = arrayListOf<LinearLayout>(
            getViewById(ViewIds.leftLL) as LinearLayout,
            getViewById(ViewIds.middleLL) as LinearLayout,
            getViewById(ViewIds.rightLL) as LinearLayout)
        vgs.forEach { it.removeAllViews() }
        // Items fill the columns round-robin: indices 0, 3, 6 go left, 1, 4, 7 go in the middle,
        // and 2, 5, 8 go right.
        CandleIntervalRegistry.getAllIntervals().forEachIndexed { index, candleInterval: AshiTypeUnit ->
            val layout = createPeriodItem(ChartConstants.getUnitLabel(candleInterval), selectedUnits.contains(candleInterval))
            // The tag holds the interval so the click listener and updateViews can read it back
            // from the view.
            layout.tag = candleInterval
            layout.setOnClickListener(ChartUnitClickListener(layout, this, vgs))
            itemLayouts.add(layout)
            // 依次分配到三列
            vgs[index % vgs.size].addView(layout)
        }
    }

    private fun updateViews() {
        // 选满4个后未选中的项不可选，且只有此时才能保存
        val isFullSelected = selectedUnits.size == 4
        itemLayouts.forEach {
            val t = it.tag as AshiTypeUnit
            if (isFullSelected) {
                val hasDivided = selectedUnits.contains(t)
                setItemState(it, hasDivided, hasDivided)
                binding.saveBtn.isEnabled = true
            } else {
                // Passing null leaves each item's selected look unchanged and only re-enables it.
                setItemState(it, null, true)
                binding.saveBtn.isEnabled = false
            }
        }
        binding.ashiUnitsStv.text = "${selectedUnits.size}/4"
    }

    override fun getLayoutId() = R.layout.fragment_chart_chart_ashi_setting

    override fun initViews() {
    }

    override fun loadData() {
        // The items must exist before updateViews walks itemLayouts.
        populateContainers()
        observeLoginRetry()
        updateViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // If anything here throws, selectedUnits keeps its current contents and only an error
            // is logged.
            chartPage = requireArguments().getInt("CHART_PAGE_KEY", 0)
            viewModel.getChartPairs(chartPage).map { it.chartType } .let {
                selectedUnits.clear()
                selectedUnits.addAll(it)
            }
        } catch (e: Exception) {
            LogUtil.logError("divided config", "wrong param for chartAshiTypeUnits")
        }
    }

    private fun createPeriodItem(title: String, isSelected: Boolean): ConstraintLayout {
        val itemView =
                LayoutInflater.from(requireContext()).inflate(R.layout.item_list_chart_period_selector, null) as ConstraintLayout
        try {
            val tvContent = itemView.getChildAt(1) as SmartTextView
            tvContent.text = title
        } catch (e: Exception) {
            LogUtil.logError("divided config", "createTimePeriodItem failed")
        }
        setItemState(itemView, isSelected)
        return itemView
    }

    /**
     * Expects child 0 to be an ImageView and child 1 a SmartTextView; a null isSelected changes
     * only the enabled state.
     */
    private fun setItemState(container: ConstraintLayout, isSelected: Boolean? = null, isEnabled: Boolean = true) {
        try {
            container.isEnabled = isEnabled
            val ivSymbol = container.getChildAt(0) as ImageView
            isSelected?.let { ivSymbol.isSelected = it }
            ivSymbol.isEnabled = isEnabled
            val tvContent = container.getChildAt(1) as SmartTextView
            isSelected?.let { tvContent.isSelected = it }
            tvContent.isEnabled = isEnabled
        } catch (e: Exception) {
            LogUtil.logError("divided config", "change state failed")
        }
    }

    private class ChartUnitClickListener(
            private val layout: ConstraintLayout,
            private val fragment: ChartAshiSettingFragment,
            private val vgs: ArrayList<LinearLayout>
    ): View.OnClickListener {
        /**
         * Toggles the tapped interval in the selection, then updateViews recomputes the count, the
         * save button and which items can still be picked.
         */
        override fun onClick(v: View) {
            val t = v.tag as AshiTypeUnit
            if (fragment.selectedUnits.contains(t)) {
                fragment.selectedUnits.remove(t)
                fragment.setItemState(layout, false)
            } else {
                fragment.selectedUnits.add(t)
                fragment.setItemState(layout, true)
            }
            fragment.updateViews()
        }
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun getViewModelId(): Int = 88

    /**
     * Returns null until the fragment has a view. A null lookup is stored but still counts as a
     * miss, so it is tried again on the next call.
     */
    fun getViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cacheView = viewCache?.get(resId)
        if (cacheView == null) {
            view?:return null
            cacheView = view?.findViewById(resId)
            viewCache?.put(resId, cacheView)
            return cacheView
        }
        return cacheView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops a new view hierarchy from getting views cached from the destroyed
        // one.
        clearCache()
    }

    companion object {
        fun newInstance(units: ArrayList<AshiTypeUnit>): ChartAshiSettingFragment {
            return ChartAshiSettingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("CHART_DIVIDED_PERIODS", units)
                }
            }
        }
    }
}
