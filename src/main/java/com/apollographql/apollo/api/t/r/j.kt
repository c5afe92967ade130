/*
 * Serializes an arbitrary tree of maps, lists and scalars into a JsonWriter by recursing through
 * containers and emitting leaves directly.
 */
package com.apollographql.apollo.api.t.r

import com.apollographql.apollo.api.internal.json.JsonWriter
import kotlin.jvm.JvmStatic

object j {
  // Recursively writes maps, lists and scalar values to the writer.
  @JvmStatic
  fun a(jsonValue: Any?, jsonWriter: JsonWriter) {
    when {
      jsonValue == null -> {
        jsonWriter.nullValue()
      }
      jsonValue is Map<*, *> -> {
        jsonWriter.beginObject()
        // Keys of any type become names through toString, so a null key is written as the name
        // "null".
        for ((key, value) in jsonValue) {
          jsonWriter.name(key.toString())
          a(value, jsonWriter)
        }
        jsonWriter.endObject()
      }
      jsonValue is List<*> -> {
        jsonWriter.beginArray()
        for (t in jsonValue) {
          a(t, jsonWriter)
        }
        jsonWriter.endArray()

      }
      jsonValue is Boolean -> {
        jsonWriter.value(jsonValue)
      }
      jsonValue is Number -> {
        jsonWriter.value(jsonValue)
      }
      else -> {
        // Any other type, such as a String or enum, is written as a JSON string of its toString
        // text.
        jsonWriter.value(jsonValue.toString())
      }
    }
  }
}
