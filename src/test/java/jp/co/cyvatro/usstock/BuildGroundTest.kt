/*
 * Checks under Robolectric that each ViewIds field holds the same id as the R.id field of that
 * name, and that the main layout inflates with the app theme and contains the tab bar.
 */
package jp.co.cyvatro.usstock

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import jp.co.cyvatro.fstock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's ground: aapt's R agrees with the ids the code holds, and the app's own layouts inflate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildGroundTest {

    @Test
    fun everyViewIdsFieldMatchesR() {
        val fields = ViewIds::class.java.fields
        // A floor on the count, so an empty or nearly empty field list cannot pass by checking
        // nothing in the loop.
        assertTrue(fields.size > 1000)
        for (field in fields) {
            // getField throws when R.id has no field of that name, so a name held only by ViewIds
            // also fails the test; the field name serves as the failure message.
            assertEquals(field.name, R.id::class.java.getField(field.name).getInt(null), field.getInt(null))
        }
    }

    @Test
    fun mainLayoutInflatesThroughTheAppResources() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_main, null) as ViewGroup
        // This tag is the kind data binding sets on a bound layout's root, so the check also shows
        // the layout went through data binding.
        assertEquals("layout/activity_main_0", root.tag)
        assertTrue(root.findViewById<TabLayout>(R.id.mainTabs) is TabLayout)
    }
}
