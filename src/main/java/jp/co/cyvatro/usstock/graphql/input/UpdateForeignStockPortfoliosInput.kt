/*
 * Builds the input for updating foreign stock portfolios for a country. Unlike the other inputs,
 * its fields are public constructor properties. The marshaller writes the country's rawValue and,
 * when the list is defined, hands the writer a PortfolioListWriter that emits each PortfolioInput
 * through that item's own marshaller in list order.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * portfolio_UpdateForeignStockPortfoliosRequest用Input
 *
 * @property countryCode 国コード
 * @property portfolios ポートフォリオ情報
 */
class UpdateForeignStockPortfoliosInput(
    val countryCode: Input<CountryCode> = Input.absent(),
    val portfolios: Input<List<PortfolioInput?>?> = Input.absent()
) : InputType {

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (countryCode.defined) {
            writer.writeString("countryCode", (countryCode.value)?.rawValue)
        }
        if (portfolios.defined) {
            // A defined but null list passes null to writeList instead of building a
            // PortfolioListWriter.
            writer.writeList(KEY_PORTFOLIOS, portfolios.value?.let { PortfolioListWriter(it) })
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is UpdateForeignStockPortfoliosInput && this.countryCode == other.countryCode && this.portfolios == other.portfolios
    }

    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + this.countryCode.hashCode()
        result = result * 31 + this.portfolios.hashCode()
        return result
    }

    override fun toString(): String {
        return "$TYPE_NAME(countryCode=${this.countryCode}, portfolios=${this.portfolios})"
    }

    /**
     * Writes items in list order; a null entry is written as a null object rather than skipped, so
     * positions match the source list.
     */
    private class PortfolioListWriter(private val portfolios: List<PortfolioInput?>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (portfolio in portfolios) {
                listItemWriter.writeObject(portfolio?.marshaller())
            }
        }
    }

    companion object {
        private const val TYPE_NAME: String = "Input_fstock_portfolio_UpdateForeignStockPortfoliosRequest"
        private val KEY_PORTFOLIOS: String = "portfolios"
    }
}
