package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CurrencyCashBalance

/**
 * Builds one CurrencyCashBalance from the reader; the object holds no state.
 */
internal object SeventhItemFromReader : Function1<o, CurrencyCashBalance> {
  override fun invoke(reader: o): CurrencyCashBalance = CurrencyCashBalance.fromReader(reader)
}
