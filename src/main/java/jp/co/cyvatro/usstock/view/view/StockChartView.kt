/*
 * Hosts a chart (a ChartView inside a ChartScrollFrame) along with its controls: a candle-interval
 * picker shown both as a seek bar and as a radio row, an animated drop-down panel, buttons for
 * drawing custom lines, and popups for technicals and brand comparison. inflateBinding picks the
 * portrait or landscape layout from the StockChart attribute and caches the child views.
 * bindChartModel must run before most other methods, because it creates the FxChartPresenter and
 * every setup step reads chartModel. A unit change travels from a seek bar or radio click through
 * chartModel's position and currentUnit LiveData into selectAshiIndex and setAshiType, then
 * through the debounced updateRunnable into ChartRefreshTask, which pushes the unit to the
 * presenter and stores it. isAshiUnitOnly chooses between a bare unit picker and the full chart
 * with drawing, popups and comparison.
 */
package jp.co.cyvatro.usstock.view.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.util.TypedValue
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.renlazo.chart.chart.ui.core.ChartScrollFrame
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.core.ChartViewHolder
import com.renlazo.chart.chart.ui.core.ClickCatcherFrame
import com.renlazo.chart.chart.ui.drawer.custom_line.other.CrossLine
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.ChartConfig
import com.renlazo.chart.chart.ui.model.DrawingType
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.ChartSeriesKind
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import app.chart.canvas.Point2
import app.util2.Logger
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.ChartViewModel
import jp.co.cyvatro.usstock.base.chart.FxChartPresenter
import jp.co.cyvatro.usstock.base.chart.MyCrossLine
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartSetting
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.base.chart.util.clearDrawingMode
import jp.co.cyvatro.usstock.base.chart.util.getDrawingMode
import jp.co.cyvatro.usstock.base.chart.util.setCustomLineActive
import jp.co.cyvatro.usstock.base.chart.util.setEnableDrawing
import jp.co.cyvatro.usstock.base.chart.util.setDrawingMode
import jp.co.cyvatro.usstock.base.chart.util.changeMagnet
import jp.co.cyvatro.usstock.databinding.ViewStockChartBinding
import jp.co.cyvatro.usstock.databinding.ViewStockChartLandBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.chart.ashisetting.view.TechnicalSettingFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchBrandActivity
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.account.latestPrice
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.AnchoredPop
import jp.co.cyvatro.usstock.view.pop.BrandComparePopup
import jp.co.cyvatro.usstock.view.pop.MainChartSettingPopup
import jp.co.cyvatro.usstock.view.smart.SmartCheckBox
import java.lang.ref.WeakReference

class StockChartView : FrameLayout {
    /**
     * Holds either ViewStockChartBinding or ViewStockChartLandBinding. The StockChart layout
     * attribute has to name one of these two, because only they fill the lateinit views used at
     * the end of inflateBinding.
     */
    lateinit var binding: ViewDataBinding

    var actions: Actions? = null
    lateinit var chartModel: ChartViewModel
    lateinit var technicalPop: MainChartSettingPopup
    lateinit var comparePop: BrandComparePopup

    lateinit var chartManager: FxChartPresenter

    private lateinit var chartFrameCsf: ChartScrollFrame
    internal lateinit var chartView: ChartView
    private lateinit var ccFrame: ClickCatcherFrame
    private lateinit var priceChartRotationIv: ImageView
    private lateinit var priceChartDividedIv: ImageView

    private lateinit var labelsLl: ConstraintLayout
    lateinit var priceChartTechnicalContainerLl: LinearLayout
    internal lateinit var priceChartCustomLineAb: ArrowButton
    private lateinit var ashiUnitAb: ArrowButton
    internal lateinit var technicalAb: View
    private lateinit var compareAb: View

    /**
     * The unit that the displayed data belongs to. refreshChart applies incoming price and
     * comparison data only while the model's chartType equals this value. It stays null until the
     * first refreshChart or the first finished unit change.
     */
    internal var currentAshiType: AshiTypeUnit? = null
    /**
     * Its max is set to chartModel.maxIndex, so each step of the bar is one unit. Its tag records
     * whether a finger is dragging it.
     */
    internal lateinit var ashiUnitSb: SeekBar
    private lateinit var priceChartUnitContainerRg: RadioGroup

    private lateinit var dropDownFl: ViewGroup
    private lateinit var customLineContainer: View
    private lateinit var seekerContainerFl: FrameLayout
    private lateinit var ashiUnitContainerRl: RelativeLayout

    private lateinit var minuteDisableStv: TextView

    var onDrawingEnableChanged: ((Boolean) -> Unit)? = null

    val dropDownDuring = 200L

    /**
     * Shared with chartView in setupTechnicalLayout, so changes to the label height and the
     * sub-chart rates reach the drawn chart.
     */
    var config: ChartConfig = ChartConstants.createMainConfig()

    var dropDownCloseState = View.GONE

    /**
     * Has to be set before bindChartModel, which along with setupDropDownViews branches on it
     * once.
     */
    var isAshiUnitOnly = true

    /**
     * Applied to each unit radio button in populateAshiTypes after the fixed bold styling, so a
     * replacement can override layout and size.
     */
    var defaultViewBuilder: (SmartCheckBox) -> Unit = TextViewStyler

    /**
     * Called once from bindChartModel to size the chart frame before anything is laid out.
     */
    var chartFrameBuilder: (ChartScrollFrame) -> Unit = ChartHeightAdjuster

    /**
     * Set to false only by inflateBinding, when the landscape binding is inflated.
     */
    var isPortrait = true

    /**
     * The no-argument Handler binds to the looper of the creating thread, so updateRunnable runs
     * on the thread that built the view.
     */
    private val handler = Handler()

    private val comparePopListener = CompareSelectListener(this)

    /**
     * This runs after refreshDelay: it applies the new unit, then catches currentAshiType up so
     * that refreshChart accepts data for it.
     */
    private val updateRunnable = Runnable {
        ChartRefreshTask(this).run()
        currentAshiType = chartModel.setting.chartType
    }

