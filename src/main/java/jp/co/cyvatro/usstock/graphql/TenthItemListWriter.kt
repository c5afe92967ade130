package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.p.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.NisaLimit

internal object TenthItemListWriter : Function2<List<NisaLimit?>?, b_2, Unit> {
  override fun invoke(items: List<NisaLimit?>?, listItemWriter: b_2) {
    // A null list makes no call; null entries pass null, in order.
    items?.forEach { listItemWriter.a(it?.marshaller()) }
  }
}
