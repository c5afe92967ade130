/*
 * Presentation styles chosen by ErrorMapper: DIALOG for server failures, TOAST for client-side
 * codes.
 */
package jp.co.cyvatro.usstock.network

enum class ApiErrorType { TOAST, DIALOG }
