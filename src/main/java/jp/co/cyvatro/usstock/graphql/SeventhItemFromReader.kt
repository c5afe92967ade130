/*
 * Builds one CurrencyCashBalance from a ResponseReader via CurrencyCashBalance.parse, and
 * SeventhItemFromFragmentReader calls it once per list element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.CurrencyCashBalance

internal object SeventhItemFromReader : Function1<ResponseReader, CurrencyCashBalance> {
  override fun invoke(reader: ResponseReader): CurrencyCashBalance = CurrencyCashBalance.parse(reader)
}
