package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.CheckJrNisaRestrictedReleaseBefore

/**
 * Builds one CheckJrNisaRestrictedReleaseBefore via its parse; the object holds no state
 * between calls.
 */
internal object ThirdItemFromReader : Function1<ResponseReader, CheckJrNisaRestrictedReleaseBefore> {
  override fun invoke(reader: ResponseReader): CheckJrNisaRestrictedReleaseBefore =
      CheckJrNisaRestrictedReleaseBefore.parse(reader)
}
