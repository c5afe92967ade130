/*
 * Wraps an optional portfolio so it can be sent as GraphQL input: the marshaller writes the nested
 * object only when it was supplied, and equals, hashCode and toString all rest on that one Input
 * field.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * GraphQL input object for creating a foreign stock portfolio.
 */
public class CreateForeignStockPortfolioRequest(
  public val portfolio: Input<PortfolioInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (portfolio.defined) {
      // An absent input writes nothing, while a defined input holding null passes null in place of
      // the nested marshaller.
      writer.writeObject("portfolio", portfolio.value?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateForeignStockPortfolioRequest) return false
    return portfolio == other.portfolio
  }

  override fun hashCode(): Int = portfolio.hashCode()

  override fun toString(): String =
      "Input_fstock_portfolio_CreateForeignStockPortfolioRequest(portfolio=$portfolio)"
}
