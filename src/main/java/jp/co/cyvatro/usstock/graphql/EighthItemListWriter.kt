package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.p.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ForeignCashBalance

internal object EighthItemListWriter : Function2<List<ForeignCashBalance?>?, b_2, Unit> {
  override fun invoke(items: List<ForeignCashBalance?>?, listItemWriter: b_2) {
    // A null list makes no call; null entries pass null, in order.
    items?.forEach { listItemWriter.a(it?.marshaller()) }
  }
}
