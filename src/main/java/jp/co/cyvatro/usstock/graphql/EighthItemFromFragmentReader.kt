package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ForeignCashBalance

/**
 * Passes EighthItemFromReader to reader.a and returns that result unchanged.
 */
internal object EighthItemFromFragmentReader : Function1<b_2, ForeignCashBalance> {
  override fun invoke(reader: b_2): ForeignCashBalance = reader.a(EighthItemFromReader)
}
