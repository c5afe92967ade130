package com.apollographql.apollo.api.t.r

import kotlin.jvm.JvmStatic

object j {
  // Recursively writes maps, lists and scalar values to the writer.
  @JvmStatic
  fun a(jsonValue: Any?, jsonWriter: h_2) {
    when {
      jsonValue == null -> {
        jsonWriter.p()
      }
      jsonValue is Map<*, *> -> {
        jsonWriter.beginObject()
        for ((key, value) in jsonValue) {
          jsonWriter.c(key.toString())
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
        jsonWriter.a(jsonValue)
      }
      jsonValue is Number -> {
        jsonWriter.a(jsonValue)
      }
      else -> {
        // Any other type, such as a String or an enum, falls back to its toString() text.
        jsonWriter.d(jsonValue.toString())
      }
    }
  }
}
