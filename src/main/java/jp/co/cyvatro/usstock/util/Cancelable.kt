package jp.co.cyvatro.usstock.util

/**
 * リクエストがキャンセル可能か否か定義
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cancelable
