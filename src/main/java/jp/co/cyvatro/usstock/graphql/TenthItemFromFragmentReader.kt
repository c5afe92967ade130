package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.NisaLimit

/**
 * Passes TenthItemFromReader to reader.a and returns that result unchanged.
 */
internal object TenthItemFromFragmentReader : Function1<b_2, NisaLimit> {
  override fun invoke(reader: b_2): NisaLimit = reader.a(TenthItemFromReader)
}
