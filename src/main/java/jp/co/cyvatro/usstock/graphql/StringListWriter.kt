/*
 * Writes a list of strings as an Apollo input list argument, in list order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.InputFieldWriter

class StringListWriter(val items: List<String>): InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        items.forEach {
            listItemWriter.writeString(it)
        }
    }
}
