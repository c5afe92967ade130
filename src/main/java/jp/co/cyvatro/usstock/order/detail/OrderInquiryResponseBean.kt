/*
 * One page of order rows, the list possibly null, plus a next-page flag.
 */
package jp.co.cyvatro.usstock.order.detail

data class OrderInquiryResponseBean(
    val list: List<OrderInquiryItem>?,
    val hasNextPage: Boolean
)
