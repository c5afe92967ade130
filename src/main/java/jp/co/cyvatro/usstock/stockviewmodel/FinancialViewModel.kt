/*
 * Builds a two-column financial comparison table for a stock and publishes it through fields a
 * view can bind to. updateStockData takes the first two rows of the page state as the left and
 * right periods and passes them to setColumns. setColumns puts a default ACTUAL item in place of
 * any missing side before buildRows runs. buildRows sets the update label and column headers, then
 * assembles fixed rows grouped into income statement, balance sheet and cash-flow sections. Each
 * value is formatted twice, first by formatNumber and then by formatValue according to the row's
 * flags, and rowItems is replaced as a whole.
 */
package jp.co.cyvatro.usstock.stockviewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.detail.state.PageState
import jp.co.cyvatro.usstock.enums.EstimateType
import jp.co.cyvatro.usstock.account.balance.fragment.FinancialDetailsItem
import jp.co.cyvatro.usstock.ui.finance.hasFlag
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean
import jp.co.cyvatro.usstock.stockmodel.FinanceRespItemBean
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.JsonHelper
import jp.co.cyvatro.usstock.util.account.text

class FinancialViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * Table rows in display order; buildRows clears and refills it on each successful call, so
     * bound observers see the whole table replaced.
     */
    val rowItems = ObservableArrayList<FinanceDetailBean>()
    val periodLabel = MutableLiveData<String>()
    val leftHeader = MutableLiveData<String>()
    val rightHeader = MutableLiveData<String>()

    /**
     * Last rows received from updateStockData, the only method that assigns it; it may hold fewer
     * than two entries.
     */
    var items = emptyList<FinanceRespItemBean>()
        private set
    fun updateStockData(stockFormatted: PageState) {
        val data = stockFormatted.chartState.rows
        items = data
        // getOrNull yields null past the end, so a single row gives a left period and a null
        // right, which setColumns then fills with a default.
        val left = items.getOrNull(0)
        val right = items.getOrNull(1)

        setColumns(left, right)
    }

    fun setColumns(left: FinanceRespItemBean?, right: FinanceRespItemBean?) {
        // A null side becomes a new ACTUAL item whose detail comes from JsonHelper, so from here
        // buildRows receives two items and a table is built even with no data.
        buildRows(left ?: FinanceRespItemBean(type = EstimateType.ACTUAL, detailItem = JsonHelper.fromJson(FinancialDetailsItem::class)), right ?: FinanceRespItemBean(type = EstimateType.ACTUAL, detailItem = JsonHelper.fromJson(FinancialDetailsItem::class)))
    }

    fun buildRows(left: FinanceRespItemBean?, right: FinanceRespItemBean?) {
        if (left == null || right == null) return
        val leftData = left.detailItem
        val rightData = right.detailItem
        // A null detailItem on either side aborts, leaving rowItems and the labels from the
        // previous call untouched.
        if (leftData == null || rightData == null) return

        // 更新日表示
        periodLabel.value = PriceFormatter.formatDate(leftData.updateDatetime)

        // 列ヘッダー
        leftHeader.value = "${DateUtil.convertDateString(leftData.periodEndDate ?: "", "yyyy/MM")} ${left.type.rawValue}"
        // A missing period end date is passed on as an empty string; each header is year/month
        // followed by the type's raw value, while the update label above comes from the left item
        // alone.
        rightHeader.value = "${DateUtil.convertDateString(rightData.periodEndDate ?: "", "yyyy/MM")} ${right.type.rawValue}"

        val rows = mutableListOf<FinanceDetailBean>()

        // 決算発表日
        val annLeft = leftData.originalAnnouncementDate?.let { PriceFormatter.formatDate(it) } ?: "----/--/--"
        // Unknown announcement dates show the placeholder rather than an empty cell.
        val annRight = rightData.originalAnnouncementDate?.let { PriceFormatter.formatDate(it) } ?: "----/--/--"
        // The first argument is the flag set read by formatValue; 68 is 64 + 4, with neither the
        // rate (256) nor the price (128) bit, so these text rows come back unchanged except that
        // null becomes an empty string.
        rows.add(FinanceDetailBean(68, true, "決算発表日", annLeft, annRight))
        // 連単区分
        rows.add(FinanceDetailBean(68, true, "連単区分", leftData.consolidatedType?.text(), rightData.consolidatedType?.text()))
        // 通貨コード
        rows.add(FinanceDetailBean(68, true, "金額の単位", leftData.currencyCode?.text(), rightData.currencyCode?.text()))

        // SECT 損益計算書
        rows.add(FinanceDetailBean(null, true, "損益計算書", null, null))
        // 売上高
        rows.add(FinanceDetailBean(136, true, "売上高", left = formatNumber(leftData.fvRtlrConv), right = formatNumber(rightData.fvRtlrConv)))
        // 成長率
        rows.add(FinanceDetailBean(264, false, "成長率", left = formatNumber(leftData.fvRtlrGrRate), right = formatNumber(rightData.fvRtlrGrRate)))
        // 営業利益
        rows.add(FinanceDetailBean(136, true, "営業利益", left = formatNumber(leftData.fvSopiConv), right = formatNumber(rightData.fvSopiConv)))
        // 成長率
        rows.add(FinanceDetailBean(264, false, "成長率", left = formatNumber(leftData.fvSopiGrRate), right = formatNumber(rightData.fvSopiGrRate)))
        // 利益率
        rows.add(FinanceDetailBean(264, false, "利益率", left = formatNumber(leftData.fvSopiPrRate), right = formatNumber(rightData.fvSopiPrRate)))
        // 経常利益
        rows.add(FinanceDetailBean(136, true, "経常利益", left = formatNumber(leftData.fvEibtConv), right = formatNumber(rightData.fvEibtConv)))
        // 成長率
        rows.add(FinanceDetailBean(264, false, "成長率", left = formatNumber(leftData.fvEibtGrRate), right = formatNumber(rightData.fvEibtGrRate)))
        // 利益率
        rows.add(FinanceDetailBean(264, false, "利益率", left = formatNumber(leftData.fvEibtPrRate), right = formatNumber(rightData.fvEibtPrRate)))
        // 当期純利益
        rows.add(FinanceDetailBean(136, true, "当期純利益", left = formatNumber(leftData.fvNincConv), right = formatNumber(rightData.fvNincConv)))
        // 成長率
        rows.add(FinanceDetailBean(264, false, "成長率", left = formatNumber(leftData.fvNincGrRate), right = formatNumber(rightData.fvNincGrRate)))
        // 利益率
        rows.add(FinanceDetailBean(264, false, "利益率", left = formatNumber(leftData.fvNincPrRate), right = formatNumber(rightData.fvNincPrRate)))

        // SECT 貸借対照表
        rows.add(FinanceDetailBean(null, true, "貸借対照表", null, null))

        // 流動資産
        rows.add(FinanceDetailBean(144, true, "流動資産", left = formatNumber(leftData.fvAtcaConv), right = formatNumber(rightData.fvAtcaConv)))
        // 成長率
        rows.add(FinanceDetailBean(272, false, "成長率", left = formatNumber(leftData.fvAtcaGrRate), right = formatNumber(rightData.fvAtcaGrRate)))
        // 固定資産
        rows.add(FinanceDetailBean(144, true, "固定資産", left = formatNumber(leftData.fvXltaConv), right = formatNumber(rightData.fvXltaConv)))
        // 成長率
        rows.add(FinanceDetailBean(272, false, "成長率", left = formatNumber(leftData.fvXltaGrRate), right = formatNumber(rightData.fvXltaGrRate)))
        // 資産合計
        rows.add(FinanceDetailBean(144, true, "資産合計", left = formatNumber(leftData.fvAtotConv), right = formatNumber(rightData.fvAtotConv)))
        // 成長率
        rows.add(FinanceDetailBean(272, false, "成長率", left = formatNumber(leftData.fvAtotGrRate), right = formatNumber(rightData.fvAtotGrRate)))

        // 流動負債
        rows.add(FinanceDetailBean(144, true, "流動負債", left = formatNumber(leftData.fvLtclConv), right = formatNumber(rightData.fvLtclConv)))
        // 成長率
        rows.add(FinanceDetailBean(272, false, "成長率", left = formatNumber(leftData.fvLtclGrRate), right = formatNumber(rightData.fvLtclGrRate)))
        // 固定負債
        rows.add(FinanceDetailBean(144, true, "固定負債", left = formatNumber(leftData.fvXltlConv), right = formatNumber(rightData.fvXltlConv)))
        // 成長率
        rows.add(FinanceDetailBean(272, false, "成長率", left = formatNumber(leftData.fvXltlGrRate), right = formatNumber(rightData.fvXltlGrRate)))
        // 負債合計
        rows.add(FinanceDetailBean(144, true, "負債合計", left = formatNumber(leftData.fvLtllConv), right = formatNumber(rightData.fvLtllConv)))
        // 成長率
        rows.add(FinanceDetailBean(272, false, "成長率", left = formatNumber(leftData.fvLtllGrRate), right = formatNumber(rightData.fvLtllGrRate)))

        // 純資産合計
        rows.add(FinanceDetailBean(144, true, "純資産合計", left = formatNumber(leftData.fvQtleConv), right = formatNumber(rightData.fvQtleConv)))
        // 成長率
        rows.add(FinanceDetailBean(272, false, "成長率", left = formatNumber(leftData.fvQtleGrRate), right = formatNumber(rightData.fvQtleGrRate)))

        // SECT CF計算書
        rows.add(FinanceDetailBean(null, true, "CF計算書", null, null))
        // 営業CF
        rows.add(FinanceDetailBean(160, true, "営業CF", left = formatNumber(leftData.fvOtloConv), right = formatNumber(rightData.fvOtloConv)))
        // 成長率
        rows.add(FinanceDetailBean(288, false, "成長率", left = formatNumber(leftData.fvOtloGrRate), right = formatNumber(rightData.fvOtloGrRate)))
        // 投資CF
        rows.add(FinanceDetailBean(160, true, "投資CF", left = formatNumber(leftData.fvItliConv), right = formatNumber(rightData.fvItliConv)))
        // 成長率
        rows.add(FinanceDetailBean(288, false, "成長率", left = formatNumber(leftData.fvItliGrRate), right = formatNumber(rightData.fvItliGrRate)))
        // 財務CF
        rows.add(FinanceDetailBean(160, true, "財務CF", left = formatNumber(leftData.fvFtlfConv), right = formatNumber(rightData.fvFtlfConv)))
        // 成長率
        rows.add(FinanceDetailBean(288, false, "成長率", left = formatNumber(leftData.fvFtlfGrRate), right = formatNumber(rightData.fvFtlfGrRate)))
        // フリーCF
        rows.add(FinanceDetailBean(160, true, "フリーCF", left = formatNumber(leftData.freeCf), right = formatNumber(rightData.freeCf)))
        // 成長率
        rows.add(FinanceDetailBean(288, false, "成長率", left = formatNumber(leftData.freeCfGrRate), right = formatNumber(rightData.freeCfGrRate)))
        // 数値の整形を実行
        rows.forEach { row ->
            val type = row.typeId
            // Section rows carry a null type, so they keep their null values and are not
            // formatted.
            if (type != null) {
                // 136, 144 and 160 are price rows (128 + 8, + 16, + 32); 264, 272 and 288 are rate
                // rows (256 + 8, + 16, + 32). Only 136 and 264 include 8, so an empty
                // income-statement value shows "-" or "-%", while the same gap in the other
                // sections shows an empty string.
                row.currentValue = formatValue(row.currentValue, type)
                row.appointValue = formatValue(row.appointValue, type)
            }
        }
        // Clearing then adding all rows replaces the table in two list changes instead of
        // comparing with the old rows.
        rowItems.clear()
        rowItems.addAll(rows)
    }


    /**
     * 数値のフォーマット
     * 256: 率（%付き）、128: 価格、8: 値が無い場合に「-」を表示
     */
    private fun formatValue(value: String?, flags: Int): String {
        // Rate is checked first, so a flag set with both 256 and 128 is formatted as a rate.
        var result = value
        if (hasFlag(flags, 256)) {
            // Rates get exactly two fraction digits before the percent sign is appended; when
            // formatting returns an empty string, flag 8 decides between "-%" and empty.
            val rate = formatNumber(value, 2)
            result = if (rate != "") "$rate%"
            else if (hasFlag(flags, 8)) "-%"
            else ""
        } else if (hasFlag(flags, 128)) {
            // Price decimals come from AppCacheStore.instance.pageSize, a shared setting read on
            // every call, so changing it alters later tables.
            result = formatNumber(value, AppCacheStore.instance.pageSize)
            if (result == "") {
                result = if (hasFlag(flags, 8)) "-" else ""
            }
        }
        // With neither 256 nor 128 set the input is returned as is, and null becomes an empty
        // string.
        return result ?: ""
    }

    /**
     * 数値整形
     */
    private fun formatNumber(
        input: String?,
        decimal: Int? = null
    ): String {
        // Without a decimal count the input keeps its own scale; with one, minimum and maximum
        // fraction digits are both set to it, fixing the digit count.
        return if (decimal == null) PriceFormatter.formatPreservingScale(input)
        else PriceFormatter.formatNumber(
            input, minFractionDigits = decimal,
            maxFractionDigits = decimal
        )
    }

    /**
     * No initial load; data arrives through updateStockData or setColumns.
     */
    override fun initData() {}
}
