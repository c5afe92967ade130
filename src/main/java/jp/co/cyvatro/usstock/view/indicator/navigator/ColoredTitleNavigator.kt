/*
 * Tab bar whose titles share the width equally and whose selection moves through the inherited
 * FragmentContainerHelper instead of a pager. The adapter inflates one layout per title and shows
 * its image only on the second title. Selected text is bold and dark, and deselected text is
 * normal weight and light. A rounded pill indicator in the same light colour marks the selected
 * tab. A tap moves the helper's selection, then notifies the PageSelectListener.
 */
package jp.co.cyvatro.usstock.view.indicator.navigator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
class ColoredTitleNavigator(
    context: Context?,
    dataList: List<String>,
    pageSelectListener: PageSelectListener?
) : BaseNavigator(context) {

    init {
        // Adjust mode fits every title into the navigator's width instead of scrolling, dividing
        // it by getTitleWeight.
        setAdjustMode(true)
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return dataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val view = LayoutInflater.from(context).inflate(R.layout.view_navigator_title, null)
                // The inflated layout must contain title_text and title_img, or the non-null
                // assertions throw here.
                val titleText = view.findViewById<SmartTextView>(R.id.title_text)!!
                val titleImg = view.findViewById<ImageView>(R.id.title_img)!!
                titleText.text = dataList[index]
                // DIP units keep the 14 from following the user's font-scale setting.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                // Only index 1 shows the image. GONE on the others means the image takes no space.
                if (1 == index) {
                    titleImg.visibility = View.VISIBLE
                } else {
                    titleImg.visibility = View.GONE
                }

                titleView.setContentView(view)
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {

                    // Colours change only on select and deselect. The empty onEnter and onLeave
                    // give no blending during a swipe.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.setTextColor(context.resources.getColor(R.color.hex_DDDCE6, null))
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTextColor(context.resources.getColor(R.color.hex_242741, null))
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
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
                        // The helper moves the MagicIndicator only after bind has attached it, and
                        // the listener is told afterwards.
                        mFragmentContainerHelper.handlePageSelected(index)
                        pageSelectListener?.onPageSelected(index)
                    }
                )
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Height is the 34dp dimension and the radius is half of it, so both ends are
                // fully round. yOffset raises the pill by the 3dp dimension.
                indicator.lineHeight = context.resources.getDimension(R.dimen.dimens_34dp)
                indicator.roundRadius = context.resources.getDimension(R.dimen.dimens_34dp) / 2
                indicator.yOffset = context.resources.getDimension(R.dimen.dimens_3dp)
                indicator.setColors(context.resources.getColor(R.color.hex_DDDCE6, null))
                return indicator
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                // Equal weights mean that, with three titles, each gets a third of the width.
                return 1.0f
            }

        }
    }
}
