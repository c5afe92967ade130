/*
 * Input object that wraps a PageInput and writes it as a nested object.
 */
package jp.co.cyvatro.usstock.searchduration.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("DEPRECATION")
/**
 * 主要指標一覧取得APIのリクエスト
 */
data class ListMajorIndicatorsRequest(
  /**
   * 主要指標一覧取得API用のページ
   */
  val page: PageInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // PageInput's own marshaller decides which of pageNum and pageSize appear inside "page".
      writer.writeObject("page", page.marshaller())
    }
  }
}
