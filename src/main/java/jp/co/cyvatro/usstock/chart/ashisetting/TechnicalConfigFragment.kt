/*
 * Shows a pager of technical-indicator settings pages for the chart, with a title indicator above
 * it that switches pages and tells the shared settings view model which target is selected.
 * loadData restores the settings-page class and the chart item when they are missing, builds the
 * parameter list, wires the save button and then builds the pages. setupConfigPages runs after
 * setupAshiIndicator because it moves both the indicator and the pager to the page matching the
 * chart's current candle interval. Both view models are activity-scoped, so edits and the range
 * value are shared with other fragments in the same activity.
 */
package jp.co.cyvatro.usstock.chart.ashisetting

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.FragmentPageAdapter
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.ChartViewModel
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.settings.TechnicalSettingViewModel
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.PagerIndicatorBinding
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.indicator.IndicatorBinder
import jp.co.cyvatro.usstock.view.indicator.listener.PageSelectListener
import jp.co.cyvatro.usstock.view.indicator.navigator.TitleNavigatorLarge

@Cancelable
class ChartSettingFragment<T : TechnicalSettingFragment> : BaseHeaderFragment<PagerIndicatorBinding, TechnicalSettingViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_config_setting
    }

    override fun initViews() {
    }

    override fun getViewModelId(): Int = 19

    /**
     * Activity-scoped, so the settings pages and this fragment see the same instance; the
     * viewModel override returns it.
     */
    private val paramViewModel: TechnicalSettingViewModel by activityViewModels { ViewModelFactory() }

    val chartModel: ChartViewModel by activityViewModels { ViewModelFactory() }

    lateinit var chartItem: NamedItem

    /**
     * Null until newInstance sets it or loadData reads it back from the arguments; while it stays
     * null, no pages are built.
     */
    var paramClass: Class<T>? = null

    override val viewModel: TechnicalSettingViewModel get() = paramViewModel

    override fun loadData() {
        // After the fragment is recreated its fields start empty, so the class is read again from
        // the bundle that newInstance filled.
        if (paramClass == null) {
            @Suppress("UNCHECKED_CAST")
            paramClass = arguments?.getSerializable(ARG_PARAM_CLASS) as? Class<T>
        }
        if (!::chartItem.isInitialized) {
            paramClass?.let { chartItem = it.newInstance().observeViewModel() }
        }
        headerView?.setCloseMode(false)
        setupAshiIndicator()

        // A fresh list is built on every load, with one ChartTechnicalParam per entry of getItems,
        // in the same order.
        paramViewModel.technicalParam = arrayListOf<ChartTechnicalParam>()
        for (technicalItem in TechnicalSettingFragment.getItems()) {
            paramViewModel.technicalParam.add(ChartTechnicalParam(technicalItem))
        }
        paramViewModel.tempTechnicalParam = paramViewModel.technicalParam
        // The debounced listener stops rapid repeat taps from applying the temporary parameters
        // more than once; each accepted tap applies them, writes -1 to the chart's range and shows
        // a toast.
        binding.nextButton.setOnClickListener(DebouncedClickListener {
            paramViewModel.applyTempTechnicalParams()
            chartModel.range.value = -1
            ToastHelper.showShort("設定が保存されました。")
        })
        headerView?.setTitle(ChartConstants.getItemLabel(chartItem))

        setupConfigPages()
    }

    fun setupAshiIndicator() {
        val titles = TechnicalSettingFragment.getItems().map { item -> item.displayName } as MutableList<String>

        IndicatorBinder.bind(
            binding.ashiUnitIndicator, context, titles, navigator = TitleNavigatorLarge(context, titles, object : PageSelectListener {
                override fun onPageSelected(index: Int) {
                    // The pager ignores swipes, so this listener is the only way the visible page
                    // changes; false makes the pager jump without animating.
                    binding.configSettingVp.setCurrentItem(index, false)
                    paramViewModel.onTargetSelected(index)
                }
            })
        )
    }

    private fun setupConfigPages() {
        paramClass?.let {
            // Page positions 0 to 3 are later selected by indexes taken from getItems.
            val fragments = mutableListOf<Fragment>().apply {
                add(TechnicalSettingFragment.createPage(it, 0))
                add(TechnicalSettingFragment.createPage(it, 1))
                add(TechnicalSettingFragment.createPage(it, 2))
                add(TechnicalSettingFragment.createPage(it, 3))
            }

            binding.configSettingVp.adapter = FragmentPageAdapter(this, fragments)
            // A limit equal to the page count keeps every page alive, so a page that is not on
            // screen keeps its edits.
            binding.configSettingVp.offscreenPageLimit = fragments.size
            binding.configSettingVp.isUserInputEnabled = false
            // For example, if the interval at chartModel.index has the ashiType that is third in
            // getItems, index is 2 and both the indicator and the pager open on page 2. If the
            // type is absent, index is -1 and both stay on their first page.
            val ashiTypeUnit = CandleIntervalRegistry.getAllIntervals()[chartModel.index] as AshiTypeUnit
            val index = TechnicalSettingFragment.getItems().indexOf(ashiTypeUnit.ashiType)
            if (-1 != index) {
                IndicatorBinder.setCurrentIndex(binding.ashiUnitIndicator, index, false)
                binding.configSettingVp.setCurrentItem(index, false)
            }
        }
    }

    /**
     * newInstance stores the class in the arguments and also sets the fields directly, so the
     * first loadData skips reading the bundle.
     */
    companion object FACTORY {
        private const val ARG_PARAM_CLASS = "param_class"

        @Throws(InstantiationException::class, IllegalAccessException::class)
        fun <T : TechnicalSettingFragment> newInstance(technicalClass: Class<T>): ChartSettingFragment<T> {
            return ChartSettingFragment<T>().apply {
                val args = Bundle()
                args.putSerializable(ARG_PARAM_CLASS, technicalClass)
                arguments = args
                paramClass = technicalClass
                // chartItem is lateinit; it is set here, or in loadData from the arguments when the
                // fragment is recreated. newInstance needs a public no-arg constructor.
                chartItem = technicalClass.newInstance().observeViewModel()
            }
        }
    }
}
