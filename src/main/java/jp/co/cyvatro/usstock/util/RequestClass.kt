package jp.co.cyvatro.usstock.util

/**
 * リクエスト本体
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestClass
