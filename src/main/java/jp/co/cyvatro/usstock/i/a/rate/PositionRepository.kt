/*
 * Loads per-date buying power and settlement cash for the GENERAL and JR_NISA accounts and turns
 * the GraphQL query data into the bean types the account screens use. The USD balances are
 * formatted with formatByType, and the yen balances with formatPreservingScale plus
 * toStringOrDefault. The lists are then checked against loadMaxCount. Each list that is kept is
 * padded with blank rows up to exactly loadMaxCount, or both lists are set to null when a required
 * list is empty or too long. Which lists are required depends on the restrictedReleaseBefore flag,
 * and the result keeps the query's errors next to the built bean.
 */
package jp.co.cyvatro.usstock.i.a.rate

import jp.co.cyvatro.usstock.account.beans.BuyingPowerResponseBean
import jp.co.cyvatro.usstock.account.beans.CashBalance
import jp.co.cyvatro.usstock.account.beans.ForeignCashBalance
import jp.co.cyvatro.usstock.account.beans.ForeignScheduleCashBalance
import jp.co.cyvatro.usstock.account.beans.ListScheduleCashBalances
import jp.co.cyvatro.usstock.account.beans.NisaLimit
import jp.co.cyvatro.usstock.account.beans.ScheduleCashBalance
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.NisaAccountType
import jp.co.cyvatro.usstock.trade.query.UsStockQueryRepository
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.formatWithPattern
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ポジションデータ（買付可能額など）を取得するリポジトリのクラスです。
 */
class PositionRepository {

