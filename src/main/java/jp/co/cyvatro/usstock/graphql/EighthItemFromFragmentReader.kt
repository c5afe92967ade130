/*
 * Reads one ForeignCashBalance element of a response list by handing EighthItemFromReader to the
 * list item reader's readObject.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ForeignCashBalance

/**
 * Passes EighthItemFromReader to reader.readObject and returns that result unchanged.
 */
internal object EighthItemFromFragmentReader : Function1<ResponseReader.ListItemReader, ForeignCashBalance> {
  /**
   * EighthItemListWriter writes this element type back out.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ForeignCashBalance = reader.readObject(EighthItemFromReader)
}
