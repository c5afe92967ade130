/*
 * Shows a popup, without dimming the screen, where the user picks one main-chart technical (or
 * none) and up to two sub-chart items, and switches turning points and volume-per-price on or off.
 * Both lists are rebuilt from an FxChartSetting chosen by settingKey. Each list click updates the
 * row flags in setupRecycler, then dispatchSelection maps rows back to chart items, tells the
 * listener and writes everything, button states included, back to the setting. The two toggle
 * buttons report to the listener at once, and syncButtons re-reads their state from the setting
 * every time the popup is shown.
 */
package jp.co.cyvatro.usstock.view.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DeviceInfo
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartSetting
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.adapter.BasePopAdapter
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem
import jp.co.cyvatro.usstock.view.smart.SmartButton

/**
 * volumeGetter decides whether the volume button can be used; it is called again on every
 * syncButtons.
 */
class MainChartSettingPopup(context: Context, private val volumeGetter:()->Boolean) :
    SinglePopManager.ManagedPopupWindow(context), AnchoredPop {

    interface ChartSettingListener {
        fun onChartItemsChanged(mainChartItems: List<ChartItemType>, subChartItems: List<ChartItem>)
        fun onTurningPointToggled(isOn: Boolean)
        fun onVolumeToggled(isOn: Boolean)
        fun onSettingsReset()
    }

    var listener: ChartSettingListener? = null

    private val mainAdapter: BasePopAdapter<BasePopItem> by lazy { BasePopAdapter(mainItems) }
    private val subAdapter: BasePopAdapter<BasePopItem> by lazy { BasePopAdapter(subItems) }

    // 页面数据
    var settingKey = "MainChart"
    /**
     * Row 0 is the なし entry, so main row i stands for main chart item i-1; the lazy adapters are
     * built over these same list instances.
     */
    val mainItems = ObservableArrayList<BasePopItem>()
    val subItems = ObservableArrayList<BasePopItem>()

    init {
        dimBackground = false
        // 设置 PopupWindow 基本属性
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Width scales with the screen, e.g. a 1080 px wide screen gives 1080 * 208 / 320 = 675
        // px.
        width = (DeviceInfo.getScreenWidth() * 208.0 / 320.0).toInt()
        isOutsideTouchable = false
        isFocusable = true
        isClippingEnabled = false

        // 加载内容布局
        val base = LayoutInflater.from(context).inflate(R.layout.layout_pop_base, null, false)
        val custom = LayoutInflater.from(context).inflate(R.layout.layout_pop_technical, null, false)
        base.findViewById<LinearLayout>(R.id.realContainer)!!.addView(custom)
        base.findViewById<View>(R.id.popSv)!!.apply { isVerticalScrollBarEnabled = false }
        contentView = base
        // contentView must be assigned before this call because syncButtons, run inside bindViews,
        // finds the buttons through contentView.
        bindViews(contentView)
        // The adapters already hold mainItems and subItems, so filling those lists here populates
        // the RecyclerViews.
        loadSettings()
    }

    private fun bindViews(root: View) {
        val turningPointSb =root.findViewById<SmartButton>(R.id.turnPointSb)!!
        val volumeSb = root.findViewById<SmartButton>(R.id.volumeSb)!!
        // 初始状态同步
        syncButtons()

        // 转折值点击
        turningPointSb.setOnClickListener {
            // The new state lives only on the button until saveSettings next reads it.
            val nowSelect = !turningPointSb.isSelected
            turningPointSb.isSelected = nowSelect
            listener?.onTurningPointToggled(nowSelect)
        }

        volumeSb.setOnClickListener {
            val nowSelect = !volumeSb.isSelected
            volumeSb.isSelected = nowSelect
            listener?.onVolumeToggled(nowSelect)
        }

        val mainTechnicalsRv = root.findViewById<RecyclerView>(R.id.mainTechnicalsRv)!!
        val subTechnicalsRv = root.findViewById<RecyclerView>(R.id.subTechnicalsRv)!!

        setupRecycler(mainTechnicalsRv, mainAdapter, true)
        setupRecycler(subTechnicalsRv, subAdapter, false)

        // 设置图标：通知监听者并关闭
        root.findViewById<ImageView>(R.id.settingIv)!!.setOnClickListener(
            DebouncedClickListener {
                // The popup does not reset anything itself; it only tells the listener and closes.
                listener?.onSettingsReset()
                dismiss()
            }
        )


    }

    private fun dispatchSelection() {
        // Example: rows [なし, A, B] with B selected give mainSelected [1], which picks
        // getMainChartItems()[1]; with なし selected the list is empty.
        val mainSelected = mainItems.mapIndexedNotNull { i, item ->
            if (i > 0 && item.isSelected) i - 1 else null
        }
        val subSelected = subItems.mapIndexedNotNull { sub, item ->
            if (item.isSelected) sub else null
        }
        // filterIndexed keeps the order of the constants list, not the order of the clicks.
        val mainChartItems = ChartConstants.getMainChartItems().filterIndexed { index, _ ->
            mainSelected.contains(index)
        }
        val subChartItems =
            ChartConstants.getSubChartItemsWithVolume().filterIndexed { index, chartItem ->
                subSelected.contains(index)
            }
        listener?.onChartItemsChanged(mainChartItems, subChartItems)
        saveSettings(mainChartItems, subChartItems)
    }

    private fun createSetting(): FxChartSetting {
        // With the default key this loads the setting named "FxChartSettingMainChart".
        return FxChartSetting("FxChartSetting$settingKey")
    }

    /**
     * Each call reads a fresh setting and replaces both lists, so call it again after changing
     * settingKey, because init loaded with the default key.
     */
    fun loadSettings() {
        val setting = createSetting()
        val mainTechnicals = setting.mainTechnicals
        val subTechnicals = setting.subTechnicals
        mainItems.clear()
        subItems.clear()

        // 添加主图“なし”及其余项，按已保存设置选中
        mainItems += BasePopItem("なし", mainTechnicals.toList().isEmpty(), false)
        mainItems += ChartConstants.getMainChartItems().map {
            BasePopItem(ChartConstants.getItemLabel(it), mainTechnicals.contains(it), false)
        }
        // 副图无“なし”
        subItems += ChartConstants.getSubChartItemsWithVolume().map {
            BasePopItem(ChartConstants.getItemLabel(it), subTechnicals.contains(it), false)
        }
    }

    fun syncButtons() {
        val b = volumeGetter()
        val turnPointSb = contentView.findViewById<SmartButton>(R.id.turnPointSb)!!
        val volumeSb = contentView.findViewById<SmartButton>(R.id.volumeSb)!!

        val setting = createSetting()

        turnPointSb.isSelected = setting.isTurningPointEnabled

        // When volume is unavailable the button is forced off and disabled, and the next
        // saveSettings will store it as off.
        if (!b) {
            volumeSb.isSelected = false
            volumeSb.isEnabled = false
        } else {
            volumeSb.isEnabled = true
            volumeSb.isSelected = setting.isVolumePerPriceEnabled
        }
    }

    override fun onShown() {
        val popWrap = contentView.findViewById<View>(R.id.popSv)!!
        // Posting delays the scroll reset until the view has been laid out.
        popWrap.post { popWrap.scrollTo(0, 0) }
        syncButtons()
    }


    fun setupRecycler(
        rv: RecyclerView,
        adapter: BasePopAdapter<BasePopItem>,
        singleSelect: Boolean,
        maxCount: Int = 2
    ) {
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        // The main list uses single select and the sub list uses capped multi-select.
        adapter.setOnItemClickListener { _, _, position ->
            if (singleSelect) {
                // 单选：点击即选中，其余全部取消
                adapter.data.forEach { it.isSelected = false }
                adapter.data[position].isSelected = true
            } else {
                // 多选：点击切换，但不允许超max
                val isCurrently = adapter.data[position].isSelected
                if (!isCurrently) {
                    // 选中前先校验已选数量
                    val selectedCount = adapter.data.count { it.isSelected }
                    // With maxCount 2 and two rows selected, tapping a third row is ignored with
                    // no redraw or dispatch; deselecting is always allowed.
                    if (selectedCount >= maxCount) return@setOnItemClickListener
                }
                adapter.data[position].isSelected = !isCurrently
            }
            // Single select can change every row, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
            dispatchSelection()
        }
    }

    fun saveSettings(
        mainChartItems: List<ChartItemType>,
        subChartItems: List<ChartItem>,
    ) {
        val setting = createSetting()
        setting.mainTechnicals = mainChartItems.toList()
        setting.subTechnicals = subChartItems.toList()
        val turnPointSb = contentView.findViewById<SmartButton>(R.id.turnPointSb)!!
        val volumeSb = contentView.findViewById<SmartButton>(R.id.volumeSb)!!
        // The toggle states are saved with the lists, so each list change also stores the current
        // button states.
        setting.isTurningPointEnabled = turnPointSb.isSelected
        setting.isVolumePerPriceEnabled = volumeSb.isSelected
        setting.save()
    }

}
