package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ScheduleCashBalance

/**
 * Passes ItemFromReader to reader.a and returns that result unchanged.
 */
internal object ItemFromFragmentReader : Function1<b_2, ScheduleCashBalance> {
  override fun invoke(reader: b_2): ScheduleCashBalance = reader.a(ItemFromReader)
}
