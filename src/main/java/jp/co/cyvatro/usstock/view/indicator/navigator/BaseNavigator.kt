/*
 * A CommonNavigator carrying its own FragmentContainerHelper, which the binding functions and
 * title taps use to select pages without a pager.
 */
package jp.co.cyvatro.usstock.view.indicator.navigator

import android.content.Context
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

open class BaseNavigator(context: Context?) : CommonNavigator(context) {

    var mFragmentContainerHelper = FragmentContainerHelper()

}
