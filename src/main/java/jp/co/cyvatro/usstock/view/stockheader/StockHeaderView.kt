/*
 * Shows a StockHeader's name, code, date, price and profit/loss in optional TextViews, with the
 * interface's default methods handing all work to a nested helper object. setHeader stores the
 * header in mHeader and refreshes. The refresh calls back through the interface setters, so an
 * implementer that overrides a setter changes what is shown. Numeric strings are stripped of
 * commas, parsed, given a "+" when positive if asked, and formatted by PriceFormatter under a
 * named scale type. Colors are applied last, and detach or stopUpdating remove resetColorTask from
 * priceView's message queue.
 */
package jp.co.cyvatro.usstock.view.stockheader

import android.annotation.SuppressLint
import android.widget.TextView
import app.ext.isNumeric
import java.util.Date
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

interface StockHeaderView {
    val stockView: TextView?
    val stockSubView: TextView?
    val dateView: TextView?
    val priceView: TextView?
    val plValueView: TextView?
    val plRateView: TextView?

    val resetColorTask: Runnable

    /**
     * When false, the sub line shows only the bound header's stock code and ignores the text
     * passed to setStockSubName.
     */
    val fullSub: Boolean

    /**
     * Header last stored by setHeader; every helper reads it, and while it is null refreshViews
     * changes nothing.
     */
    var mHeader: StockHeader?

    var mRefreshColors: Boolean?

    fun refreshViews() = StockHeaderViewHelper.updateHeader(this)
    fun setPrice(value: String?) = StockHeaderViewHelper.applyPrice(this, value)
    fun setPLRate(value: String?) = StockHeaderViewHelper.applyPlRate(this, value)

    @SuppressLint("SetTextI18n")
    fun setPLValue(value: String?) = StockHeaderViewHelper.applyPlValue(this, value)
    fun setDate(date: Date?) = StockHeaderViewHelper.applyDate(this, date)
    fun setStockName(value: String) = StockHeaderViewHelper.applyStockName(this, value)
    fun setStockSubName(value: String) = StockHeaderViewHelper.applyStockSubName(this, value)
    fun setHeader(header: StockHeader) = StockHeaderViewHelper.bindHeader(this, header)
    /**
     * Both this and stopUpdating only cancel a pending resetColorTask on priceView; mHeader and
     * the shown text stay as they are.
     */
    fun detach() = StockHeaderViewHelper.cancelResetColor(this)
    fun stopUpdating() = StockHeaderViewHelper.cancelResetColor(this)

    object StockHeaderViewHelper {
        fun applyStockName(view: StockHeaderView, value: String) {
            view.stockView?.text = value
        }

        // updateHeader passes code plus exchange, e.g. "1234 TSE", but with fullSub false only the
        // code from mHeader is shown.
        fun applyStockSubName(view: StockHeaderView, value: String) {
            if (!view.fullSub) {
                view.stockSubView?.text =
                    view.mHeader?.stockCode.toStringOrDefault()
            } else {
                view.stockSubView?.text = value
            }
        }

        // The market name is passed to DateUtil.formatDate along with the date, and market.code is
        // appended after it inside parentheses.
        fun applyDate(view: StockHeaderView, date: Date?) {
            view.dateView?.let {
                val exchange = view.mHeader?.market?.code
                val market = view.mHeader?.market?.name

                val dateText = DateUtil.formatDate(
                    date,
                    "yyyy/MM/dd HH:mm",
                    market
                )

                val value = "($dateText ${exchange.toStringOrDefault()})"

                // Omit the market code when the formatted date is the placeholder for no date
                if (dateText == DateUtil.toDashedFormat("yyyy/MM/dd HH:mm")) {
                    it.text = "($dateText ${"".toStringOrDefault()})"
                } else {
                    it.text = value
                }
            }
        }

        // Price never gets a leading "+" and uses the average scale type.
        fun applyPrice(view: StockHeaderView, s: String?) {
            view.priceView?.text =
                s.formatValue(
                    showPlus = false,
                    type = "POINT_FORMAT_TYPE_AVERAGE_SCALE"
                )
        }

        // Positive values get a "+", e.g. "1,234.5" parses to 1234.5 and becomes "+" followed by
        // PriceFormatter's change-scale text; zero and negatives get no sign.
        @SuppressLint("SetTextI18n")
        fun applyPlValue(view: StockHeaderView, s: String?) {
            view.plValueView?.text =
                s.formatValue(showPlus = true, type = "POINT_FORMAT_TYPE_CHANGE_SCALE")
        }

        // Uses the default plus sign and default scale type, then appends "%", e.g. "2.5" becomes
        // "+" plus the formatted 2.5 plus "%".
        fun applyPlRate(view: StockHeaderView, s: String?) {
            view.plRateView?.text =
                s.formatValue(valueStr = "%")
        }

        // Reads the already formatted price text, so it must run after setPrice; price color comes
        // from the header's fullSub flag, or the null-flag color when the price shows "-".
        private fun applyPriceColors(view: StockHeaderView) {
            var color = PriceFormatter.colorForBoolean(view.mHeader?.fullSub)

            view.priceView?.setTextColor(
                if (view.priceView?.text?.toString() == "-") {
                    PriceFormatter.colorForBoolean(null)
                } else {
                    color
                }
            )
            // Value and rate share one color taken from the raw plValue string.
            color = PriceFormatter.changeColor(view.mHeader?.plValue)
            view.plValueView?.setTextColor(color)
            view.plRateView?.setTextColor(color)
        }

        fun cancelResetColor(view: StockHeaderView) {
            view.priceView?.removeCallbacks(view.resetColorTask)
        }

        // mHeader is assigned before the refresh because updateHeader reads it.
        fun bindHeader(view: StockHeaderView, header: StockHeader) {
            view.mHeader = header
            view.refreshViews()
        }

        // HEADER CONTROL
        fun updateHeader(view: StockHeaderView) {
            view.mHeader?.let { header ->
                view.setStockName(header.stockName.toStringOrDefault())
                view.setStockSubName("${header.stockCode.toStringOrDefault()} ${header.market?.exchange.toStringOrDefault()}")
                view.setDate(header.date)
                view.setPrice(header.price)
                view.setPLRate(header.plRate)
                view.setPLValue(header.plValue)
                // Kept last because it reads the text the setters above have just written.
                applyPriceColors(view)
            }
        }

        // Starts from toStringOrDefault; only non-blank text that parseValue accepts is
        // reformatted, and anything else keeps that fallback text.
        private fun String?.formatValue(
            showPlus: Boolean = true,
            valueStr: String? = null,
            type: String = "POINT_FORMAT_TYPE_DEFAULT"
        ): String {
            var value: String? = this.toStringOrDefault()
            (isNullOrBlank()).let {
                if (this != null && !it) {
                    this.parseValue()?.let { num ->
                        value =
                            ((if (num > 0 && showPlus) "+" else "") + PriceFormatter.formatByType(
                                num.toString(), type
                            ))
                    }
                }

                // The suffix is appended even when the value stayed as the fallback text.
                return if (valueStr != null) value.toString() + valueStr else value.toString()
            }
        }

        // Commas are stripped before the isNumeric check; null means the text was not accepted as a
        // number.
        private fun String.parseValue(): Double? = this.replace(",", "").let {
            if (it.isNumeric()) {
                return it.toDouble()
            }
            return null
        }
    }
}
