/*
 * Reads one ScheduleCashBalance element of a response list by handing ItemFromReader to the list
 * item reader's readObject.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.ScheduleCashBalance

/**
 * Passes ItemFromReader to reader.readObject and returns that result unchanged.
 */
internal object ItemFromFragmentReader : Function1<ResponseReader.ListItemReader, ScheduleCashBalance> {
  /**
   * ItemListWriter writes this element type back out.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ScheduleCashBalance = reader.readObject(ItemFromReader)
}
