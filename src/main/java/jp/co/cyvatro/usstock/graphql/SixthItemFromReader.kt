/*
 * Builds one ListScheduleCashBalances from a ResponseReader by delegating to
 * ListScheduleCashBalances.parse, and the object keeps no state between calls.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ListScheduleCashBalances

internal object SixthItemFromReader : Function1<ResponseReader, ListScheduleCashBalances> {
  override fun invoke(reader: ResponseReader): ListScheduleCashBalances = ListScheduleCashBalances.parse(
      reader)
}
