/*
 * Converts between JSON text and objects with Gson, building a new Gson on every call. toJson2
 * writes indented multi-line text when prettyPrint is true and compact text otherwise.
 */
package app.util2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.reflect.KClass

object JsonUtil {

    fun <T : Any> fromJson2(jsonString: String, classOfT: KClass<T>): T {
        return Gson().fromJson(jsonString, classOfT.java)
    }

    fun <T : Any> fromJsonLenient(jsonString: String, classOfT: KClass<T>): T {
        return GsonBuilder().run {
            // 128 = Modifier.TRANSIENT, 8 = Modifier.STATIC
            excludeFieldsWithModifiers(128, 8)
            create()
        }.fromJson<T>(jsonString, classOfT.java)
    }

    fun toJson2(obj:Any, prettyPrint: Boolean = false):String{
        if (prettyPrint) {
            return GsonBuilder().run {
                setPrettyPrinting()
                create()
            }.toJson(obj)
        }else {
            return Gson().toJson(obj)
        }

    }
}
