/*
 * Adapts a list of strings to Apollo's ListWriter, writing each item in order, so an empty list
 * writes no items.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.internal.InputFieldWriter

class StringListWriter(
  private val list: List<String>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    list.forEach { item ->
      listItemWriter.writeString(item)
    }
  }
}
