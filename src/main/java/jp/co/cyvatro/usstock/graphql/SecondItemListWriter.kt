package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.p.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ForeignScheduleCashBalance

internal object SecondItemListWriter : Function2<List<ForeignScheduleCashBalance?>?, b_2, Unit> {
  override fun invoke(items: List<ForeignScheduleCashBalance?>?, listItemWriter: b_2) {
    // A null list makes no call; a null entry passes null, in order.
    items?.forEach { listItemWriter.a(it?.marshaller()) }
  }
}
