package app.ext

import jp.co.cyvatro.usstock.util.account.toStringOrDefault

/**
 * The plain-call form of Any?.toStringOrDefault, for callers that pass the value as an argument:
 * null or a blank string gives emptyValue, anything else its toString().
 */
fun toStringOrDefault(value: Any?, emptyValue: String = "-"): String = value.toStringOrDefault(emptyValue)
