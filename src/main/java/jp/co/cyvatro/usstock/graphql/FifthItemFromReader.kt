package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ListForeignScheduleCashBalances

/**
 * Builds one ListForeignScheduleCashBalances via its parse; the object holds no state between
 * calls.
 */
internal object FifthItemFromReader : Function1<ResponseReader, ListForeignScheduleCashBalances> {
  override fun invoke(reader: ResponseReader): ListForeignScheduleCashBalances =
      ListForeignScheduleCashBalances.parse(reader)
}
