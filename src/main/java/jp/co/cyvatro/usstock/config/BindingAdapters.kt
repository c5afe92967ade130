/*
 * Supplies static data-binding adapters that layouts reach through custom attributes. Most are
 * one-way setters that skip or replace null input. ashiProgress is two-way: the setter pushes a
 * value into a SeekBar, the inverse adapter reads progress back, and the attrChanged adapter
 * installs the listener that tells the binding when to read it. Change text and colour go through
 * PriceFormatter, and a delisting status overrides both.
 */
package jp.co.cyvatro.usstock.config

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.util.account.underlineHtml
import jp.co.cyvatro.usstock.view.SeekBarUserState
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

object BindingAdapters {

@BindingAdapter(value = ["viewVisible"])
@JvmStatic
fun setViewVisible(view: View, b: Boolean?) {
    // A null leaves the current visibility untouched; false uses GONE, so the view also gives up
    // its layout space.
    b?.let { isVisible ->
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

@BindingAdapter(value = ["changeFormat", "listedSecuritiesStatus"], requireAll = false)
@JvmStatic
fun bindChangeFormat(view: SmartTextView?, changeFormat: String?, listedSecuritiesStatus: String?) {
    var change = changeFormat
    // 上場区分によってラベルを変更
    if (PriceFormatter.isDelisting(listedSecuritiesStatus)) {
        view?.text = "-"
        // Clearing change makes the colour below come from a missing value instead of from
        // changeFormat, so a delisted row shows "-" without a gain or loss colour.
        change = null
    } else {
        view?.text = PriceFormatter.formatSigned(changeFormat, "POINT_FORMAT_TYPE_CHANGE_SCALE")
    }
    view?.setTextColor(PriceFormatter.changeColor(change))
}

@BindingAdapter("ashiProgress")
@JvmStatic
fun setAshiProgress(seekBar: SeekBar, value: Int?) {
    // A null is ignored, so the bar keeps its position until a real value arrives.
    if (value != null) seekBar.progress = value
}

@InverseBindingAdapter(attribute = "ashiProgress", event = "ashiProgressAttrChanged")
@JvmStatic
fun getAshiProgress(view: SeekBar): Int = view.progress

@BindingAdapter(value = ["ashiProgressAttrChanged"], requireAll = false)
@JvmStatic
fun setAshiProgressAttrChanged(seekBar: SeekBar, listener: InverseBindingListener?) {
    // This replaces any change listener already on the bar, so this binding must be its only user.
    seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            // Only changes flagged by fromUser on an enabled SeekBarUserState reach the binding; a
            // plain SeekBar never reports back, so the two-way binding then acts one-way.
            if (seekBar is SeekBarUserState && seekBar.enable && seekBar.fromUser) {
                listener?.onChange()
            }
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {}
        override fun onStopTrackingTouch(p0: SeekBar?) {}

    })
}

@BindingAdapter(value = ["changeByColor", "listedSecuritiesStatus"], requireAll = false)
@JvmStatic
fun setChangeByColor(view: SmartTextView, s: String?, listedSecuritiesStatus: String?) {
    var change = s
    // 上場廃止の場合は空文字で色を決める
    if (PriceFormatter.isDelisting(listedSecuritiesStatus)) {
        change = ""
    }
    view.setTextColor(PriceFormatter.changeColor(change))
}

@BindingAdapter(value = ["sourceValue", "defaultValue"], requireAll = false)
@JvmStatic
fun setEmptyCheck(view: TextView, value: String?, defaultValue: String?) {
    // defaultValueが空なら"-"を使う
    val toChange = if (defaultValue != null && !defaultValue.isNullOrBlank()) defaultValue else "-"
    // A null value sets the text to the default.
    view.text = value?.toStringOrDefault(toChange) ?: toChange
}

@BindingAdapter("webLink")
@JvmStatic
fun setWebLink(view: TextView, url: String?) {
    if (url.isNullOrBlank() || url == "-") {
        // urlが空またはハイフンの場合
        view.text = "-"
        // Any listener left from an earlier binding is removed before returning.
        view.setOnClickListener(null)
        return
    }
    // Only a real URL gets a click handler, which opens that same url string through
    // AppNavigator.openWebView with the view's context.
    view.text = url.underlineHtml
    view.setOnClickListener(DebouncedClickListener {
        AppNavigator.openWebView(view.context, url)
    })
}
}
