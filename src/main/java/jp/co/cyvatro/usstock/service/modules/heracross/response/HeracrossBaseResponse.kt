/*
 * Base response exposing a nullable result string that only this class itself can assign.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.response

open class HeracrossBaseResponse {
    var result: String? = null
        private set
}
