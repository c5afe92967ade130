/*
 * Reads one CurrencyCashBalance element of a response list by handing SeventhItemFromReader to the
 * list item reader's readObject.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.CurrencyCashBalance

/**
 * Passes SeventhItemFromReader to reader.readObject and returns that result unchanged.
 */
internal object SeventhItemFromFragmentReader : Function1<ResponseReader.ListItemReader, CurrencyCashBalance> {
  /**
   * SeventhItemListWriter writes this element type back out.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): CurrencyCashBalance = reader.readObject(SeventhItemFromReader)
}
