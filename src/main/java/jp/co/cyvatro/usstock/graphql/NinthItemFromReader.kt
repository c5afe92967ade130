/*
 * Builds one CashBalance from a ResponseReader via CashBalance.parse, and
 * NinthItemFromFragmentReader applies it to each list element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.CashBalance

internal object NinthItemFromReader : Function1<ResponseReader, CashBalance> {
  override fun invoke(reader: ResponseReader): CashBalance = CashBalance.parse(reader)
}
