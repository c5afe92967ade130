/*
 * Opens the menu tab in a fresh MainActivity, taps into the app settings page, and flips one
 * switch. It checks that AppSettings changed and that a reopened settings page shows the new
 * state. openSettings searches the child fragments of the activity's fragments and takes the last
 * match.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.SaveLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The menu tab opens the app settings page; a switch changed there is stored in AppSettings and
 * shown again the next time the page opens.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSettingsTest {

    private fun openSettings(main: MainActivity): MenuAppSettingFragment {
        main.findViewById<android.view.View>(R.id.app_setting_cl)!!.performClick()
        // idle() runs the queued main-thread work, so the fragment transaction is done before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // Only one level of child fragments is searched, so the settings page is found only as a
        // child of a top-level fragment.
        return main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MenuAppSettingFragment>().last()
    }

    @Test
    fun autoUpdateChangedInTheSettingsIsKept() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(MainPage.PAGE_MENU.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The starting value is read rather than assumed, so the test holds whichever way the
        // switch starts.
        val before = AppSettings.autoRefresh

        val settings = openSettings(main)
        val switch = settings.requireView().findViewById<SaveLayout>(R.id.auto_update_save_sl)!!
        assertEquals(before, switch.isChecked)
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!before, AppSettings.autoRefresh)
        settings.finishFragment()
        // Runs the removal of the settings page before it is opened again.
        shadowOf(Looper.getMainLooper()).idle()

        val again = openSettings(main)
        assertEquals(!before, again.requireView().findViewById<SaveLayout>(R.id.auto_update_save_sl)!!.isChecked)
    }

    @Test
    fun userIdSaveSwitchSavesTheUserIdAndShowsItAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(MainPage.PAGE_MENU.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // == true turns a null saveUserName into false.
        val before = AppSettings.saveUserName == true
        // The password setting is recorded to check that toggling user-name saving leaves it
        // alone.
        val password = AppSettings.saveLoginPassword

        val settings = openSettings(main)
        settings.requireView().findViewById<SaveLayout>(R.id.user_name_save_sl)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!before, AppSettings.saveUserName)
        assertEquals(password, AppSettings.saveLoginPassword)
        settings.finishFragment()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(!before, openSettings(main).requireView().findViewById<SaveLayout>(R.id.user_name_save_sl)!!.isChecked)
    }
}
