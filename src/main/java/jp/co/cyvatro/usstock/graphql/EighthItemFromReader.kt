/*
 * Builds one ForeignCashBalance from a ResponseReader via ForeignCashBalance.parse, and
 * EighthItemFromFragmentReader calls it once per list element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ForeignCashBalance

internal object EighthItemFromReader : Function1<ResponseReader, ForeignCashBalance> {
  override fun invoke(reader: ResponseReader): ForeignCashBalance = ForeignCashBalance.parse(reader)
}
