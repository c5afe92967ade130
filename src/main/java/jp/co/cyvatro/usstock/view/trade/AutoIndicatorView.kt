/*
 * Same indicator behaviour as AutoIndicatorTextView without the single-label and empty-list
 * layouts: setLayout always inflates the indicator layout and routes page callbacks to
 * onItemSelected. The selected slot's midpoint is reported as a fraction of the content width once
 * layout completes and again after each selection. selectedIndex (1-based) and parentSelectIndex
 * (0-based) are the selection state that both setLayout and onItemSelected write and
 * getViewMidPercent reads.
 */
package jp.co.cyvatro.usstock.view.trade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.util.decimal.DecimalOps
import jp.co.cyvatro.usstock.view.indicator.listener.PageSelectListener
import jp.co.cyvatro.usstock.view.indicator.setCurrentIndex
import jp.co.cyvatro.usstock.view.indicator.setIndicatorData
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean
import net.lucode.hackware.magicindicator.MagicIndicator

open class AutoIndicatorView : LinearLayout {
    constructor(context: Context?) : super(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var magicIndicator: MagicIndicator? = null
    private var selectedIndex = 1
    private var contentLayout: ConstraintLayout? = null
    var parentSelectIndex = 0
    var indicatorListBean: TradeTypeSelectBean? = null
    var autoIndicatorTextViewSelectListener: AutoIndicatorViewSelectListener? = null
    var autoIndicatorViewMidPercentListener: AutoIndicatorViewMidPercentListener? = null

    fun getListBean(): TradeTypeSelectBean? {
        return indicatorListBean
    }

    /**
     * 指示线中点位置占contentLayout宽度的比例
     */
    private fun getViewMidPercent(): Float{
        val lBean = indicatorListBean
        if(lBean == null) return 0f
        val rList = lBean.list ?: ArrayList()
        if(rList.isEmpty()) return 0f
        // Always uses the equal-slot formula; e.g. width 300, 3 entries and selectedIndex 3 give
        // slot 100, 100*3 - 50 = 250 and 250/300 = 0.833. contentLayout must have been set by
        // setLayout first.
        val rWidth = contentLayout!!.width
        var fourthMidLength = DecimalOps.divideAny(rWidth,
            rList.size, 5)
        val gapWidth = DecimalOps.divideAny(fourthMidLength,2, 5)
        fourthMidLength = DecimalOps.multiplyAny(fourthMidLength, selectedIndex, 5)
        val midPercentTmp = fourthMidLength.subtract(gapWidth)

        return DecimalOps.divideAny(midPercentTmp, rWidth, 3).toFloat()
    }

    fun setIndex(index: Int){
        magicIndicator?.setCurrentIndex(index)
    }

    fun setLayout(bean: TradeTypeSelectBean?,
                  currentIndexVal: Int? = 0,
                  drawRes: Int = R.drawable.shape_indicator_round_gray,
                  selectListener: AutoIndicatorViewSelectListener? = null){
        this.autoIndicatorTextViewSelectListener = selectListener
        indicatorListBean = bean
        // A null bean is still stored and the listener replaced, but the previous views stay in
        // place.
        if(bean == null) return
        removeAllViews()
        // With this view as root, inflate returns this view, so drawRes becomes the whole
        // component's background.
        LayoutInflater.from(context).inflate(R.layout.view_indicator_normal, this)
            .also { it.setBackgroundResource(drawRes) }
        magicIndicator = findViewById(R.id.indicatorNormal)
        contentLayout = findViewById(R.id.contentCl)

        // Deferred until layout so contentCl has a real width; the listener removes itself after
        // its first call.
        viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                notifyMidPercent()
            }
        })

        magicIndicator?.setIndicatorData(context, bean.list, object: PageSelectListener{
            override fun onPageSelected(index: Int) {
                onItemSelected(index, bean)
            }
        }, currentIndexVal)
        // Unlike AutoIndicatorTextView, -1 is not remapped here, so currentIndexVal must be null
        // or a valid index into types.
        currentIndexVal?.also {
            selectedIndex = currentIndexVal + 1
            parentSelectIndex = currentIndexVal
            selectListener?.onItemSelected(bean.types[currentIndexVal], currentIndexVal)
        }
    }

    /**
     * Keeps both indices in step, forwards the type code at that position in types, and recomputes
     * the midpoint.
     */
    private fun onItemSelected(index: Int, bean: TradeTypeSelectBean){
        selectedIndex = index + 1
        parentSelectIndex = index
        autoIndicatorTextViewSelectListener?.onItemSelected(bean.types[index], index)
        notifyMidPercent()
    }

    private fun notifyMidPercent(){
        getViewMidPercent().also { percent ->
            autoIndicatorViewMidPercentListener?.onMidPercentChanged(percent)
        }
    }

    interface AutoIndicatorViewSelectListener {
        fun onItemSelected(type: Int, index: Int)
    }

    interface AutoIndicatorViewMidPercentListener{
        fun onMidPercentChanged(midPercent: Float)
    }

}
