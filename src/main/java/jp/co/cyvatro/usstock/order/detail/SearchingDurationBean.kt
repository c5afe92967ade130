/*
 * Search range of from and to date strings plus a past-years count.
 */
package jp.co.cyvatro.usstock.order.detail

data class SearchingDurationBean(val searchDateFrom: String? = "", val searchDateTo: String? = "", val pastYears: Int? = 0)
