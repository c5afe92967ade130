package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ListScheduleCashBalances

/**
 * Builds one ListScheduleCashBalances from the reader; the object holds no state.
 */
internal object SixthItemFromReader : Function1<o, ListScheduleCashBalances> {
  override fun invoke(reader: o): ListScheduleCashBalances = ListScheduleCashBalances.fromReader(
      reader)
}