    /**
     * These getters look the view up on every access, and the !! throws when the inflated layout
     * lacks it.
     */
    private val rgChartDrawing: RadioGroup get() = findViewById(R.id.rgChartDrawing)!!
    private val chartMagnetBtn: View get() = findViewById(R.id.chartMagnetBtn)!!
    private val chartLineAvailableBtn: View get() = findViewById(R.id.chartLineAvailableBtn)!!
    private val chartDeleteLineBtn: View get() = findViewById(R.id.chartDeleteLineBtn)!!
    private val chartDeleteLineAllBtn: View get() = findViewById(R.id.chartDeleteLineAllBtn)!!

    /**
     * Collects the arrow buttons passed to bindArrowButton, so that clicking one can close any
     * other open one.
     */
    private val arrowButtons = ArrayList<ArrowButton>()

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflateBinding(attrs)
    }

    /**
     * In portrait the side margins place the thumb over the evenly spaced unit labels. Example: a
     * 1080 px screen with maxIndex 5 gives items 180 px wide, and a 60 px thumb then gets margins
     * of (180 - 60) / 2 = 60 on each side.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupAshiUnitSeekBar() {
        ashiUnitSb.max = chartModel.maxIndex
        if (isPortrait) {
            (ashiUnitSb.layoutParams as FrameLayout.LayoutParams).apply {
                // centers the thumb over each evenly spaced unit label
                val itemWidth = DeviceInfo.getScreenWidth() / (chartModel.maxIndex + 1)
                val margin = (itemWidth - ashiUnitSb.thumb.bounds.width()) / 2
                setMargins(margin, 0, margin, 0)
                ashiUnitSb.layoutParams = this
            }
        }

        ashiUnitSb.tag = false
        // The tag is true while the finger moves and false on release or cancel, and isInteracting
        // reads it. The listener returns the result of this FrameLayout's own onTouchEvent, and a
        // true result keeps the event from reaching the SeekBar's own handling.
        ashiUnitSb.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> ashiUnitSb.tag = false
                MotionEvent.ACTION_MOVE -> ashiUnitSb.tag = true
                MotionEvent.ACTION_CANCEL -> ashiUnitSb.tag = false
            }
            super@StockChartView.onTouchEvent(event)
        }
    }

    /**
     * In unit-only mode the drop-down is opened at once to its full fixed height and shows only
     * the unit picker. The custom-line panel stays invisible and the technical strip is removed.
     * In full mode the divide and rotate icons, the arrow buttons and the popups are wired
     * instead.
     */
    private fun setupDropDownViews() {
        if (isAshiUnitOnly) {
            priceChartTechnicalContainerLl.visibility = View.GONE
            dropDownFl.visibility = View.VISIBLE
            dropDownFl.layoutParams.apply {
                height = resources.getDimensionPixelSize(if (isPortrait) R.dimen.chart_drop_down_portrait_height else R.dimen.chart_drop_down_height)
                dropDownFl.layoutParams = this
            }
            customLineContainer.visibility = View.INVISIBLE
            seekerContainerFl.visibility = View.VISIBLE
            ashiUnitContainerRl.visibility = View.VISIBLE
        } else {
            // Both panels are closed before the host is told, so no open drop-down or drawing mode
            // carries over into the new layout.
            priceChartDividedIv.setOnClickListener(
                    DebouncedClickListener {
                        collapseCustomLine()
                        collapseAshiUnit()
                        actions?.onDivided()
                    })

            priceChartRotationIv.setOnClickListener(
                    DebouncedClickListener {
                        collapseCustomLine()
                        collapseAshiUnit()
                        actions?.onRotated()
                    })

            bindArrowButton(ashiUnitAb, ashiUnitContainerRl)
            // Toggling the custom-line arrow switches line mode on the chart, reports the new
            // state to onDrawingEnableChanged and drops any line type that was picked.
            bindArrowButton(priceChartCustomLineAb, customLineContainer) { active ->
                chartView.setCustomLineActive(active)
                onDrawingEnableChanged?.invoke(chartView.customLineEnable)
                clearCustomLines()
            }

            setupPopups()
        }
    }

    /**
     * Radio child i stands for ChartConstants.getLineTypes()[i], so the children and the list must
     * stay in the same order. Clicking the type that is already active turns drawing mode off.
     * Clicking any other type selects it, clears the "line available" toggle and enables drawing.
     */
    private fun setupDrawingButtons() {
        setupDrawingToggles()

        val frameChartView = chartFrameCsf.chartView
        frameChartView.customLineHandler.setOnCancel {
            clearDrawingSelection()
        }

        val lineTypes = ChartConstants.getLineTypes()

        for (index in 0 until rgChartDrawing.childCount) {
            val button = rgChartDrawing.getChildAt(index) as RadioButton
            button.setOnClickListener {
                if (frameChartView.getDrawingMode() == lineTypes[index]) {
                    clearCustomLines()
                    button.isChecked = false
                    frameChartView.setDrawingMode(null)
                } else {
                    clearCustomLines()
                    button.isChecked = true
                    frameChartView.setDrawingMode(lineTypes[index])
                    chartLineAvailableBtn.isSelected = false
                    frameChartView.setEnableDrawing(true)
                }
            }
        }

        setupDeleteLineButton()

        // Drawing is switched off before the dialog appears. Only confirming clears the lines and
        // the drawing mode.
        chartDeleteLineAllBtn.setOnClickListener(DebouncedClickListener {
            setLineAvailable(false)
            confirmDeleteAllLines {
                clearCustomLines()
                frameChartView.clearDrawingMode()
            }
        })
    }

    /**
     * Returns early before the presenter exists. A missing compare popup, no selection or missing
     * chart data all count as minute units being allowed. Otherwise the warning, naming the
     * current unit, is shown whenever isSupported rejects the combined flag.
     */
    internal fun updateMinuteLabel() {
        if (!::chartManager.isInitialized) {
            return
        }
        val info = chartManager.sourceData
        val compareEnabled = if (::comparePop.isInitialized) {
            comparePop.selectedItem?.chartData?.isMinuteAshiEnabled ?: true
        } else {
            true
        }

        if (info.isSupported(info.source.isMinuteAshiEnabled && compareEnabled)) {
            minuteDisableStv.visibility = View.GONE
        } else {
            minuteDisableStv.visibility = View.VISIBLE
            minuteDisableStv.text = context.getString(R.string.text_chart_ashi_illegal,
                    ChartConstants.getUnitLabel(info.chartType))
        }
    }

    /**
     * Openness is measured on the dimension that animateDropDown changes: height in portrait and
     * width in landscape. Clicking the selected arrow button closes the panel through the same
     * animation and state path as a user tap.
     */
    fun collapseAshiUnit() {
        val opened = when (isPortrait) {
            true -> dropDownFl.height > 0
            false -> dropDownFl.width > 0
        }

        val visible = ashiUnitContainerRl.visibility == View.VISIBLE

        if (visible && opened) {
            if (ashiUnitAb.isSelected) {
                ashiUnitAb.performClick()
            }
        }
    }

    /**
     * With force false, nothing happens unless custom line mode is on. Otherwise the line type
     * and the line being drawn are always cleared, even when the panel is closed.
     */
    fun collapseCustomLine(force: Boolean = true) {
        if (!force && !chartView.customLineEnable) {
            return
        }

        // Uses the same height or width test as collapseAshiUnit, and acts only when the
        // custom-line panel is the one showing.
        val opened = when (isPortrait) {
            true -> dropDownFl.height > 0
            false -> dropDownFl.width > 0
        }

        val visible = customLineContainer.visibility == View.VISIBLE

        if (visible && opened) {
            if (priceChartCustomLineAb.isSelected) {
                priceChartCustomLineAb.performClick()
            }
        }

        clearCustomLines()
    }

    /**
     * Guarded because a click listener can call it before inflateBinding has set chartView. It
     * clears the handler's mode and also unchecks the drawing buttons, keeping the two in step.
     */
    private fun clearCustomLines() {
        if (::chartView.isInitialized) {
            chartView.customLineHandler.setMode(null)
            clearDrawingSelection()
        }
    }

    private fun clearDrawingSelection() {
        rgChartDrawing.clearCheck()
        chartDeleteLineBtn.isSelected = false
    }

    /**
     * First syncs the magnet toggle, the line toggle and the drawing selection from config. The
     * price and comparison data are applied only when the model's unit equals currentAshiType, so
     * data for a unit still waiting out the debounce is never drawn under the old one. A label of
     * "END" is replaced by chartView.dataName. A cross line is set only when both period and
     * weight are present, and cleared otherwise.
     */
    private fun refreshChart() {
        chartMagnetBtn.isSelected = config.magnetEnabled
        chartLineAvailableBtn.isSelected = !config.customLineEnable
        syncDrawingSelection()

        val dataSource = chartModel.setting.settings
        val ashiType = chartModel.setting.chartType

        if (currentAshiType == null) {
            currentAshiType = ashiType
        }

        val chartData = dataSource.upperLine
        if (chartData != null && ashiType == currentAshiType) {
            chartManager.applySourceData(chartModel.setting)
            chartManager.applyChartData(chartData, chartData.latestPrice())
        }

        val comparisonData = dataSource.lowerLine
        if (comparisonData != null && ashiType == currentAshiType) {
            chartManager.applyComparisonData(comparisonData)
        }

        chartView.setCustomLines(dataSource.customLines)

        var symbol = dataSource.label
        if (symbol == "END") {
            symbol = chartView.dataName?.invoke()
        }

        symbol?.let {
            chartView.setSymbol(it)
        }

        if (dataSource.period != null && dataSource.weight != null) {
            chartView.setCrossLine(MyCrossLine(dataSource.period, dataSource.weight))
        } else {
            chartView.crossLineHandler.clear()
        }

        chartView.refresh()
    }

    /**
     * The stored line type is always handed to the handler when it is one of the known types. Its
     * radio button is checked only while custom lines are enabled. The handler is reset and synced
     * in every case.
     */
    private fun syncDrawingSelection() {
        val list = ChartConstants.getLineTypes()
        val lineEnabled = config.customLineEnable
        val drawingType = chartModel.setting.settings.style
        val index = list.indexOf(drawingType)
        if (-1 != index && index < rgChartDrawing.childCount) {
            val button = rgChartDrawing.getChildAt(index) as RadioButton
            if (lineEnabled) {
                button.isChecked = true
            }
            chartView.customLineHandler.setMode(drawingType)
        }

        chartView.customLineHandler.reset()
        chartView.customLineHandler.sync()
    }

    /**
     * The labels row gets a right margin equal to the y-axis width, so it ends where the axis
     * begins. In portrait the frame height follows sub-chart changes by their difference. Example:
     * a sub area growing from 200 to 320 px makes the frame 120 px taller.
     */
    private fun setupTechnicalLayout() {
        config.setLabelHeight(resources.getDimensionPixelSize(R.dimen.chart_technical_label_ll_height))
        ChartConstants.applySubChartRates(config, chartView.setting.subTechnicalCount, isPortrait)
        chartView.config = config
        chartView.refresh()
        labelsLl.layoutParams.let { params ->
            params as FrameLayout.LayoutParams
            params.setMargins(0, 0, config.yAxisWidth.toInt(), 0)
            labelsLl.layoutParams = params
        }

        if (isPortrait) {
            chartManager.chartView?.setOnSubChange { oldHeight, newHeight ->
                val layout: FrameLayout = chartFrameCsf
                val layoutParams = layout.layoutParams
                layoutParams.height += newHeight - oldHeight
                layout.layoutParams = layoutParams
            }
        }
    }

    private fun dispatchChartHeight() {
        chartFrameBuilder(chartFrameCsf)
    }

    /**
     * chartLineAvailableBtn works inverted: selected means drawing is off (see setLineAvailable).
     * The magnet button flips its own state and pushes that state to the chart.
     */
    private fun setupDrawingToggles() {
        chartMagnetBtn.isSelected = config.magnetEnabled
        chartMagnetBtn.setOnClickListener {
            val selected = !it.isSelected
            it.isSelected = selected
            chartView.changeMagnet(selected)
        }

        chartLineAvailableBtn.isSelected = !chartView.config.customLineEnable
        chartLineAvailableBtn.setOnClickListener {
            val available = !it.isSelected
            setLineAvailable(available)
        }
    }

    /**
     * Toggles DELETE drawing mode. Entering it also switches drawing on and clears the "line
     * available" toggle, as choosing a line type does.
     */
    private fun setupDeleteLineButton() {
        chartDeleteLineBtn.setOnClickListener {
            val selected = it.isSelected
            clearCustomLines()
            if (selected) {
                it.isSelected = false
                chartView.setDrawingMode(null)
            } else {
                chartLineAvailableBtn.isSelected = false
                chartView.setEnableDrawing(true)
                it.isSelected = true
                chartView.setDrawingMode(DrawingType.DELETE)
            }
        }
    }

    /**
     * Returns true only when at least one volume value is above zero and comparison is off.
     * Missing chart data or a missing volume series gives false.
     */
    private fun hasVolume(): Boolean {
        val chartData = chartView.chartData
        val setting = chartView.setting

        val volume = chartData?.getSeries(SeriesKey.VOLUME)
        val hasValue = volume?.anyMatch { PositiveValueCheck(it) } ?: false

        return hasValue && !setting.isComparisonEnabled
    }

    /**
     * hasVolume is passed as a function reference, so the popup checks the volume state each time
     * it asks, not just once here.
     */
    private fun setupPopups() {
        technicalPop = MainChartSettingPopup(context, ::hasVolume)
        technicalPop.settingKey = chartModel.chartId
        technicalPop.listener = TechnicalsListener(this)

        comparePop = BrandComparePopup(context)
        val list = chartModel.buildPopItems()
        val value = chartModel.symbol.value
        comparePop.setBrandList(list, value, chartModel.brand.value)
        comparePop.setListener(comparePopListener)

        bindPopupTrigger(technicalAb, technicalPop)
        bindPopupTrigger(compareAb, comparePop)
    }

    /**
     * Reads the layout resource from index 0 of the StockChart styleable, with view_stock_chart as
     * the default. An exception is swallowed and the default kept, which also covers a null
     * attribute set.
     */
    fun inflateBinding(set: AttributeSet? = null) {
        var resId = R.layout.view_stock_chart
        try {
            context.obtainStyledAttributes(set, jp.co.cyvatro.usstock.R.styleable.StockChart).apply {
                resId = getResourceId(0, R.layout.view_stock_chart)
                recycle()
            }
        } catch (e: Exception) {
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), resId, this, true)
        if (binding is ViewStockChartBinding) {
            val portraitBinding = binding as ViewStockChartBinding
            chartFrameCsf = portraitBinding.chartContent.chartFrameCsf
            chartView = chartFrameCsf.chartView
            ccFrame = portraitBinding.chartContent.ccFrame
            priceChartUnitContainerRg = portraitBinding.dropDown.priceChartUnitContainerRg
            ashiUnitAb = portraitBinding.chartActions.ashiUnitAb
            ashiUnitSb = portraitBinding.dropDown.ashUnitSb
            priceChartTechnicalContainerLl = portraitBinding.chartActions.priceChartTechnicalContainerLl
            dropDownFl = portraitBinding.dropDown.dropDownFl
            customLineContainer = portraitBinding.dropDown.customLineContainer
            seekerContainerFl = portraitBinding.dropDown.seekerContainerFl
            ashiUnitContainerRl = portraitBinding.dropDown.ashiUnitContainerRl
            priceChartDividedIv = portraitBinding.chartActions.priceChartDividedIv
            priceChartRotationIv = portraitBinding.chartActions.priceChartRotationIv
            priceChartCustomLineAb = portraitBinding.chartActions.priceChartCustomLineAb
            labelsLl = portraitBinding.chartContent.labelsLl
            // Only the portrait layout sets hasOuter to false on the technical and compare
            // buttons.
            technicalAb = portraitBinding.chartActions.technicalAb.also { it.hasOuter = false }
            compareAb = portraitBinding.chartActions.compareAb.also { it.hasOuter = false }
            minuteDisableStv = portraitBinding.chartContent.minuteDisableStv
        } else if (binding is ViewStockChartLandBinding) {
            isPortrait = false
            val landBinding = binding as ViewStockChartLandBinding
            chartFrameCsf = landBinding.chartContent.chartFrameCsf
            chartView = chartFrameCsf.chartView
            ccFrame = landBinding.chartContent.ccFrame
            priceChartUnitContainerRg = landBinding.dropDown.priceChartUnitContainerRg
            ashiUnitAb = landBinding.chartActions.ashiUnitAb
            ashiUnitSb = landBinding.dropDown.ashUnitSb
            priceChartTechnicalContainerLl = landBinding.chartActions.priceChartTechnicalContainerLl
            dropDownFl = landBinding.dropDown.dropDownFl
            customLineContainer = landBinding.dropDown.customLineContainer
            seekerContainerFl = landBinding.dropDown.seekerContainerFl
            ashiUnitContainerRl = landBinding.dropDown.ashiUnitContainerRl
            priceChartDividedIv = landBinding.chartActions.priceChartDividedIv
            priceChartRotationIv = landBinding.chartActions.priceChartRotationIv
            priceChartCustomLineAb = landBinding.chartActions.priceChartCustomLineAb
            labelsLl = landBinding.chartContent.labelsLl
            technicalAb = landBinding.chartActions.technicalAb
            compareAb = landBinding.chartActions.compareAb
            minuteDisableStv = landBinding.chartContent.minuteDisableStv
        }

        // A long press places a movable cross line at the position that the catcher frame stored
        // in its tag.
        ccFrame.catchMode = true
        ccFrame.setOnLongClickListener {
            // the catcher frame stores the touched position as its tag
            val position = it.tag as FloatArray
            val point = Point2(position[0].toDouble(), position[1].toDouble())
            val line: CrossLine = MyCrossLine(point)
            line.dragMode = CrossLine.CrossLineMode.move
            chartView.setCrossLine(line)
            true
        }

        // Runs after each data update: hides the labels when there is no data, turns off
        // volume-per-price and saves that when there is no positive volume, and resyncs the
        // technical popup once it exists.
        chartView.setChartDataUpdated {
            val chartData = chartView.chartData
            labelsLl.visibility = if (chartData != null) View.VISIBLE else View.GONE
            if (chartData != null) {
                val setting = chartView.setting
                if (!hasVolume() && setting.isVolumePerPriceEnabled) {
                    setting.isVolumePerPriceEnabled = false
                    setting.save()
                }

                if (::technicalPop.isInitialized) {
                    technicalPop.syncButtons()
                }
            }
        }
    }

    /**
     * True while the chart reports busy, the seek bar is being dragged, the scroll frame has
     * scrolling enabled or custom line mode is on. Before the views exist it returns false.
     */
    fun isInteracting(): Boolean {
        if (::chartView.isInitialized && ::ashiUnitSb.isInitialized) {
            return chartView.isBusy()
                    || (ashiUnitSb.tag as? Boolean) == true
                    || chartFrameCsf.isScrollEnabled
                    || chartView.customLineEnable
        }
        return false
    }

    /**
     * Clamps the index to the range 0 to size inclusive. With 6 labels, a converted index of 9
     * becomes 6 and -1 becomes 0. A failure inside selectIndex is logged and skipped.
     */
    private fun applyProgress(progress: Int) {
        val size = chartModel.unitLabels.size
        val max = ashiUnitSb.max - 0

        val index = Math.max(Math.min(chartModel.toIndex(progress, max), size), 0)

        try {
            chartModel.selectIndex(index)
        } catch (e: Exception) {
            Logger.error("base chart", "init progress listener failed")
        }
    }

    /**
     * Assumes getAllIntervals lists units in the same order as the radio children. The radio
     * button is always checked, but the chart is reloaded only when the unit differs from
     * currentAshiType.
     */
    private fun selectAshiIndex(progress: Int) {
        if (::chartManager.isInitialized) {
            val index = chartModel.toIndex(progress, ashiUnitSb.max)
            val ashiType = CandleIntervalRegistry.getAllIntervals()[index]
            (priceChartUnitContainerRg.getChildAt(index) as SmartCheckBox).isChecked = true
            if (ashiType == currentAshiType) {
                return
            }
            applyProgress(progress)
            setAshiType(ashiType, false)
        }
    }

    /**
     * Debounces unit changes. Each call removes the pending updateRunnable and posts it again
     * after chartModel.time ms, so only the last change in a burst is applied. Example: with time
     * 300 and three changes 100 ms apart, a single refresh runs 300 ms after the last change.
     * syncProgress also moves the seek bar to the new index.
     */
    private fun setAshiType(ashiType: AshiTypeUnit, syncProgress: Boolean) {
        chartModel.selectUnit(ashiType)
        if (syncProgress) {
            chartModel.position.value = chartModel.toProgress(chartModel.index, ashiUnitSb.max)
        }
        handler.removeCallbacks(updateRunnable)
        handler.postDelayed(updateRunnable, chartModel.time)
    }

    /**
     * Rebuilds the row with one SmartCheckBox per unit label. Each click is routed through
     * chartModel.updatePosition, the same path the seek bar uses. Afterwards the position is
     * resynced to the current index.
     */
    private fun populateAshiTypes(group: RadioGroup, builder: (SmartCheckBox) -> Unit = defaultViewBuilder) {
        group.removeAllViews()

        chartModel.unitLabels.forEachIndexed { index, label ->
            val button = SmartCheckBox(context)

            button.typeface = Typeface.DEFAULT_BOLD
            button.isBold = true
            button.typeName
            button.text = label
            button.setTextColor(ContextCompat.getColorStateList(App.instance(), R.color.selector_seekbar_item_textcolor))

            button.setButtonDrawable(null)

            builder(button)

            button.setOnClickListener(ChartRangeClickListener(index, this, {}, group))

            group.addView(button)
        }

        chartModel.updatePosition(chartModel.toProgress(chartModel.index, ashiUnitSb.max), true)
    }

    /**
     * onConfirm receives null, and the lines are cleared again after it runs. Cancelling leaves
     * everything as it is.
     */
    private fun confirmDeleteAllLines(onConfirm: (DrawingType?) -> Unit) {
        val message = buildString {
            append("ラインを全て削除してよろしいですか？")
        }
        val title = App.instance().getString(R.string.txt_btn_confirm)
        val alert = AlertBuilder(context)
        alert.setTitle(title)
        alert.setMessage(message)
        alert.setButtons(App.instance().getString(R.string.base_cancel),
                App.instance().getString(R.string.base_confirm)) {
            onConfirm(null)
            clearCustomLines()
        }
        alert.show()
    }

    /**
     * A click hides every child of R.id.dropDown and shows this button's panel. If another arrow
     * button was selected, it is toggled off and no animation runs, so the open drop-down just
     * swaps its content. Otherwise the button is disabled for the length of the animation, which
     * opens the drop-down when the button is unselected and closes it when selected. onEnd
     * re-enables the button and records the open state in its tag.
     */
    private fun bindArrowButton(button: ArrowButton?, view: View, onStateChange: ((Boolean) -> Unit)? = null) {
        button?.let {
            arrowButtons.add(it)
        }
        if (onStateChange != null && button != null) {
            button.onStateChange = onStateChange
        }
        if (button != null) {
            button.setArrowOnClickListener { clicked ->
                val ashiUnitButton = findViewById<ArrowButton>(R.id.ashiUnitAb)
                val dropDownFl = findViewById<ViewGroup>(R.id.dropDown)!!

                // A layout without ashiUnitAb consumes the click and does nothing.
                if (ashiUnitButton == null) {
                    return@setArrowOnClickListener true
                }

                for (index in 0 until dropDownFl.childCount) {
                    val currentView = dropDownFl.getChildAt(index)
                    currentView.visibility = View.INVISIBLE
                }

                view.visibility = View.VISIBLE
                // close any other open drop down first; this click then only closes
                var noneOpened = true
                for (other in arrowButtons) {
                    if (clicked != other && other.isSelected) {
                        other.toggle()
                        noneOpened = false
                    }
                }

                if (!noneOpened) {
                    return@setArrowOnClickListener true
                }

                button.isEnabled = false
                when (button.isSelected) {
                    false -> {
                        animateDropDown(true) {
                            button.resetEnable()
                            button.tag = true
                        }
                    }
                    true -> {
                        animateDropDown(false) {
                            button.resetEnable()
                            button.tag = false
                        }
                    }
                }

                true
            }
        }
    }

    private fun animateDropDown(open: Boolean, onEnd: () -> Unit) {
        if (!::dropDownFl.isInitialized) {
            return
        }
        val dropDown = dropDownFl
        // a portrait drop down holds one panel of two rows above the chart, a landscape one a column beside it
        val maxHeight = resources.getDimensionPixelSize(if (isPortrait) R.dimen.chart_drop_down_portrait_height else R.dimen.chart_drop_down_height)
        val params = dropDown.layoutParams
        // With a single value the animator runs from 0 to maxHeight. An open sets the size to that
        // value, and a close sets maxHeight minus it. Example: with maxHeight 400, a frame at 160
        // gives 160 when opening and 240 when closing. onEnd fires on the frame that reaches the
        // end size.
        val animator = ValueAnimator.ofInt(maxHeight)
        animator.removeAllUpdateListeners()
        if (open) {
            animator.addUpdateListener {
                val intValue = animator.animatedValue as Int
                if (isPortrait) {
                    params.height = intValue
                } else {
                    params.width = intValue
                }
                dropDown.layoutParams = params
                if (intValue == maxHeight) {
                    onEnd()
                }
            }
        } else {
            animator.addUpdateListener {
                val intValue = animator.animatedValue as Int
                val size = maxHeight - intValue
                if (isPortrait) {
                    params.height = size
                } else {
                    params.width = size
                }
                dropDown.layoutParams = params
                if (size == 0) {
                    onEnd()
                }
            }
        }
        animator.duration = dropDownDuring
        animator.start()
    }

    /**
     * Only AnchoredPop windows are shown. In portrait the popup drops below its anchor. In
     * landscape it opens to the left, rooted at the owning fragment's view or the activity's
     * content view.
     */
    private fun showPopup(window: PopupWindow, view: View) {
        if (window !is AnchoredPop) {
            return
        }

        if (isPortrait) {
            window.showDropDown(view)
        } else {
            val owner = binding.lifecycleOwner
            if (owner is Fragment) {
                window.showLeft(view, owner.requireView())
            }
            if (owner is BaseActivity<*, *>) {
                try {
                    val content = owner.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                    window.showLeft(view, content)
                } catch (e: Exception) {
                    Logger.error("StockChartView", "can't find " + owner::class.simpleName + "'s root view")
                }
            }
        }
    }

    /**
     * A plain view just shows the popup on click. An arrow button toggles between showing and
     * dismissing it, and any dismissal turns the arrow off through PopupDismissListener, so the
     * arrow follows the popup.
     */
    private fun bindPopupTrigger(view: View?, popup: PopupWindow) {
        if (view !is ArrowButton) {
            view?.setOnClickListener {
                showPopup(popup, it)
            }
        } else {
            popup.setOnDismissListener(PopupDismissListener(view))
            view.setArrowOnClickListener {
                when (view.isSelected) {
                    false -> showPopup(popup, view)
                    true -> popup.dismiss()
                }
                true
            }
        }
    }

    /**
     * The button's selected state and the chart's drawing state are always opposite.
     */
    private fun setLineAvailable(available: Boolean) {
        chartLineAvailableBtn.isSelected = available
        chartView.setEnableDrawing(!available)
        clearCustomLines()
    }

    /**
     * Hands the screen to the binding's owner: a fragment shows it through its activity, and an
     * activity shows it directly. Any other owner does nothing.
     */
    internal fun navigate(fragment: BaseFragment<*, *>, transition: TransitionType) {
        val owner = binding.lifecycleOwner
        if (owner is BaseFragment<*, *>) {
            owner.showFragmentByActivity(fragment, transition)
        } else if (owner is BaseActivity<*, *>) {
            owner.showFragment(fragment, transition)
        }
    }

    /**
     * The order matters. The frame height and the seek bar max come first, and populateAshiTypes
     * needs that max. The presenter has to exist before setupTechnicalLayout and the popups use
     * it. Observers are attached last, after the initial state is applied.
     */
    fun bindChartModel(chartModel: ChartViewModel, lifecycleOwner: LifecycleOwner) {
        this.chartModel = chartModel

        val chartId = chartModel.chartId

        binding.apply {
            setLifecycleOwner(lifecycleOwner)
            setVariable(18, chartModel)
        }

        dispatchChartHeight()

        setupAshiUnitSeekBar()

        createChartManager(chartId)

        setupTechnicalLayout()

        setupDropDownViews()

        setupDrawingButtons()

        populateAshiTypes(priceChartUnitContainerRg)

        if (!isAshiUnitOnly) {
            // The owner comes first: a stored copy applied by refreshChart starts polling for its screen.
            chartManager.lifecycleOwnerRef = WeakReference(lifecycleOwner)
            refreshChart()
            if (::comparePop.isInitialized) {
                comparePop.selectBrand(chartModel.symbol.value, chartModel.brand.value)
            }
            comparePopListener.onSelected(chartModel.symbol.value)
        } else {
            // Unit-only mode strips every technical, volume-per-price and turning point from the
            // chart's setting and applies only the chart parameters.
            chartManager.lifecycleOwnerRef = WeakReference(lifecycleOwner)
            (ashiUnitContainerRl as? NestedRelativeLayout)?.parentHandle = false
            val setting = chartView.setting
            setting.mainTechnicals = ArrayList()
            setting.subTechnicals = ArrayList()
            setting.isVolumePerPriceEnabled = false
            setting.isTurningPointEnabled = false
            val paramSet = chartView.paramSet
            chartManager.applyChartParams(paramSet, chartView.setting, false)
        }

        observeChartModel(lifecycleOwner)
    }

    private fun observeChartModel(lifecycleOwner: LifecycleOwner) {
        // Resetting to null first means the value that LiveData delivers on observe is ignored, so
        // an old unit is not applied again when binding.
        chartModel.currentUnit.value = null

        chartModel.currentUnit.observe(lifecycleOwner, Observer { ashiType: AshiTypeUnit? ->
            if (ashiType == null) {
                return@Observer
            }

            setAshiType(ashiType, true)
        })

        chartModel.position.observe(lifecycleOwner, Observer {
            selectAshiIndex(it)
        })

        // The settings screens write -1 to range once technical parameters are saved.
        chartModel.range.observe(lifecycleOwner, Observer {
            if (it != null && it == -1 && ::chartManager.isInitialized) {
                val config = chartView.config
                ChartConstants.getChartConfig().combineChartConfig(config)
                val setting = FxChartSetting(chartManager.settingKey())
                // Sub-chart rates are recomputed only when the number of sub technicals changed.
                if (chartView.setting.subTechnicals.toList().size != setting.subTechnicals.size) {
                    ChartConstants.applySubChartRates(config, setting.subTechnicals.size, isPortrait)
                }
                chartView.config = config
                refreshChart()
                if (::technicalPop.isInitialized) {
                    technicalPop.loadSettings()
                }
                chartManager.applySetting(setting)
            }
        })

        // The landscape chart writes -1 to offset when it closes.
        chartModel.offset.observe(lifecycleOwner, Observer {
            if (it != null && it == -1) {
                val setting = FxChartSetting(chartManager.settingKey())
                chartManager.applySetting(setting)
            }
        })

        // Each brand change is saved to AppSettings and mirrored into the compare popup.
        chartModel.brand.observe(lifecycleOwner, Observer {
            AppSettings.compareBrand = it
            if (::comparePop.isInitialized) {
                comparePop.setSelectedBrand(it)
            }
        })

        // Brands picked on the search screen arrive through this bus key and are ignored in
        // unit-only mode.
        LiveEventBus.get("CHART_COMPARE_SELECTED", StockSearchBrandBean::class.java)
                .observe(lifecycleOwner, Observer {
                    if (!isAshiUnitOnly && it != null) {
                        chartModel.brand.value = it
                    }
                })
    }

    /**
     * A null code becomes an empty string. The header callback prefixes each value (H:, L:, O:,
     * C:, V:) and joins them twice: with two spaces on each side for bottomLabel and four for
     * statusLabel. Example: H:10 is added as "  H:10  " and as "    H:10    ".
     */
    private fun createChartManager(chartId: String) {
        val info = chartModel.setting
        val reference = WeakReference(chartView)
        val code = info.code ?: ""
        chartManager = FxChartPresenter(reference, info, code, chartId)
        chartManager.setChartDataId(this::class.java.simpleName)
        chartManager.setHeaderLabelListener(object : ChartViewHolder.HeaderLabelListener {
            override fun onLabels(openLabel: String, highLabel: String, lowLabel: String, closeLabel: String,
                    headerVolumeLabel: String, extraLabel: String?) {
                chartModel.leftLabel.value = "H:" + highLabel
                chartModel.rightLabel.value = "L:" + lowLabel
                chartModel.centerLabel.value = "O:" + openLabel
                chartModel.topLabel.value = "C:" + closeLabel
                chartModel.midLabel.value = "V:" + headerVolumeLabel

                val builder = StringBuilder()
                val builder1 = StringBuilder()
                for (label in arrayOf(chartModel.leftLabel.value, chartModel.rightLabel.value,
                        chartModel.centerLabel.value, chartModel.topLabel.value,
                        chartModel.midLabel.value)) {
                    builder.append("  ").append(label).append("  ")
                    builder1.append("    ").append(label).append("    ")
                }
                chartModel.bottomLabel.value = builder.toString()
                chartModel.statusLabel.value = builder1.toString()
            }
        })
    }

    /**
     * Sets the frame height from ChartConstants.heightFromWidth, keeping the frame's existing
     * layout params object.
     */
    internal object ChartHeightAdjuster : (ChartScrollFrame) -> Unit {
        override fun invoke(csf: ChartScrollFrame) = adjustHeight(csf)
        private fun adjustHeight(csf: ChartScrollFrame) {
            val lp = csf.layoutParams
            lp.height = ChartConstants.heightFromWidth()
            csf.layoutParams = lp
        }
    }


    /**
     * onCancel opens the brand search screen. onSelected removes COMPARISON from the main
     * technicals when the code is blank or has no chart data. Otherwise it copies the target's
     * market, code, name and type and puts COMPARISON first. While comparison is on, the
     * custom-line and technical buttons are disabled.
     */
    internal class CompareSelectListener(private val chartView: StockChartView) : BrandComparePopup.CompareCallback {
        override fun onCancel() {
            StockSearchBrandActivity.start(chartView.context)
        }

        override fun onSelected(code: String?) {
            chartView.chartModel.symbol.value = code
            AppSettings.compareIndex = code
            val source = FxChartSetting(chartView.chartManager.settingKey())
            val selectedChartData = if (!code.isNullOrBlank()) {
                chartView.comparePop.items.getOrNull(chartView.comparePop.findIndexByCode(code))?.takeIf { it.chartData != null }
            } else null
            if (null == selectedChartData) {
                source.mainTechnicals = source.mainTechnicals.filter {
                    (it != ChartItemType.COMPARISON)
                }.toMutableList()
            } else {
                selectedChartData.chartData?.let { chartData: ChartSource ->
                    source.comparisonTargetMarket = chartData.market
                    source.comparisonTargetCode = chartData.code
                    source.comparisonTargetName = selectedChartData.name
                    selectedChartData.marketType?.let { marketType: ChartSeriesKind ->
                        source.comparisonTargetType = marketType
                    }
                }
                // A tag of true means bindArrowButton's animation left the custom-line panel open.
                // It is closed and the button disabled before comparison starts.
                chartView.priceChartCustomLineAb.let { lineChart ->
                    if (true == lineChart.tag) {
                        lineChart.performClick()
                        lineChart.setTargetEnable(false)
                    }
                }
                val temp = mutableListOf(ChartItemType.COMPARISON)
                temp.addAll(source.mainTechnicals)
                source.mainTechnicals = temp
            }
            chartView.apply {
                priceChartCustomLineAb.isEnabled = !source.isComparisonEnabled
                technicalAb.isEnabled = !source.isComparisonEnabled
                chartManager.applySetting(source)
                updateMinuteLabel()
            }
            chartView.chartManager.onRecordSelected(null)
        }
    }


    /**
     * Gives each unit button an equal share of the row width (width 0 with weight 1), MATCH_PARENT
     * height, centered text and a size of 12sp.
     */
    internal object TextViewStyler : (SmartCheckBox) -> Unit {
        override fun invoke(textView: SmartCheckBox) = styleTextView(textView)
        fun styleTextView(textView: SmartCheckBox) {
            textView.apply {
                gravity = Gravity.CENTER
                background = null
                layoutParams = RadioGroup.LayoutParams(
                    0,
                    -1,
                    1.0f
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    12f
                )
            }
        }
    }


    /**
     * Only bindPopupTrigger registers this listener, and always with an ArrowButton, so the cast
     * holds there.
     */
    internal class PopupDismissListener(private val view: View) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            (view as ArrowButton).toggle(false)
        }
    }


    /**
     * null counts as 0, so null and 0.0 both give false.
     */
    internal object PositiveValueCheck : (Double?) -> Boolean {
        override fun invoke(value: Double?): Boolean = isPositive(value)
        private fun isPositive(value: Double?): Boolean = 0.0 < (value ?: 0.0)
    }


    /**
     * onChartItemsChanged copies both lists before storing them. It recomputes sub-chart rates
     * only when the number of sub items changes, then redraws. A reset opens the technical
     * settings screen sliding in vertically.
     */
    internal class TechnicalsListener(private val chartView: StockChartView) : MainChartSettingPopup.ChartSettingListener {
        override fun onSettingsReset() {
            chartView.navigate(TechnicalSettingFragment.newInstance(null), TransitionType.VERTICAL)
        }

        override fun onChartItemsChanged(mainItems: List<ChartItemType>, subItems: List<ChartItem>) {
            chartView.chartView.setting.mainTechnicals = mainItems.toMutableList()
            val subItemsCopy = subItems.toList().toMutableList()
            val config = chartView.chartView.config
            if (chartView.chartView.setting.subTechnicals.toList().size != subItemsCopy.size) {
                ChartConstants.applySubChartRates(config, subItemsCopy.size, chartView.isPortrait)
            }
            chartView.chartView.config = config
            chartView.chartManager.updateSubTechnicals(subItemsCopy)
            chartView.chartView.redraw()
        }

        override fun onTurningPointToggled(selected: Boolean) {
            chartView.chartManager.setTurningPointEnabled(selected)
        }

        override fun onVolumeToggled(selected: Boolean) {
            chartView.chartManager.setVolumeEnabled(selected)
        }
    }


    /**
     * The stored range is a unit index. A click converts it to seek bar progress so that it
     * follows the same path as a drag.
     */
    internal class ChartRangeClickListener(
        private val range: Int,
        private val chartView: StockChartView,
        styler: (Any?) -> Unit,
        group: RadioGroup
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            chartView.chartModel.updatePosition(
                chartView.chartModel.toProgress(range, chartView.ashiUnitSb.max),
                true
            )
        }
    }


    /**
     * Returns early when no unit is selected. Otherwise it writes the unit to the presenter's
     * source data, refreshes the minute warning, records currentAshiType and applies the setting.
     * The unit is stored under a key that depends on isAshiUnitOnly. Setting time to 0 makes later
     * changes post with no delay until something sets it again.
     */
    internal class ChartRefreshTask(private val chartView: StockChartView) : Runnable {
        override fun run() {
            val newTechnicalSetting = chartView.chartModel.selectedUnit.value ?: return
            chartView.chartManager.sourceData.apply {
                this.chartType = newTechnicalSetting
                chartView.chartManager.applySourceData(this)
            }
            chartView.updateMinuteLabel()

            chartView.currentAshiType = newTechnicalSetting

            chartView.chartManager.applySetting(null, newTechnicalSetting)

            FxChartSetting(
                if (chartView.isAshiUnitOnly) {
                    "FxChartSettingMainChart"
                } else {
                    "FxChartSettingOrderChartId"
                }
            ).write { ashiTypeUnit = newTechnicalSetting }
            chartView.chartModel.time = 0L
        }
    }

    /**
     * Lets the host respond to the divide and rotate icons, which are wired only in full mode.
     */
    interface Actions {
        fun onDivided()

        fun onRotated()
    }
}
