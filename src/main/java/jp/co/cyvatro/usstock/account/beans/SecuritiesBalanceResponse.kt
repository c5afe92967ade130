/*
 * Holds one page of securities balance rows, whether a next page exists, and the checkJrNisaOpened
 * flag; all default to empty or false.
 */
package jp.co.cyvatro.usstock.account.beans

data class SecuritiesBalanceResponse(
	val list: List<SecuritiesBalanceBean> =   arrayListOf(),//証券情報
	val hasNextPage: Boolean = false,//次ページ有無
	val checkJrNisaOpened: Boolean = false
){
	override fun toString(): String {
		return "SecuritiesBalanceResponseBean(list=$list, hasNextPage=$hasNextPage, checkJrNisaOpened=$checkJrNisaOpened)"
	}
}
