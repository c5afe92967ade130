/*
 * Writes a list of strings as an input list, one writeString call per element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.InputFieldWriter

class StringListWriter(private val items: List<String>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // An empty list writes no items.
        items.forEach {
            listItemWriter.writeString(it)
        }
    }
}
