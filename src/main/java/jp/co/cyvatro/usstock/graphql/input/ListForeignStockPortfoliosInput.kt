/*
 * Serializes the request for listing foreign stock portfolios into GraphQL variables, with a
 * country code filter and a nested page object for paging.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * fstock.portfolio.ListForeignStockPortfolios のリクエストモデル
 *
 * @param countryCode 国コード
 * @param page ページネーションの指定
 */
data class ListForeignStockPortfoliosInput(
  val countryCode: Input<CountryCode> = Input.absent(),
  val page: Input<PageInput> = Input.absent()
) : InputType {
  /**
   * Only fields marked defined are written, so an absent field is left out rather than sent as
   * null.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      if (countryCode.defined) {
        it.writeString("countryCode", countryCode.value?.rawValue)
      }

      if (page.defined) {
        it.writeObject("page", page.value?.marshaller())
      }
    }
  }

  override fun toString(): String =
    "Input_fstock_portfolio_ListForeignStockPortfoliosRequest(countryCode=$countryCode, page=$page)"
}
