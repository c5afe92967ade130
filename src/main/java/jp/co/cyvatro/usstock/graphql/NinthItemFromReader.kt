package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CashBalance

/**
 * Builds one CashBalance from the reader; the object holds no state.
 */
internal object NinthItemFromReader : Function1<o, CashBalance> {
  override fun invoke(reader: o): CashBalance = CashBalance.fromReader(reader)
}
