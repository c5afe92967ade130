/*
 * Turns a list of GraphQL errors into a single ApiError for display, reading statusCode and
 * errorCode from each error's extensions. Any 5xx wins and yields a dialog with a fixed message.
 * Otherwise the 4xx error codes are looked up in AppCacheStore and joined into a toast. The object
 * also holds a lazily filled map from time-zone abbreviations to zone IDs.
 */
package jp.co.cyvatro.usstock.network.graphql

import android.annotation.SuppressLint
import com.apollographql.apollo.api.Error
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.network.ApiError
import jp.co.cyvatro.usstock.network.ApiErrorType
import jp.co.cyvatro.usstock.util.ApiPathFilter
import jp.co.cyvatro.usstock.util.AppCacheStore

internal object ErrorMapper {

    @SuppressLint("UseSparseArrays")
    private val timeZones: HashMap<String, String> = HashMap()

    /**
     * The map is filled on the first call and the same mutable instance is returned every time.
     */
    fun getTimeZones(): HashMap<String, String> {
        if (timeZones.isEmpty()) {
            timeZones["JST"] = "Asia/Tokyo"
            timeZones["EST"] = "America/New_York"
            timeZones["HKT"] = "Asia/Hong_Kong"
            timeZones["KST"] = "Asia/Seoul"
            timeZones["MSK"] = "Europe/Moscow"
            timeZones["WIT"] = "Asia/Jayapura"
            timeZones["SGT"] = "Asia/Singapore"
            timeZones["ICT"] = "Asia/Bangkok"
            timeZones["MYT"] = "Asia/Kuala_Lumpur"
        }
        return timeZones
    }

    fun toApiError(errors: List<@JvmSuppressWildcards Error>): ApiError? {
        // Keys are status codes, so a later error with the same status overwrites the earlier
        // error code.
        val error4xx = HashMap<String?, String>()
        val error5xx = HashMap<String?, String>()
        val otherError = HashMap<String?, String>()
        for (f in errors) {
            // The cast only checks that extensions is a HashMap; any other type gives null and the
            // error is skipped.
            val e = f.customAttributes["extensions"] as? HashMap<String, Any>
            // Errors lacking extensions, or lacking both statusCode and errorCode, are ignored.
            if (e != null && e.isNotEmpty() && (e["statusCode"] != null || e["errorCode"] != null)) {
                val statusCode = e["statusCode"].toString()
                if (StockConstants.code4xxRegex.matches(statusCode)) {
                    val errorCode = e["errorCode"] as? String
                    // A 404 is reported only when its path is not whitelisted by ApiPathFilter.
                    if (statusCode == "404") {
                        val path = f.customAttributes["path"]
                        if (!hasValidPath(path)) {
                            error4xx[statusCode] = errorCode.toString()
                        }
                    } else {
                        error4xx[statusCode] = errorCode.toString()
                    }
                } else if (StockConstants.code5xxRegex.matches(statusCode)) {
                    // A 5xx dominates: the 4xx and other codes collected so far are discarded.
                    error5xx[statusCode] = "E_0002"
                    error4xx.clear()
                    otherError.clear()
                } else {
                    otherError[statusCode] = "E_0001"
                }
            }
        }
        if (error5xx.isNotEmpty()) {
            return ApiError(
                ApiErrorType.DIALOG,
                "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"
            )
        }
        // When 4xx codes exist, their joined messages become a toast.
        if (error4xx.isNotEmpty()) {
            joinMessages(error4xx)?.let { msg ->
                return ApiError(ApiErrorType.TOAST, msg)
            }
        } else {
            ApiError(
                ApiErrorType.TOAST,
                "\u901a\u4fe1\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\n\u96fb\u6ce2\u72b6\u614b\u306e\u826f\u3044\u3068\u3053\u308d\u3067\u518d\u5ea6\u3054\u78ba\u8a8d\u3044\u305f\u3060\u304f\u304b\u3001\u6642\u9593\u3092\u304a\u3044\u3066\u304b\u3089\u518d\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002"
            )
        }
        // With no 5xx or 4xx codes, for example an empty list or only other statuses, no ApiError
        // is produced.
        return null
    }

    private fun joinMessages(error4xx: HashMap<String?, String>): String? {
        if (error4xx.isEmpty()) return null
        var message = StringBuilder()
        var i = 0
        if (error4xx.size > 0) {
            for (s in error4xx.entries) {
                // A 400 entry short-circuits, and only its message is returned. Otherwise messages
                // are joined by newlines with none after the last; for example, codes 401 and 403
                // give "m1\nm2", in HashMap iteration order.
                if (s.key == "400") {
                    return AppCacheStore.getMessageForCode(s.value)
                }
                var suffix = "\n"
                if (i == error4xx.size - 1) {
                    suffix = ""
                }
                message.append(AppCacheStore.getMessageForCode(s.value) + suffix)
                i++
            }
        }
        return message.toString()
    }

    /**
     * A path that is not a list, or is an empty list, is checked through its toString(). A list
     * passes if any String element is whitelisted. A null path counts as not valid.
     */
    private fun hasValidPath(path: Any?): Boolean {
        val pathArray = path as? ArrayList<*>
        if (pathArray == null || pathArray.isEmpty()) {
            return path != null && ApiPathFilter.isWhitelisted(
                path.toString()
            )
        } else {
            for (pathString in pathArray) {
                if (pathString is String && ApiPathFilter.isWhitelisted(pathString)) {
                    return true
                }
            }
        }
        return false
    }
}
