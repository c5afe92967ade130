package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CashBalance

/**
 * Passes NinthItemFromReader to reader.a and returns that result unchanged.
 */
internal object NinthItemFromFragmentReader : Function1<b_2, CashBalance> {
  override fun invoke(reader: b_2): CashBalance = reader.a(NinthItemFromReader)
}
