package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ForeignScheduleCashBalance

/**
 * Builds one ForeignScheduleCashBalance via its fromReader; the object holds no state.
 */
internal object SecondItemFromReader : Function1<o, ForeignScheduleCashBalance> {
  override fun invoke(reader: o): ForeignScheduleCashBalance =
      ForeignScheduleCashBalance.fromReader(reader)
}
