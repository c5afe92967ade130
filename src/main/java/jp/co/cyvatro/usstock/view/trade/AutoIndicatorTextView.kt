/*
 * Shows a row of selectable labels from a TradeTypeSelectBean, or a single plain label when the
 * bean holds one entry, and reports the chosen type code and where the selected item's midpoint
 * lies across the content width. setLayout rebuilds the child views, routes the MagicIndicator's
 * page callback to onItemSelected and registers a one-shot layout listener. Both paths end in
 * notifyMidPercent, which turns the 1-based selectedIndex into a fraction through
 * getViewMidPercent. selectedIndex, parentSelectIndex and the looked-up child views are shared
 * state written by setLayout and onItemSelected, so the percent needs setLayout to have inflated a
 * layout containing contentCl.
 */
package jp.co.cyvatro.usstock.view.trade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.util.decimal.DecimalOps
import jp.co.cyvatro.usstock.view.indicator.listener.PageSelectListener
import jp.co.cyvatro.usstock.view.indicator.navigator.ColoredTitleNavigator
import jp.co.cyvatro.usstock.view.indicator.setCurrentIndex
import jp.co.cyvatro.usstock.view.indicator.setIndicatorData
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean
import net.lucode.hackware.magicindicator.MagicIndicator

open class AutoIndicatorTextView : LinearLayout {
    private var indicatorText: TextView? = null
    constructor(context: Context?) : super(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        // Styleable attribute 0 picks the placeholder: -1 (absent) leaves none and 1 selects the
        // empty indicator layout; any other value keeps emptyLayout at its initial null, since
        // property initialisers run before this body.
        val array = context?.obtainStyledAttributes(attrs, AppStyleables.AutoIndicatorTextView)
        when(array?.getInt(0, -1)){
            -1 -> {
                emptyLayout = null
            }
            1-> emptyLayout = R.layout.view_indicator_empty
        }
        array?.recycle()
        // The placeholder is attached as a child here, and setLayout later calls removeAllViews,
        // so it only shows until the first setLayout.
        emptyLayout?.let {
            LayoutInflater.from(context).inflate(it, this)
        }
    }

