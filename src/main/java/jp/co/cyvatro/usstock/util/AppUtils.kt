/*
 * Shared helpers for rounding a double to an int, finding the foreground activity's view model
 * through a ViewModelLazy built with a new ViewModelFactory, and reading a "url" field from a JSON
 * response body.
 */
package jp.co.cyvatro.usstock.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import okhttp3.Response
import org.json.JSONObject

object AppUtils {
    val instance: AppUtils
        get() = this


    /**
     * Ties go to the even neighbour, so 2.5 gives 2 and 3.5 gives 4; BigDecimal(value) throws on
     * NaN or infinity.
     */
    fun roundToInt(value: Double): Int {
        return BigDecimal(value).setScale(0, RoundingMode.HALF_EVEN).toInt()
    }

    fun getCurrentViewModel(): ViewModel? {
        // The foreground activity must be a BaseActivity, because the cast here is unchecked.
        ForegroundTracker.getCurrentFragmentActivity()?.let { current ->
            val value = ViewModelLazy(
                (current as BaseActivity<*, *>).getViewModelClass().kotlin,
                { current.viewModelStore },
                BaseViewModelCreator
            ).value as BaseViewModel2?
            if (value != null) {
                return value
            }
        }
        return null
    }

    private object BaseViewModelCreator : () -> ViewModelFactory {
        override fun invoke(): ViewModelFactory = ViewModelFactory()
    }

    fun extractUrl(res : Response?): String? {
        try{
            res?.let{
                res.body?.let {
                    // The whole body is buffered and then a clone of the buffer is read, so the
                    // original body stays readable afterwards; a bad JSON body or a missing key
                    // ends in the catch and gives null.
                    res.body?.source()?.request(Long.MAX_VALUE)
                    return JSONObject(res.body?.source()?.buffer?.clone()?.readString(res.body?.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)).get("url").toString()
                }
            }
            return null
        }catch (e:Exception){
            return null
        }
    }
}
