/*
 * Holds NISA buy-limit figures as display strings that default to a dash, plus enum raw values
 * defaulting to UNKNOWN__.
 */
package jp.co.cyvatro.usstock.account.beans

import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.NisaAccountType

data class NisaLimit(
    val nisaBuyLimitAmount: String? = "-",
    val nisaBuyLimitStop: String? = "-",
    val nisaBuyYear: String? = "-",
    val nisaType: String = NisaAccountType.UNKNOWN__.rawValue,
    val accountKind: String = AccountType.UNKNOWN__.rawValue,
)