    var emptyLayout: Int? = null
    private var magicIndicator: MagicIndicator? = null
    /**
     * 1-based position of the selected item, used as the slot multiplier in getViewMidPercent,
     * while parentSelectIndex holds the same selection 0-based.
     */
    private var selectedIndex = 1
    private var contentLayout: ConstraintLayout? = null
    var parentSelectIndex = 0
    var indicatorListBean: TradeTypeSelectBean? = null
    private var selectListener: AutoIndicatorTextViewSelectListener? = null
    var autoIndicatorViewMidPercentListener: AutoIndicatorTextViewMidPercentListener? = null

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
        var midPercentTmp: BigDecimal?
        if(rList.size == 1){
            // Single entry: the midpoint is half the label's width over the content width, e.g. a
            // 120 px label in 400 px of content gives 60/400 = 0.150; contentLayout must already
            // have been found by setLayout.
            val rWidth = contentLayout!!.width
            midPercentTmp = indicatorText?.let { DecimalOps.divideAny(it.width, 2, 5) }
            midPercentTmp = midPercentTmp?.let { DecimalOps.divideAny(it, rWidth, 3) }
        }else{
            // Several entries: the width is split into equal slots and the midpoint of slot
            // selectedIndex is slot*selectedIndex - slot/2, so width 400, 4 entries and
            // selectedIndex 2 give 100*2 - 50 = 150 and 150/400 = 0.375.
            val rWidth = contentLayout!!.width
            var fourthMidLength = DecimalOps.divideAny(rWidth,
                rList.size, 5)
            val gapWidth = DecimalOps.divideAny(fourthMidLength,2, 5)
            fourthMidLength = DecimalOps.multiplyAny(fourthMidLength, selectedIndex, 5)
            midPercentTmp = fourthMidLength.subtract(gapWidth)

            midPercentTmp = DecimalOps.divideAny(midPercentTmp, rWidth, 3)
        }
        return midPercentTmp!!.toFloat()
    }

    fun setIndex(index: Int){
        magicIndicator?.setCurrentIndex(index)
    }

    fun setLayout(bean: TradeTypeSelectBean?,
                  normalLayoutRes: Int = R.layout.view_indicator_text,
                  drawRes: Int = R.drawable.shape_indicator_round_gray,
                  isNeedAnimation: Boolean = false,
                  currentIndexVal: Int? = 0,
                  selectListener: AutoIndicatorTextViewSelectListener? = null,
                  emptyLayoutRes: Int? = null){
        // -1 is treated as the first item, while null passes through and skips the initial
        // selection report at the end.
        val currentIndex = if(currentIndexVal == -1) 0 else currentIndexVal

        this.selectListener = selectListener
        indicatorListBean = bean
        // Clears whatever an earlier call or the constructor inflated, including the placeholder
        // chosen by the attribute.
        removeAllViews()
        val lBeans = bean?.list ?: ArrayList()
        if(lBeans.isEmpty()) {
            this.selectListener?.onEmptySelection()
            emptyLayoutRes?.let {
                // With a root given, inflate attaches the layout and returns this view itself, so
                // the background is cleared on the whole component.
                LayoutInflater.from(context).inflate(it, this).apply {
                    background = null
                }
                // Returns with visibility unchanged; only the branch without an empty layout hides
                // the view.
                return
            }
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // One entry uses the caller's plain text layout with no background, while two or more use
        // the indicator layout with drawRes as this view's background.
        if(bean!!.list.size == 1){
            LayoutInflater.from(context).inflate(normalLayoutRes, this).also {
                it.background = null
            }
        }else{
            LayoutInflater.from(context).inflate(R.layout.view_indicator_normal, this)
                .also { it.setBackgroundResource(drawRes) }
        }
        // An id absent from the inflated layout leaves its field null, and the null-safe calls
        // that follow then do nothing.
        contentLayout = findViewById(R.id.contentCl)
        magicIndicator = findViewById(R.id.indicatorNormal)
        indicatorText = findViewById(R.id.indicatorTv)
        //清空旧值
        magicIndicator?.navigator = null

        // Widths are zero until layout has run, so the first percent is sent on the next global
        // layout; the listener removes itself at once and fires once per setLayout call.
        viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                notifyMidPercent()
            }
        })

        // A ColoredTitleNavigator with the same selection callback is built only when animation is
        // requested; otherwise null is passed on.
        val navigatorAdapter = if(isNeedAnimation){
            ColoredTitleNavigator(context, lBeans, object: PageSelectListener{
                override fun onPageSelected(index: Int) {
                    onItemSelected(index, bean)
                }
            })
        }else null
        magicIndicator?.setIndicatorData(context, lBeans, object: PageSelectListener{
            override fun onPageSelected(index: Int) {
                onItemSelected(index, bean)
            }
        }, currentIndex, navigatorAdapter = navigatorAdapter)
        // The single-entry layout shows the first label as plain text.
        indicatorText?.text = lBeans[0]
        // Reports the initial selection and updates selectedIndex and parentSelectIndex to match.
        // currentIndex must be a valid index into types.
        currentIndex?.also {
            selectedIndex = it + 1
            parentSelectIndex = it
            selectListener?.onItemSelected(bean.types[it], currentIndex)
        }
    }

    /**
     * Keeps both indices in step, forwards the type code stored at the same position in types,
     * then recomputes the midpoint for the new slot.
     */
    private fun onItemSelected(index: Int, bean: TradeTypeSelectBean){
        selectedIndex = index + 1
        parentSelectIndex = index
        selectListener?.onItemSelected(bean.types[index], index)
        notifyMidPercent()
    }

    private fun notifyMidPercent(){
        getViewMidPercent().also { percent ->
            autoIndicatorViewMidPercentListener?.onMidPercentChanged(percent)
        }
    }

    /**
     * Receives the type code at the chosen position; onEmptySelection has an empty default and is
     * called by setLayout when the bean's list is empty.
     */
    interface AutoIndicatorTextViewSelectListener {
        fun onItemSelected(type: Int, index: Int)
        fun onEmptySelection() {}
    }

    interface AutoIndicatorTextViewMidPercentListener{
        fun onMidPercentChanged(midPercent: Float)
    }

    companion object
}
