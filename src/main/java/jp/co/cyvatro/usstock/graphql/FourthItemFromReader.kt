/*
 * Builds one CheckMarginAccountOpen from a ResponseReader by delegating to
 * CheckMarginAccountOpen.parse, and the object keeps no state between calls.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.CheckMarginAccountOpen

internal object FourthItemFromReader : Function1<ResponseReader, CheckMarginAccountOpen> {
  override fun invoke(reader: ResponseReader): CheckMarginAccountOpen = CheckMarginAccountOpen.parse(reader)
}
