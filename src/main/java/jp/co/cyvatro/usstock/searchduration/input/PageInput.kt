package jp.co.cyvatro.usstock.searchduration.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("DEPRECATION")
/**
 * 主要指標一覧取得API用のページ
 */
data class PageInput(
  /**
   * ページ番号
   */
  val pageNum: Input<Int?> = Input.absent(),
  /**
   * ページサイズ
   */
  val pageSize: Input<Int?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Each key is written only when it is defined. When defined, its value is written even if
      // null.
      if (pageNum.defined) {
        writer.writeInt("pageNum", pageNum.value)
      }
      if (pageSize.defined) {
        writer.writeInt("pageSize", pageSize.value)
      }
    }
  }
}
