/*
 * Marks fields at runtime, visible to reflection; it carries no values.
 */
package jp.co.cyvatro.usstock.util

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestIgnoreParam
