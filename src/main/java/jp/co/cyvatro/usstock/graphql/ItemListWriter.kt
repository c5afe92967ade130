package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.p.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ScheduleCashBalance

internal object ItemListWriter : Function2<List<ScheduleCashBalance?>?, b_2, Unit> {
  /**
   * A null list makes no call at all; entries go out in list order.
   */
  override fun invoke(items: List<ScheduleCashBalance?>?, listItemWriter: b_2) {
    // Null entries are written as null items.
    items?.forEach { listItemWriter.a(it?.marshaller()) }
  }
}
