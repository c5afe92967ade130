/*
 * Pairs a user-facing error message with how it is presented, as a toast or a dialog.
 */
package jp.co.cyvatro.usstock.network

data class ApiError(var type: ApiErrorType, val message: String)
