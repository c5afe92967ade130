/*
 * Builds one NisaLimit from a ResponseReader via NisaLimit.parse, and TenthItemFromFragmentReader
 * applies it per list element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.NisaLimit

internal object TenthItemFromReader : Function1<ResponseReader, NisaLimit> {
  override fun invoke(reader: ResponseReader): NisaLimit = NisaLimit.parse(reader)
}
