/*
 * Wraps an optional portfolio payload as an Apollo input object and writes it into the request
 * only when it was set.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input object: 外国株ポートフォリオ更新リクエストデータ。
 */
class UpdateForeignStockPortfolioInput(
    portfolio: Input<PortfolioInput> = Input.absent()
) : InputType {
    /**
     * 更新するポートフォリオのデータ。
     */
    val portfolio: Input<PortfolioInput> = portfolio

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // An absent Input writes no field at all; a defined Input holding null passes null to
            // writeObject, because value?.marshaller() then yields null.
            if (this@UpdateForeignStockPortfolioInput.portfolio.defined) writer.writeObject("portfolio", this@UpdateForeignStockPortfolioInput.portfolio.value?.marshaller())
        }
    }

    /**
     * Equality rests only on the portfolio Input, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateForeignStockPortfolioInput) return false
        if (portfolio != other.portfolio) return false
        return true
    }

    override fun hashCode(): Int {
        return portfolio.hashCode()
    }

    /**
     * The printed label is fixed text and differs from the Kotlin class name.
     */
    override fun toString(): String = "Input_fstock_portfolio_UpdateForeignStockPortfolioRequest(portfolio=$portfolio)"
}
