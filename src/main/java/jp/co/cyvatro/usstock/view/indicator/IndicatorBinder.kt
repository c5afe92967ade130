/*
 * Extension functions attach a navigator to a MagicIndicator in one of two ways. One follows a
 * ViewPager2, and the other drives selection through the navigator's FragmentContainerHelper
 * without a pager. bindWithPager mirrors pager events into the indicator. bind, setIndicatorData
 * and IndicatorBinder.bind install a navigator once and attach its helper, which setCurrentIndex
 * and title taps then use to move the selection.
 */
package jp.co.cyvatro.usstock.view.indicator

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import jp.co.cyvatro.usstock.view.indicator.listener.PageSelectListener
import jp.co.cyvatro.usstock.view.indicator.navigator.BaseNavigator
import jp.co.cyvatro.usstock.view.indicator.navigator.TitleNavigator
import jp.co.cyvatro.usstock.view.indicator.navigator.TitleNavigatorSmall
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The default navigator gets the same pager, so a tab tap sets currentItem and the callback
 * registered below brings the indicator along.
 */
fun MagicIndicator.bindWithPager(
    context: Context?,
    pager: ViewPager2? = null,
    dataList: List<String>,
    pageSelectListener: ViewPager2.OnPageChangeCallback? = null,
    navigator: BaseNavigator? = TitleNavigator(context, dataList, pager)
) {
    this.navigator = navigator
    // Each event reaches the caller's listener first and then the indicator. With a null pager
    // nothing is registered. Each call registers another callback.
    pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(position: Int) {
            pageSelectListener?.onPageScrollStateChanged(position)
            this@bindWithPager.onPageScrollStateChanged(position)
        }


        override fun onPageSelected(position: Int) {
            pageSelectListener?.onPageSelected(position)
            this@bindWithPager.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            pageSelectListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindWithPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

    })
}

fun MagicIndicator.bind(
    context: Context?,
    dataList: List<String>,
    pageSelectListener: PageSelectListener? = null,
    defaultIndex: Int? = 0,
    navigator: BaseNavigator? = null,
) {
    // An indicator that already has a navigator is left unchanged, so later calls with new titles
    // or listeners have no effect.
    if (this.navigator != null) return
    val nav = navigator ?: TitleNavigatorSmall(context, dataList, pageSelectListener)
    this.navigator = nav
    // The helper must be attached before handlePageSelected, because it moves only the indicators
    // attached to it.
    nav.mFragmentContainerHelper.attachMagicIndicator(this)
    // Null skips the initial selection, and the default 0 selects the first title without
    // animation.
    if (defaultIndex != null) {
        nav.mFragmentContainerHelper.handlePageSelected(
            defaultIndex,
            false
        )
    }
}

/**
 * Expects the navigator to be a BaseNavigator, such as the one bind installs.
 */
fun MagicIndicator.setCurrentIndex(
    index: Int,
    smooth: Boolean = false
) {
    (navigator as BaseNavigator).mFragmentContainerHelper.handlePageSelected(
        index,
        smooth
    )
}

/**
 * Same as bind, with navigatorAdapter passed in as the navigator.
 */
fun MagicIndicator.setIndicatorData(
    context: Context?,
    dataList: List<String>,
    pageSelectListener: PageSelectListener? = null,
    defaultIndex: Int? = 0,
    navigatorAdapter: BaseNavigator? = null,
) = bind(context, dataList, pageSelectListener, defaultIndex, navigatorAdapter)

object IndicatorBinder {
    // No listener is passed, so defaultIndex stays 0 and taps are not reported to the caller.
    fun bind(indicator: MagicIndicator, context: Context?, itemTitles: List<String>, navigator: BaseNavigator? = null) =
        indicator.bind(context, itemTitles, navigator = navigator)

    fun setCurrentIndex(indicator: MagicIndicator, index: Int, smooth: Boolean = false) =
        indicator.setCurrentIndex(index, smooth)
}
