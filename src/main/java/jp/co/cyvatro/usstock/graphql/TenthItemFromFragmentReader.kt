package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.NisaLimit

/**
 * Passes TenthItemFromReader to reader.readObject and returns that result unchanged.
 */
internal object TenthItemFromFragmentReader : Function1<ResponseReader.ListItemReader, NisaLimit> {
  override fun invoke(reader: ResponseReader.ListItemReader): NisaLimit = reader.readObject(TenthItemFromReader)
}