    /**
     * 税区分ごとに、各日付における買付可能額と売却受渡金を取得します。
     *
     * @param loadMaxCount 取得する最大件数
     * @return 税区分ごとの買付可能額と売却受渡金
     */
    suspend fun loadScheduleCashBalances(loadMaxCount: Int): ApiResult<BuyingPowerResponseBean> {
        // The whole fetch and mapping runs on Dispatchers.IO, so the caller only suspends and its
        // own dispatcher is never blocked by the query.
        return withContext(Dispatchers.IO) {

            // The query result can carry success data and errors at the same time; both are passed
            // on unchanged at the end.
            val queryResult = UsStockQueryRepository.fetchScheduleCashBalances(loadMaxCount)

            // When getSuccessData returns null, the whole block is skipped and beanData stays
            // null, so the caller gets an ApiResult with no data and only the query's errors.
            val beanData: BuyingPowerResponseBean? = queryResult.getSuccessData()?.let { queryData ->
                var foreignScheduleCashBalances: ArrayList<ForeignCashBalance>? = queryData.listForeignScheduleCashBalances?.foreignCashBalances?.let { list ->
                    ArrayList(list.filterNotNull().filter {
                        // Rows of any other account kind are dropped here. For each kept account
                        // only the USD currency entry is used, and mapNotNull drops an account
                        // that has no USD entry or no schedule list. Null rows inside a schedule
                        // list are not dropped; they are mapped with every field read as null.
                        it.accountKind == AccountType.GENERAL ||
                                it.accountKind == AccountType.JR_NISA
                    }.mapNotNull { usNaxtForeignCashBalance ->
                        usNaxtForeignCashBalance.currencyCashBalances?.find { it?.currencyCode == CurrencyCode.USD }?.foreignScheduleCashBalances?.let { foreignScheduleCashBalanceList ->
                            ForeignCashBalance(usNaxtForeignCashBalance.accountKind?.rawValue
                                    ?: AccountType.UNKNOWN__.rawValue,
                                    ArrayList(foreignScheduleCashBalanceList.map { foreignScheduleCashBalance ->
                                        ForeignScheduleCashBalance(PriceFormatter.formatByType(foreignScheduleCashBalance?.amountPayValue),
                                                foreignScheduleCashBalance?.businessDate,
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.buyPossibleAmount),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.cashReceipt),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.fixedDayTradeAmount),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.fixedOrderAmount),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.keepCash),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.needSettlementValue),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.paymentAmount),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.receiveAmountValue),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.remainingBuyPossibleAmount),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.transferEstimatedAmount),
                                                PriceFormatter.formatByType(foreignScheduleCashBalance?.transferPossibleAmount))
                                    }))
                        }
                    })
                }
                // The yen side uses the same account filter. An account whose scheduleCashBalances
                // is null is dropped, and each amount goes through formatPreservingScale and then
                // toStringOrDefault, so the bean holds strings rather than numbers.
                var scheduleCashBalances: ArrayList<CashBalance>? = queryData.listScheduleCashBalances?.cashBalances?.let { list ->
                    ArrayList(list.filterNotNull().filter {
                        it.accountKind == AccountType.GENERAL ||
                                it.accountKind == AccountType.JR_NISA
                    }.mapNotNull { usNaxtCashBalance ->
                        usNaxtCashBalance.scheduleCashBalances?.let { scheduleCashBalanceList ->
                            CashBalance(usNaxtCashBalance.accountKind?.rawValue
                                    ?: AccountType.UNKNOWN__.rawValue,
                                    ArrayList(scheduleCashBalanceList.map { usNaxtScheduleCashBalance ->
                                        ScheduleCashBalance(usNaxtScheduleCashBalance?.businessDate,
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.buyPossibleAmount).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.cashPayment).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.cashReceipt).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.fixedDayTradeAmount).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.fixedOrderAmount).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.keepCash).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.accountCash).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.needSettlementValue).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.paymentAmount).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.receiveAmountValue).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.securityCash).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.settleBkBalance).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.settleBkBalanceCashHold).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.settleEtBalance).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.settlementBk).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.transferEstimatedAmount).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.transferPossibleAmount).toStringOrDefault(),
                                                PriceFormatter.formatPreservingScale(usNaxtScheduleCashBalance?.unexecPayBgLoss).toStringOrDefault())
                                    })
                            )
                        }
                    })
                }
                // find takes the first row of each account kind, so a duplicate row for the same
                // kind is ignored. The as? cast gives null when the stored list is not an
                // ArrayList, and such a list then counts as absent. The padding below adds rows in
                // place to the lists these four lookups return.
                val generalForeignList = foreignScheduleCashBalances?.find { it.accountKind == AccountType.GENERAL.rawValue }?.foreignScheduleCashBalances as? ArrayList<ForeignScheduleCashBalance>
                val nisaForeignList = foreignScheduleCashBalances?.find { it.accountKind == AccountType.JR_NISA.rawValue }?.foreignScheduleCashBalances as? ArrayList<ForeignScheduleCashBalance>
                val generalList = scheduleCashBalances?.find { it.accountKind == AccountType.GENERAL.rawValue }?.scheduleCashBalances as? ArrayList<ScheduleCashBalance>
                val nisaList = scheduleCashBalances?.find { it.accountKind == AccountType.JR_NISA.rawValue }?.scheduleCashBalances as? ArrayList<ScheduleCashBalance>
                // An absent list counts as size 0, so a missing list and an empty list lead to the
                // same branch.
                val generalForeignListSize = generalForeignList?.size ?: 0
                val nisaForeignListSize = nisaForeignList?.size ?: 0
                val generalListSize = generalList?.size ?: 0
                val nisaListSize = nisaList?.size ?: 0
                // The same flag is read again when the bean is built, so the branch chosen here
                // and the flag the caller sees always agree.
                val jrNisaReleased = queryData.checkJrNisaRestrictedReleaseBefore?.restrictedReleaseBefore ?: false
                if (jrNisaReleased) {
                    // With the flag true, all four lists must have at least one row. For example,
                    // GENERAL USD with 3 rows and JR_NISA USD with none means nothing is returned
                    // for either currency.
                    if (generalForeignListSize == 0 || nisaForeignListSize == 0 || generalListSize == 0 || nisaListSize == 0) {
                        scheduleCashBalances = null
                        foreignScheduleCashBalances = null
                    } else {
                        // Rows are never trimmed. A single list with more than loadMaxCount rows,
                        // for example 6 rows when loadMaxCount is 5, makes the whole result empty
                        // instead.
                        if (generalForeignListSize > loadMaxCount ||
                                nisaForeignListSize > loadMaxCount ||
                                generalListSize > loadMaxCount ||
                                nisaListSize > loadMaxCount) {
                            // 何らかの不整合
                            // 取得した内容を全て無効にする
                            scheduleCashBalances = null
                            foreignScheduleCashBalances = null
                        } else {
                            // Padding appends blank rows until the list holds exactly loadMaxCount
                            // entries. With loadMaxCount 5 and 3 rows, the range 1..2 adds 2 rows.
                            // Class.newInstance calls the no-argument constructor, so the element
                            // class must have one or this throws at run time.
                            generalForeignList?.let { list ->
                                if (generalForeignListSize < loadMaxCount) {
                                    (1..(loadMaxCount - generalForeignListSize)).forEach { _ -> list.add(ForeignScheduleCashBalance::class.java.newInstance()) }
                                }
                            }
                            // The four padding blocks differ only in the list and the element
                            // type; after them every list holds the same number of rows, one per
                            // position.
                            nisaForeignList?.let { list ->
                                if (nisaForeignListSize < loadMaxCount) {
                                    (1..(loadMaxCount - nisaForeignListSize)).forEach { _ -> list.add(ForeignScheduleCashBalance::class.java.newInstance()) }
                                }
                            }
                            // Yen rows are padded with ScheduleCashBalance instances built the
                            // same reflective way, so that class also needs a no-argument
                            // constructor.
                            generalList?.let { list ->
                                if (generalListSize < loadMaxCount) {
                                    (1..(loadMaxCount - generalListSize)).forEach { _ -> list.add(ScheduleCashBalance::class.java.newInstance()) }
                                }
                            }
                            nisaList?.let { list ->
                                if (nisaListSize < loadMaxCount) {
                                    (1..(loadMaxCount - nisaListSize)).forEach { _ -> list.add(ScheduleCashBalance::class.java.newInstance()) }
                                }
                            }
                        }
                    }
                } else {
                    // In this branch a missing GENERAL list nulls both the yen and the USD lists.
                    // JR_NISA rows are neither checked nor padded.
                    if (generalListSize == 0 || generalForeignListSize == 0) {
                        scheduleCashBalances = null
                        foreignScheduleCashBalances = null
                    } else {
                        // Only the two GENERAL lists are compared with loadMaxCount here; a
                        // JR_NISA list of any length passes through as it is.
                        if (generalListSize > loadMaxCount || generalForeignListSize > loadMaxCount) {
                            scheduleCashBalances = null
                            foreignScheduleCashBalances = null
                        } else {
                            // The padding is the same as in the other branch. With loadMaxCount 5,
                            // a GENERAL USD list of 5 rows gets nothing, because the range is
                            // entered only when the size is below the limit.
                            generalForeignList?.let { list ->
                                if (generalForeignListSize < loadMaxCount) {
                                    (1..(loadMaxCount - generalForeignListSize)).forEach { _ -> list.add(ForeignScheduleCashBalance::class.java.newInstance()) }
                                }
                            }
                            generalList?.let { list ->
                                if (generalListSize < loadMaxCount) {
                                    (1..(loadMaxCount - generalListSize)).forEach { _ -> list.add(ScheduleCashBalance::class.java.newInstance()) }
                                }
                            }
                        }
                    }
                }

                // The NISA limits come from the yen query section and are not filtered by account
                // kind. They are also not set to null by the checks above, so they can be returned
                // while both balance lists are null. A null entry still yields a NisaLimit whose
                // enum fields fall back to the UNKNOWN__ raw values.
                val listScheduleCashBalances = queryData.listScheduleCashBalances?.nisaLimits?.let { nisaLimits ->
                    ArrayList(nisaLimits.map {
                        NisaLimit(
                            PriceFormatter.formatPreservingScale(it?.nisaBuyLimitAmount).toStringOrDefault(),
                            it?.nisaBuyLimitStop?.rawValue ?: NisaAccountType.UNKNOWN__.rawValue,
                            it?.nisaBuyYear?.toInt()?.toString()?.toStringOrDefault() ?: "".formatWithPattern("yyyy"),
                            it?.nisaType?.rawValue ?: NisaAccountType.UNKNOWN__.rawValue,
                            it?.accountKind?.rawValue ?: AccountType.UNKNOWN__.rawValue
                        )
                    })
                }

                // The margin-account flag and autoSweep default to false when absent. The USD list
                // and the yen list may each be null after the checks above, so consumers of the
                // bean must handle a null list separately from an empty one.
                BuyingPowerResponseBean(
                        queryData.checkJrNisaRestrictedReleaseBefore?.restrictedReleaseBefore
                                ?: false,
                        queryData.checkMarginAccountOpen?.opened
                                ?: false,
                        foreignScheduleCashBalances,
                        ListScheduleCashBalances(queryData.listScheduleCashBalances?.autoSweep
                                ?: false, scheduleCashBalances, listScheduleCashBalances)
                )
            }
            // Errors are always forwarded, even when beanData was built, so a caller can receive
            // both data and errors in one result.
            ApiResult(beanData, queryResult.errors, queryResult.error)
        }
    }
}
