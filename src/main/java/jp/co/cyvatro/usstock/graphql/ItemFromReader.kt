/*
 * Builds one ScheduleCashBalance from a ResponseReader via ScheduleCashBalance.parse, and
 * ItemFromFragmentReader calls it once per list element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ScheduleCashBalance

internal object ItemFromReader : Function1<ResponseReader, ScheduleCashBalance> {
  override fun invoke(reader: ResponseReader): ScheduleCashBalance = ScheduleCashBalance.parse(reader)
}
