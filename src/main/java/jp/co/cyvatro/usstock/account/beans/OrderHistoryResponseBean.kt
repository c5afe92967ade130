/*
 * One page of order-history items, possibly null, with a flag for further pages.
 */
package jp.co.cyvatro.usstock.account.beans

data class OrderHistoryResponseBean(
    val list: List<OrderHistoryItemBean>?,
    val hasNextPage: Boolean,
)
