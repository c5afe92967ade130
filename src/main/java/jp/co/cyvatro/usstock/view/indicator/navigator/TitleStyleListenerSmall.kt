/*
 * Restyles one tab title on selection changes. The selected title becomes bold in hex_242741, and
 * deselected titles return to normal weight in hex_DDDCE6, the navigator's indicator color.
 * Swipe-progress callbacks do nothing.
 */
package jp.co.cyvatro.usstock.view.indicator.navigator

import android.content.Context
import android.graphics.Typeface
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleStyleListenerSmall(private val titleText: SmartTextView, private val context: Context) :
    CommonPagerTitleView.OnPagerTitleChangeListener {
    // 脱落样式
    override fun onDeselected(index: Int, size: Int) {
        // A null theme means the color comes straight from resources without theme attributes.
        this.titleText.setTextColor(context.resources.getColor(R.color.hex_DDDCE6, null))
        this.titleText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * 选中样式
     *
     * @param index 下标
     * @param size size
     */
    override fun onSelected(index: Int, size: Int) {
        this.titleText.setTextColor(context.resources.getColor(R.color.hex_242741, null))
        this.titleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * Empty, so the color and weight change all at once on selection, not gradually while swiping.
     */
    override fun onEnter(index: Int, size: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, size: Int, leavePercent: Float, leftToRight: Boolean) {

    }
}
