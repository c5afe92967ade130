/*
 * Holds the three optional filters for the new-order initial screen: country, security code and
 * buy/sell side. The marshaller writes each field only when its Input is defined, sending the two
 * enums as their rawValue strings.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * 新規発注初期表示入力項目
 */
class GetForeignStockCreatedOrderInitializationInput(
    /**
     * 国コード
     */
    val countryCode: Input<CountryCode> = Input.absent(),
    /**
     * 銘柄コード
     */
    val securitiesCode: Input<String> = Input.absent(),
    /**
     * 売買区分
     */
    val buySellCode: Input<BuySellType> = Input.absent()
)  : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (countryCode.defined) {
        // A defined but null country Input writes null through the safe call rather than failing.
        writer.writeString("countryCode", countryCode.value?.rawValue)
    }
    if (securitiesCode.defined) {
        writer.writeString("securitiesCode", securitiesCode.value)
    }
    if (buySellCode.defined) {
        writer.writeString("buySellCode", buySellCode.value?.rawValue)
    }

  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetForeignStockCreatedOrderInitializationInput) return false
    return countryCode == other.countryCode
    && securitiesCode == other.securitiesCode
    && buySellCode == other.buySellCode
  }

  /**
   * Combines the field hashes with multiplier 31 in field order, e.g. hashes 1, 2, 3 give
   * 31*(31*1+2)+3 = 1026; it uses the same fields equals compares.
   */
  override fun hashCode(): Int {
    var result = countryCode.hashCode()
    result = 31 * result + securitiesCode.hashCode()
    result = 31 * result + buySellCode.hashCode()
    return result
  }

  override fun toString(): String =
      "Input_fstock_order_GetForeignStockCreatedOrderInitializationRequest(countryCode=$countryCode, securitiesCode=$securitiesCode, buySellCode=$buySellCode)"
}
