package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CheckMarginAccountOpen

/**
 * Builds one CheckMarginAccountOpen from the reader; the object holds no state.
 */
internal object FourthItemFromReader : Function1<o, CheckMarginAccountOpen> {
  override fun invoke(reader: o): CheckMarginAccountOpen = CheckMarginAccountOpen.fromReader(reader)
}
