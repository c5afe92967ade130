/*
 * Tab bar for a ViewPager2, with equal-width titles from dataList that are grey when deselected
 * and light when selected, plus a thin rounded coloured line indicator. A tap only sets the
 * pager's current item. The indicator's selection then changes through the pager callbacks that
 * bindWithPager forwards. With a null pager, taps change nothing.
 */
package jp.co.cyvatro.usstock.view.indicator.navigator

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@SuppressLint("ViewConstructor")
class TitleNavigator(context: Context?,
                     dataList: List<String>,
                     pager:ViewPager2?):BaseNavigator(context) {

    init {
        // Titles are fitted to the navigator's width, each weighted 1 by getTitleWeight.
        setAdjustMode(true)
        adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return dataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val view = LayoutInflater.from(context).inflate(R.layout.view_navigator_title,null)
                // The layout must provide title_text. Its image view is left as the layout defines
                // it.
                val titleText = view.findViewById<SmartTextView>(R.id.title_text)!!
                titleText.text = dataList[index]
                // SP units, unlike the DIP used in ColoredTitleNavigator, make this text follow
                // the user's font size.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                titleView.setContentView(view)
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {

                    // Colour flips only at selection, because the empty onEnter and onLeave add no
                    // gradual blend.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.setTextColor(context.resources.getColor(R.color.hex_8A8A99,null))
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTextColor(context.resources.getColor(R.color.hex_EAE9F2,null))
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        rightToLeft: Boolean
                    ) {
                    }
                })
                titleView.setOnClickListener(
                    DebouncedClickListener {
                        // The helper is not touched here. The indicator learns of the change
                        // through the pager's page callbacks.
                        pager?.currentItem = index
                    }
                )
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Height is the 2dp dimension and the radius is half of it, so both ends of the
                // line are rounded.
                indicator.lineHeight = context.resources.getDimension(R.dimen.dimens_2dp)
                indicator.roundRadius = context.resources.getDimension(R.dimen.dimens_2dp)/2
                indicator.setColors(context.resources.getColor(R.color.hex_13A5ED,null))
                return indicator
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1.0f
            }
        }
    }
}
