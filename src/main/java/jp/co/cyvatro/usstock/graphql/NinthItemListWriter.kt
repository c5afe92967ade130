/*
 * Writes a list of CashBalance through a ListItemWriter, with one writeObject call per element in
 * list order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.CashBalance

internal object NinthItemListWriter : Function2<List<CashBalance?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<CashBalance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element yields writeObject(null).
    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
