/*
 * Inflates every layout in the module's layout folder under the app theme and collects failures
 * per layout, so one run reports them all in the final assertEquals. A layout whose root tag is
 * layout/<name>_0 is then inflated again through DataBindingUtil. Its binding class must be the
 * layout name in camel case plus BindingImpl, and none of its public final view, child-binding or
 * view-stub fields may be null.
 */
package jp.co.cyvatro.usstock.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import java.io.File
import java.lang.reflect.Modifier
import jp.co.cyvatro.fstock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every app layout inflates. One whose root carries the data-binding tag inflates through DataBindingUtil into
 * its own *BindingImpl with every view, include and view stub of the binding found.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val failures = mutableListOf<String>()
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) {
            // getField throws for a name that R.layout lacks, and the catch records that like any
            // other failure.
            val id = R.layout::class.java.getField(name).getInt(null)
            try {
                // Plain layouts only need to inflate; only tagged roots go on to the binding
                // checks.
                if (inflater.inflate(id, parent, false).tag != "layout/${name}_0") continue
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
                binding.executePendingBindings()
                // Splits on underscores and uppercases each part's first letter:
                // fragment_stock_list becomes FragmentStockListBindingImpl.
                val implName = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
                // Walks the binding's class chain up to, but not including, ViewDataBinding, so
                // fields of generated base classes are checked as well as those of the Impl.
                val nullFields = generateSequence<Class<*>>(binding.javaClass) { it.superclass }
                    .takeWhile { it != ViewDataBinding::class.java }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { Modifier.isPublic(it.modifiers) && Modifier.isFinal(it.modifiers) }
                    .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) || it.type == ViewStubProxy::class.java }
                    .filter { it.get(binding) == null }
                    .map { it.name }
                    .toList()
                if (binding.javaClass.simpleName != implName || nullFields.isNotEmpty()) {
                    failures += "$name: ${binding.javaClass.simpleName} null $nullFields"
                }
            } catch (e: Throwable) {
                failures += "$name: $e"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
