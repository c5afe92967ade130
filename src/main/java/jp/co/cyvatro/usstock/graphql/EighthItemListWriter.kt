/*
 * Writes ForeignCashBalance lists through a ListItemWriter, with one writeObject call per element
 * in list order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ForeignCashBalance

internal object EighthItemListWriter : Function2<List<ForeignCashBalance?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<ForeignCashBalance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element passes null to writeObject.
    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
