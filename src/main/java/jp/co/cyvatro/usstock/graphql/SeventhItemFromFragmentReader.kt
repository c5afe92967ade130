package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.o.b_2
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.CurrencyCashBalance

/**
 * Passes SeventhItemFromReader to reader.a and returns that result unchanged.
 */
internal object SeventhItemFromFragmentReader : Function1<b_2, CurrencyCashBalance> {
  override fun invoke(reader: b_2): CurrencyCashBalance = reader.a(SeventhItemFromReader)
}
