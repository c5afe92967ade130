/*
 * Defines data-binding adapters that turn raw price, rate and status strings into text, and in one
 * case a text colour, on SmartTextView. Each adapter formats through PriceFormatter. Three of them
 * first check the listed-securities status, so a delisted security shows a single dash instead.
 */
package jp.co.cyvatro.usstock.databinding2

import android.text.SpannableString
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.smart.SmartTextView

object BindingAdapters {
    /**
     * Both attributes are required by default, so this adapter runs only when a layout sets
     * rateValue and dateTimeValue together. A null or blank time is replaced by the pattern passed
     * through DateUtil.toDashedFormat. Otherwise the ISO input is parsed and then reformatted with
     * that same pattern.
     */
    @JvmStatic
    @BindingAdapter(value = ["rateValue", "dateTimeValue"])
    fun SmartTextView.setRateAndDateTime(rateValue: String?, dateTimeValue: String?) {
        val formattedRate = PriceFormatter.formatWithDigits(rateValue)
        val dateTimePart = if (dateTimeValue.isNullOrBlank()) DateUtil.toDashedFormat("yyyy/MM/dd HH:mm")
        else DateUtil.formatDate(DateUtil.parseIsoDate(dateTimeValue), "yyyy/MM/dd HH:mm")

        text = App.instance().getString(R.string.txt_watchlist_rate) + formattedRate + " " + "(" + dateTimePart + ")"
    }

    /**
     * requireAll = false lets a layout set either attribute alone, and the missing one arrives as
     * null.
     */
    @JvmStatic
    @BindingAdapter(value = ["valuationFormatNumber", "listedSecuritiesStatus"], requireAll = false)
    fun SmartTextView.setValuationFormatNumber(valuationFormatNumber: String?, listedSecuritiesStatus: String?) {
        text = if (PriceFormatter.isDelisting(listedSecuritiesStatus)) "-" else PriceFormatter.formatWithDigits(valuationFormatNumber)
    }

    @JvmStatic
    @BindingAdapter(value = ["valuationFormatNumberNormal", "listedSecuritiesStatus"], requireAll = false)
    fun SmartTextView.setValuationFormatNumberNormal(valuationFormatNumberNormal: String?, listedSecuritiesStatus: String?) {
        text = if (PriceFormatter.isDelisting(listedSecuritiesStatus)) "-" else PriceFormatter.formatPreservingScale(valuationFormatNumberNormal).toStringOrDefault()
    }

    @JvmStatic
    @BindingAdapter("lastPriceByTickArrow")
    fun SmartTextView.setValuationLastPrice(spannableStringLastPriceByTickArrow: SpannableString?) {
        text = spannableStringLastPriceByTickArrow
    }

    /**
     * The colour follows changeValue, while the text follows changePercent. For a delisted
     * security the colour comes from an empty change value.
     */
    @JvmStatic
    @BindingAdapter(value = ["changePercentFormat", "changeValue", "listedSecuritiesStatus"], requireAll = false)
    fun SmartTextView.setChangePercentFormat(changePercent: String?, changeValueText: String?, listedSecuritiesStatus: String?) {
        if (PriceFormatter.isDelisting(listedSecuritiesStatus)) {
            setTextColor(PriceFormatter.changeColor(""))
            text = "-"
        } else {
            setTextColor(PriceFormatter.changeColor(changeValueText))
            text = PriceFormatter.formatSigned(changePercent, "POINT_FORMAT_TYPE_PERCENT_SCALE")
        }
    }
}
