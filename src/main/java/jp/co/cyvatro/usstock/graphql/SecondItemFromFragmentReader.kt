/*
 * Reads one ForeignScheduleCashBalance element of a response list by handing SecondItemFromReader
 * to the list item reader's readObject.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ForeignScheduleCashBalance

/**
 * Passes SecondItemFromReader to reader.readObject and returns that result unchanged.
 */
internal object SecondItemFromFragmentReader : Function1<ResponseReader.ListItemReader, ForeignScheduleCashBalance> {
  /**
   * SecondItemListWriter writes this element type back out.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ForeignScheduleCashBalance = reader.readObject(SecondItemFromReader)
}
