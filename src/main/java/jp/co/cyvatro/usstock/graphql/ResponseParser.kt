/*
 * Maps a whole GetScheduleCashBalanceListQuery response into its Data by delegating to Data.parse;
 * the class has no fields, so one instance can be reused.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery.Data

class ResponseParser : ResponseFieldMapper<Data> {
  /**
   * Whatever Data.parse returns is passed back as is.
   */
  override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
}
