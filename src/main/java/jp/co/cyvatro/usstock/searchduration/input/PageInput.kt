package jp.co.cyvatro.usstock.searchduration.input

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2

@Suppress("DEPRECATION")
/**
 * 主要指標一覧取得API用のページ
 */
data class PageInput(
  /**
   * ページ番号
   */
  val pageNum: i<Int?> = i.c.a(),
  /**
   * ページサイズ
   */
  val pageSize: i<Int?> = i.c.a()
) : j {
  override fun a(): f_2 = object : f_2 {
    override fun a(writer: g_2) {
      // Each key is written only when its b flag is true. When b is true, a is written even if
      // null.
      if (pageNum.b) {
        writer.a("pageNum", pageNum.a)
      }
      if (pageSize.b) {
        writer.a("pageSize", pageSize.a)
      }
    }
  }
}
