/*
 * Writes a list of ScheduleCashBalance through a ListItemWriter, calling writeObject with each
 * element's marshaller in list order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ScheduleCashBalance

internal object ItemListWriter : Function2<List<ScheduleCashBalance?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * A null list produces no writeObject calls at all.
   */
  override fun invoke(items: List<ScheduleCashBalance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null entries are written as null items.
    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
