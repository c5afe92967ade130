package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ForeignScheduleCashBalance

/**
 * Builds one ForeignScheduleCashBalance via its parse; the object holds no state.
 */
internal object SecondItemFromReader : Function1<ResponseReader, ForeignScheduleCashBalance> {
  override fun invoke(reader: ResponseReader): ForeignScheduleCashBalance =
      ForeignScheduleCashBalance.parse(reader)
}
