package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ForeignScheduleCashBalance

/**
 * Passes SecondItemFromReader to reader.a and returns that result unchanged.
 */
internal object SecondItemFromFragmentReader : Function1<b_2, ForeignScheduleCashBalance> {
  override fun invoke(reader: b_2): ForeignScheduleCashBalance = reader.a(SecondItemFromReader)
}
