/*
 * Builds the same equally weighted tab strip as the large variant, with three differences. Titles
 * are sized at 14 in DIP units, so they ignore the user's font scale. The indicator is 34dp tall
 * and uses hex_DDDCE6, and styling goes to TitleStyleListenerSmall. A debounced click selects the
 * index through mFragmentContainerHelper first, then notifies the optional pageSelectListener.
 */
package jp.co.cyvatro.usstock.view.indicator.navigator

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.indicator.listener.PageSelectListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@SuppressLint("ViewConstructor")
class TitleNavigatorSmall(
    context: Context?,
    titles: List<String>,
    pageSelectListener: PageSelectListener?
) : BaseNavigator(context) {

    init {
        // In adjust mode the navigator divides its width among titles by getTitleWeight rather
        // than scrolling them.
        setAdjustMode(true)

        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val contentView =
                    LayoutInflater.from(context).inflate(R.layout.view_navigator_title, null)
                // The !! throws if the layout lacks a SmartTextView with id title_text.
                val titleText = contentView.findViewById<SmartTextView>(R.id.title_text)!!
                titleText.text = titles[index]
                // DIP keeps the text at a fixed density-based size regardless of the system font
                // scale.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                titleView.setContentView(contentView)

                titleView.setOnPagerTitleChangeListener(
                    TitleStyleListenerSmall(titleText, context)
                )

                titleView.setOnClickListener(DebouncedClickListener {
                    // Each listener captures its own index, so a tap always selects the page
                    // matching that tab.
                    mFragmentContainerHelper.handlePageSelected(index)
                    if (pageSelectListener != null) {
                        pageSelectListener.onPageSelected(index)
                    }
                })

                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = context.resources.getDimension(R.dimen.dimens_34dp)
                // Half of the 34dp height, which is 17dp, rounds the ends of the indicator fully.
                indicator.roundRadius =
                    context.resources.getDimension(R.dimen.dimens_34dp) / 2
                indicator.yOffset =
                    context.resources.getDimension(R.dimen.dimens_3dp)
                // This is the same color resource that TitleStyleListenerSmall gives to deselected
                // titles.
                indicator.setColors(context.resources.getColor(R.color.hex_DDDCE6, null))
                return indicator
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                // A constant 1.0 for every index gives each tab the same width share.
                return 1.0f
            }
        })
    }
}
