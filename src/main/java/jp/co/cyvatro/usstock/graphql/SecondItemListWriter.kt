/*
 * Writes a list of ForeignScheduleCashBalance through a ListItemWriter, with one writeObject call
 * per element in list order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ForeignScheduleCashBalance

internal object SecondItemListWriter : Function2<List<ForeignScheduleCashBalance?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<ForeignScheduleCashBalance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and null elements yield writeObject(null).
    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
