package jp.co.cyvatro.usstock.searchduration.input

import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2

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
) : j {
  override fun a(): f_2 = object : f_2 {
    override fun a(writer: g_2) {
      // Enums are sent as rawValue strings, so UNKNOWN__ goes out as the literal text "UNKNOWN__".
      writer.a("countryCode", countryCode.rawValue)
      writer.a("searchFunction", searchFunction.rawValue)
    }
  }
}
