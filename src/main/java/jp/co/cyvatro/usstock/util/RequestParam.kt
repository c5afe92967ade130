package jp.co.cyvatro.usstock.util

/**
 * リクエストに含めるべきパラメータ指定
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestParam(
        val name: String = ""
)
