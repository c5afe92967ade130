/*
 * Builds the Apollo input object for listing foreign stock orders, and every filter defaults to
 * absent. marshaller() writes only the fields whose Input is defined, so absent filters are left
 * out of the request. A defined Input that holds null still passes null to the writer. Enum fields
 * are sent as their rawValue strings, and page is nested through its own marshaller.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ListForeignStockOrdersRequest(
  val countryCode: Input<CountryCode> = Input.absent(),
  val securitiesCode: Input<kotlin.String> = Input.absent(),
  val accountKind: Input<AccountType> = Input.absent(),
  val orderDateFrom: Input<kotlin.String> = Input.absent(),
  val orderDateTo: Input<kotlin.String> = Input.absent(),
  val orderDateType: Input<OrderDateType> = Input.absent(),
  val page: Input<PageInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The check is on defined rather than on the value being null, which keeps an omitted
        // filter apart from one set to null on purpose.
        if (countryCode.defined) {
          writer.writeString("countryCode", countryCode.value?.rawValue)
        }
        if (securitiesCode.defined) {
          writer.writeString("securitiesCode", securitiesCode.value)
        }
        if (accountKind.defined) {
          writer.writeString("accountKind", accountKind.value?.rawValue)
        }
        if (orderDateFrom.defined) {
          writer.writeString("orderDateFrom", orderDateFrom.value)
        }
        if (orderDateTo.defined) {
          writer.writeString("orderDateTo", orderDateTo.value)
        }
        if (orderDateType.defined) {
          writer.writeString("orderDateType", orderDateType.value?.rawValue)
        }
        if (page.defined) {
          // A page that is defined but holds null hands writeObject a null marshaller.
          writer.writeObject("page", page.value?.marshaller())
        }
      }
    }
  }

  override fun toString(): kotlin.String =
    "Input_fstock_order_ListForeignStockOrdersRequest(countryCode=$countryCode, securitiesCode=$securitiesCode, accountKind=$accountKind, orderDateFrom=$orderDateFrom, orderDateTo=$orderDateTo, orderDateType=$orderDateType, page=$page)"
}
