package app.util2

import d.d.c.f_2
import d.d.c.g_2
import kotlin.reflect.KClass

object JsonUtil {

    fun <T : Any> fromJson2(jsonString: String, classOfT: KClass<T>): T {
        return f_2().a(jsonString, classOfT.java)
    }

    /**
     * A new configured instance is built on each call.
     */
    fun <T : Any> fromJsonLenient(jsonString: String, classOfT: KClass<T>): T {
        return g_2().run {
            // 128 = Modifier.TRANSIENT, 8 = Modifier.STATIC
            a(128, 8)
            a()
        }.a<T>(jsonString, classOfT.java)
    }

    /**
     * Only pretty printing goes through the configured builder; otherwise a plain instance is
     * used.
     */
    fun toJson2(obj:Any, prettyPrint: Boolean = false):String{
        if (prettyPrint) {
            return g_2().run {
                b()
                a()
            }.a(obj)
        }else {
            return f_2().a(obj)
        }

    }
}
