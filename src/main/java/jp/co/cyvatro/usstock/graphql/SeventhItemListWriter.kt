package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.p.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CurrencyCashBalance

internal object SeventhItemListWriter : Function2<List<CurrencyCashBalance?>?, b_2, Unit> {
  override fun invoke(items: List<CurrencyCashBalance?>?, listItemWriter: b_2) {
    // A null list makes no call; null entries pass null, in order.
    items?.forEach { listItemWriter.a(it?.marshaller()) }
  }
}
