/*
 * Input object for the duration query that pairs a country code with a search function and writes
 * both as plain strings.
 */
package jp.co.cyvatro.usstock.searchduration.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("DEPRECATION")
/**
 * 検索期間取得APIのリクエスト
 */
data class GetSearchingDurationRequest(
  /**
   * 国コード
   */
  val countryCode: CountryCode,
  /**
   * 機能
   */
  val searchFunction: SearchFunction
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Enums are sent by rawValue, so UNKNOWN__ would go out as the string "UNKNOWN__".
      writer.writeString("countryCode", countryCode.rawValue)
      writer.writeString("searchFunction", searchFunction.rawValue)
    }
  }
}
