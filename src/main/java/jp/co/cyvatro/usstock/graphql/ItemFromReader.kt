package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ScheduleCashBalance

/**
 * Builds one ScheduleCashBalance from the reader; the object holds no state between calls.
 */
internal object ItemFromReader : Function1<o, ScheduleCashBalance> {
  override fun invoke(reader: o): ScheduleCashBalance = ScheduleCashBalance.fromReader(reader)
}
