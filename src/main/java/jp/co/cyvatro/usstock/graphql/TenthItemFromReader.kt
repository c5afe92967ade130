package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.NisaLimit

/**
 * Builds one NisaLimit from the reader; the object holds no state.
 */
internal object TenthItemFromReader : Function1<o, NisaLimit> {
  override fun invoke(reader: o): NisaLimit = NisaLimit.fromReader(reader)
}
