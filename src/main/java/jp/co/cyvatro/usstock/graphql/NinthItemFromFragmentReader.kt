package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.CashBalance

/**
 * Passes NinthItemFromReader to reader.readObject and returns that result unchanged.
 */
internal object NinthItemFromFragmentReader : Function1<ResponseReader.ListItemReader, CashBalance> {
  override fun invoke(reader: ResponseReader.ListItemReader): CashBalance = reader.readObject(NinthItemFromReader)
}
