/*
 * Immutable value holding the text content of one attention detail.
 */
package jp.co.cyvatro.usstock.attention.model

data class AttentionDetail(
    val content: String
)
