package jp.co.cyvatro.usstock.searchduration.input

import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2

@Suppress("DEPRECATION")
/**
 * 主要指標一覧取得APIのリクエスト
 */
data class ListMajorIndicatorsRequest(
  /**
   * 主要指標一覧取得API用のページ
   */
  val page: PageInput
) : j {
  override fun a(): f_2 = object : f_2 {
    override fun a(writer: g_2) {
      // The page is written as a nested object through PageInput's own a() writer.
      writer.a("page", page.a())
    }
  }
}
