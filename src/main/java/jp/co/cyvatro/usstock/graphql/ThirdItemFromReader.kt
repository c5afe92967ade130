package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CheckJrNisaRestrictedReleaseBefore

/**
 * Builds one CheckJrNisaRestrictedReleaseBefore via its fromReader; the object holds no state
 * between calls.
 */
internal object ThirdItemFromReader : Function1<o, CheckJrNisaRestrictedReleaseBefore> {
  override fun invoke(reader: o): CheckJrNisaRestrictedReleaseBefore =
      CheckJrNisaRestrictedReleaseBefore.fromReader(reader)
}
