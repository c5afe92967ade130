/*
 * Serializes one held-security row into GraphQL input fields. Quantity, acquisition price and
 * exchange rate are sent as strings, and only the display order is sent as an integer.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * 保有銘柄等一覧
 */
data class PortfolioInput(
  /**
   * 国コード
   */
  val countryCode: Input<CountryCode> = Input.absent(),
  /**
   * 銘柄コード
   */
  val securitiesCode: Input<String> = Input.absent(),
  /**
   * 保有数量
   */
  val securitiesQuantity: Input<String> = Input.absent(),
  /**
   * 取得単価
   */
  val acquisitionPrice: Input<String> = Input.absent(),
  /**
   * 為替レート
   */
  val exchangeRate: Input<String> = Input.absent(),
  /**
   * 表示順
   */
  val displayNumber: Input<Int> = Input.absent()
) : InputType {
  /**
   * Each field is checked for defined on its own, so a caller can send any subset. Absent fields
   * are omitted, and a field defined as null is passed to the writer as null.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      if (countryCode.defined) {
        // The country enum is sent by its rawValue, and a defined null country gives null through
        // the safe call.
        it.writeString("countryCode", countryCode.value?.rawValue)
      }

      if (securitiesCode.defined) {
        it.writeString("securitiesCode", securitiesCode.value)
      }

      if (securitiesQuantity.defined) {
        it.writeString("securitiesQuantity", securitiesQuantity.value)
      }

      if (acquisitionPrice.defined) {
        it.writeString("acquisitionPrice", acquisitionPrice.value)
      }

      if (exchangeRate.defined) {
        it.writeString("exchangeRate", exchangeRate.value)
      }

      if (displayNumber.defined) {
        it.writeInt("displayNumber", displayNumber.value)
      }
    }
  }

  /**
   * The printed label differs from the class name.
   */
  override fun toString(): String =
    "Input_fstock_portfolio_PortfolioInput(countryCode=$countryCode, securitiesCode=$securitiesCode" +
      ", securitiesQuantity=$securitiesQuantity, acquisitionPrice=$acquisitionPrice, exchangeRate=$exchangeRate" +
      ", displayNumber=$displayNumber)"
}
