package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.p.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CashBalance

internal object NinthItemListWriter : Function2<List<CashBalance?>?, b_2, Unit> {
  override fun invoke(items: List<CashBalance?>?, listItemWriter: b_2) {
    // A null list makes no call; null entries pass null, in order.
    items?.forEach { listItemWriter.a(it?.marshaller()) }
  }
}
