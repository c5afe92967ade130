package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.ListForeignScheduleCashBalances

/**
 * Builds one ListForeignScheduleCashBalances via its fromReader; the object holds no state between
 * calls.
 */
internal object FifthItemFromReader : Function1<o, ListForeignScheduleCashBalances> {
  override fun invoke(reader: o): ListForeignScheduleCashBalances =
      ListForeignScheduleCashBalances.fromReader(reader)
}
