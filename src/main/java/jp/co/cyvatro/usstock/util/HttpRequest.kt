/*
 * Carries one HTTP request's fixed URL with a changeable body, method and cache policy, which a
 * builder fills in after construction.
 */
package jp.co.cyvatro.usstock.util

import core.shared.model.value.enums.IntValueEnum

// timeoutInterval is not stored
class HttpRequest(url: String, cachePolicy: CachePolicy, timeoutInterval: Double) {

    var body: ByteArray? = null
    /**
     * Replaced in init by the constructor's policy.
     */
    var cachePolicy: CachePolicy = CachePolicy.RELOAD_IGNORING_CACHE_DATA
    var method: String = "GET"
    val url: String

    init {
        this.url = url
        this.cachePolicy = cachePolicy
    }

    enum class CachePolicy(override val rawValue: Int) : IntValueEnum {
        RELOAD_IGNORING_CACHE_DATA(2),
        DEFAULT(-1),
        LOAD_CACHE_ONLY(3),
    }



}
