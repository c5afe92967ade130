/*
 * Data-binding adapters that apply colours, icons and formatted text to market views. Layouts bind
 * attributes to these static functions. Each call recomputes the view's state from its arguments
 * alone. Colours come from the App.scope resources, and prices and dates are formatted through
 * PriceFormatter and DateUtil. When a date string is null or blank, the adapters show the current
 * time instead of leaving the view empty.
 */
package jp.co.cyvatro.usstock.binding2

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.view.AutoSizeTextByMaxWidth

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["marketMajorName", "marketMajorEdit"], requireAll = false)
    fun setMarketMajorEdit(view: TextView, text: String?, edit: Boolean) {
        // With requireAll false, an unbound edit argument arrives as false and selects hex_8A8A99.
        view.setTextColor(
            App.scope.resources.getColor(
                if (edit) R.color.hex_DDDCE6 else R.color.hex_8A8A99,
                null
            )
        )

        view.text = text.toStringOrDefault()
    }

    @JvmStatic
    @BindingAdapter("marketPopTitle")
    fun setMarketPopTitle(view: TextView, selected: Boolean) {
        view.setTextColor(
            App.scope.resources.getColor(
                if (selected) R.color.hex_13A5ED else R.color.hex_DDDCE6,
                null
            )
        )
    }

    @JvmStatic
    @BindingAdapter("reportDateTime")
    fun setReportDateTime(view: SmartTextView, text: String?) {
        // Null or blank input shows today's date. Otherwise DateUtil converts the string between
        // the yyyy-MM-dd and MM/dd patterns.
        if (text.isNullOrBlank()) {
            view.text = DateUtil.formatDate(java.util.Date(), "MM/dd")
        } else {
            view.text = DateUtil.convertDateString(
                text,
                "MM/dd",
                "yyyy-MM-dd"
            )
        }
    }

    @JvmStatic
    @BindingAdapter("newsDetailDateTime")
    fun setNewsDetailDateTime(view: SmartTextView, text: String?) {
        if (text.isNullOrBlank()) {
            view.text = DateUtil.formatDate(java.util.Date(), "yyyy/MM/dd HH:mm")
        } else {
            // Non-blank input is parsed as an ISO date string and shown again with year and
            // minutes.
            view.text =
                DateUtil.formatDate(DateUtil.parseIsoDate(text), "yyyy/MM/dd HH:mm")
        }
    }

    @JvmStatic
    @BindingAdapter("marketNewsReadState")
    fun setMarketNewsReadState(view: TextView, selected: Boolean) {
        view.setTextColor(
            App.scope.resources.getColor(
                if (selected) R.color.hex_8A8A99 else R.color.hex_DDDCE6,
                null
            )
        )
    }

    @JvmStatic
    @BindingAdapter("marketMajorEditSwitch")
    fun setMarketMajorEditSwitch(view: ImageView, selected: Boolean) {
        // Picks the on or off switch drawable from the flag alone.
        view.setImageResource(if (selected) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
    }


    @JvmStatic
    @BindingAdapter("securitiesName", "listedSecuritiesStatus")
    fun setDeListingSecuritiesName(
        view: TextView,
        securitiesName: String?,
        listedSecuritiesStatus: String?
    ) {
        // Delisting takes precedence: a delisted security shows a dash whatever its name, and a
        // null name clears the text.
        view.text = when {
            PriceFormatter.isDelisting(listedSecuritiesStatus) -> "-"
            securitiesName != null -> securitiesName.toStringOrDefault()
            else -> null
        }
    }


    @JvmStatic
    @BindingAdapter(
        value = ["marketChangePercentFormat", "marketChangeValue", "marketListedSecuritiesStatus"],
        requireAll = false
    )
    fun setMarketChangePercentFormat(
        view: AutoSizeTextByMaxWidth,
        changePercetFormat: String?,
        changeValue: String?,
        listedSecuritiesStatus: String?
    ) {
        val formattedChange: String
        val color: Int

        // Delisted securities skip formatting: the colour comes from an empty change value and the
        // text is a dash.
        if (PriceFormatter.isDelisting(listedSecuritiesStatus)) {
            color = PriceFormatter.changeColor("")
            formattedChange = "-"
        } else {
            // The colour follows the raw change value while the text formats the percent string,
            // so the two inputs act independently.
            color = PriceFormatter.changeColor(changeValue)
            formattedChange = PriceFormatter.formatSigned(
                changePercetFormat,
                "POINT_FORMAT_TYPE_PERCENT_SCALE"
            )
        }

        view.setTextColor(color)
        view.setAutoText(formattedChange)
    }

    @JvmStatic
    @BindingAdapter("newsDateTime")
    fun setNewsDatetime(view: SmartTextView, text: String?) {
        // Same fallback as the other date adapters: blank input shows the current time in MM/dd
        // HH:mm.
        if (text.isNullOrBlank()) {
            view.text = DateUtil.formatDate(java.util.Date(), "MM/dd HH:mm")
        } else {
            view.text = DateUtil.formatDate(
                DateUtil.parseIsoDate(text),
                "MM/dd HH:mm"
            )
        }
    }
}
