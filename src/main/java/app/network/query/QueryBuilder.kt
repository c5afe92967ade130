/*
 * Builds a query string from name/value pairs, each side encoded with the given encoder or, if
 * there is none, with UTF-8 form encoding (a space becomes +). Null values become the text "null",
 * and an empty list yields null.
 */
package app.network.query

import app.ext.joined
import java.net.URLEncoder

object QueryBuilder {

    fun encode(str: String):String {
        return URLEncoder.encode(str, "UTF-8")
    }

    fun buildQuery(items: List<Pair<String, Any?>>, encoder: ((String)->String)?): String? {
        return if (items.isNotEmpty()) {
            items.map { t: Pair<String,Any?> ->
                if (encoder != null) {
                    "${encoder(t.first)}=${encoder(t.second.toString())}"
                } else {
                    "${encode(t.first)}=${encode(t.second.toString())}"
                }
            }.joined("&")
        } else {
            null
        }
    }
}
