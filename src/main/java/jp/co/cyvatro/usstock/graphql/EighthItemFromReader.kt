package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ForeignCashBalance

/**
 * Builds one ForeignCashBalance from the reader; the object holds no state.
 */
internal object EighthItemFromReader : Function1<o, ForeignCashBalance> {
  override fun invoke(reader: o): ForeignCashBalance = ForeignCashBalance.fromReader(reader)
}
