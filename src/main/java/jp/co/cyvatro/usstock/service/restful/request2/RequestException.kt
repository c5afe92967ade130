/*
 * An exception type with no message, cause or members of its own.
 */
package jp.co.cyvatro.usstock.service.restful.request2

class RequestException : Exception() {
}
