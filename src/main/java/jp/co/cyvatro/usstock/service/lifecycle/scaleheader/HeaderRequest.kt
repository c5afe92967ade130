/*
 * Mutable request with a URL and a tag, where equality and hash code use only the URL, so same URL
 * with different tags compares equal.
 */
package jp.co.cyvatro.usstock.service.lifecycle.scaleheader

class HeaderRequest {

    var url: String? = null

    var tag: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Checks the exact class, so a subclass instance never equals a HeaderRequest.
        if (other == null || other.javaClass != HeaderRequest::class.java) {
            return false
        }

        val otherRequest = other as HeaderRequest

        return this.url == otherRequest.url
    }

    override fun hashCode(): Int {
        // A null URL hashes to 0, and two requests with null URLs are equal.
        return url?.hashCode() ?: 0
    }

    companion object {
        fun create(): HeaderRequest {
            return HeaderRequest()
        }
    }
}
