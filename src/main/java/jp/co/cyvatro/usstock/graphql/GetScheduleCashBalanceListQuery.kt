package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.p
import com.apollographql.apollo.api.t.n
import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.CheckJrNisaReleaseInput
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ForeignScheduleCashBalancesInput
import jp.co.cyvatro.usstock.graphql.input.NisaAccountType
import jp.co.cyvatro.usstock.graphql.input.NisaEventType
import jp.co.cyvatro.usstock.graphql.input.ScheduleCashBalancesInput

/**
 * All three inputs default to i.c.a() so any of them may be left out when building the query, and
 * equals and hashCode compare queries by these three values alone.
 */
class GetScheduleCashBalanceListQuery(
    val scheduleInput: i<ScheduleCashBalancesInput> = i.c.a(),
    val scheduleForeignInput: i<ForeignScheduleCashBalancesInput> = i.c.a(),
    val jrNisaRestrictedReleaseBeforeInput: i<CheckJrNisaReleaseInput> = i.c.a()
) : com.apollographql.apollo.api.n<GetScheduleCashBalanceListQuery.Data, GetScheduleCashBalanceListQuery.Data, com.apollographql.apollo.api.l.c_2> {
    // Only variables that were explicitly set are written or put into the value map
    @Transient
    private val variables: com.apollographql.apollo.api.l.c_2 = object : com.apollographql.apollo.api.l.c_2 {
        // The writer here and the map in b() repeat the same three names and the same guards. Both
        // must change together, or the request body and the value map will disagree.
        override fun a(): com.apollographql.apollo.api.t.f_2 {
            return object : com.apollographql.apollo.api.t.f_2 {
                override fun a(writer: com.apollographql.apollo.api.t.g_2) {
                    if (this@GetScheduleCashBalanceListQuery.scheduleInput.b) {
                        // The safe call means an input that passes the guard but holds null hands
                        // null to the writer under its key rather than dropping the key.
                        writer.a("scheduleInput", this@GetScheduleCashBalanceListQuery.scheduleInput.a?.marshaller())
                    }
                    if (this@GetScheduleCashBalanceListQuery.scheduleForeignInput.b) {
                        writer.a("scheduleForeignInput", this@GetScheduleCashBalanceListQuery.scheduleForeignInput.a?.marshaller())
                    }
                    if (this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.b) {
                        writer.a("jrNisaRestrictedReleaseBeforeInput", this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.a?.marshaller())
                    }
                }
            }
        }

        // LinkedHashMap keeps insertion order, so keys come out as scheduleInput,
        // scheduleForeignInput, jrNisaRestrictedReleaseBeforeInput, matching the order the writer
        // in a() emits them.
        override fun b(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (this@GetScheduleCashBalanceListQuery.scheduleInput.b) {
                map["scheduleInput"] = this@GetScheduleCashBalanceListQuery.scheduleInput.a
            }
            if (this@GetScheduleCashBalanceListQuery.scheduleForeignInput.b) {
                map["scheduleForeignInput"] = this@GetScheduleCashBalanceListQuery.scheduleForeignInput.a
            }
            if (this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.b) {
                map["jrNisaRestrictedReleaseBeforeInput"] = this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.a
            }
            return map
        }
    }

    /**
     * Data is both the raw response type and the type handed back to callers, so no wrapping is
     * needed and the value passes through unchanged.
     */
    override fun a(data: Data?): Data? {
        return data
    }

    override fun b(): com.apollographql.apollo.api.t.m<Data> {
        return ResponseParser()
    }

    override fun c(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the one object built with this query, whose writer and map read the current input
     * fields each time they are called.
     */
    override fun d(): com.apollographql.apollo.api.l.c_2 {
        return variables
    }

    override fun name(): com.apollographql.apollo.api.m {
        return OPERATION_NAME
    }

    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.r): g.h_2 {
        return com.apollographql.apollo.api.t.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Prints the three input wrappers as they stand, not the derived variables.
     */
    override fun toString(): String {
        return "GetScheduleCashBalanceListQuery(scheduleInput=" + this.scheduleInput + ", scheduleForeignInput=" + this.scheduleForeignInput + ", jrNisaRestrictedReleaseBeforeInput=" + this.jrNisaRestrictedReleaseBeforeInput + ")"
    }

    override fun hashCode(): Int {
        // Combines the three inputs with multiplier 31; Int overflow wraps silently. With hash
        // codes 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026.
        return (this.scheduleInput.hashCode() * 31 + this.scheduleForeignInput.hashCode()) * 31 + this.jrNisaRestrictedReleaseBeforeInput.hashCode()
    }

    /**
     * Equality covers only the three inputs. The variables object is derived from them and is left
     * out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetScheduleCashBalanceListQuery) return false
        // The is-check above guarantees other is non-null here, so the !! cannot throw.
        val rhs = other as GetScheduleCashBalanceListQuery?
        return this.scheduleInput == rhs!!.scheduleInput &&
                this.scheduleForeignInput == rhs.scheduleForeignInput &&
                this.jrNisaRestrictedReleaseBeforeInput == rhs.jrNisaRestrictedReleaseBeforeInput
    }

    // Identifier of the persisted query
    override fun a(): String {
        return "daa70b0a374607c7b131f205561be498d66d3bbd0eb8c9a8a9e6346f577afb6e"
    }

    /**
     * Root object for listScheduleCashBalances. autoSweep is the only Boolean; cashBalances and
     * nisaLimits are nullable lists whose entries may also be null.
     */
    data class ListScheduleCashBalances(val __typename: String, val autoSweep: Boolean?, val cashBalances: List<CashBalance?>?, val nisaLimits: List<NisaLimit?>?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], autoSweep)
                    // Null entries are skipped, not written as null. A list read as [x, null, y]
                    // is written back with two items, so positions after a null shift by one.
                    writer.a(FIELDS[2], cashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.a(it.marshaller())
                    } } }
                    writer.a(FIELDS[3], nisaLimits) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.a(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.a("autoSweep", "autoSweep", null, true, null), p.g.d("cashBalances", "cashBalances", null, true, null), p.g.d("nisaLimits", "nisaLimits", null, true, null))
            fun parse(reader: o): ListScheduleCashBalances {
                // Arguments are positional and follow FIELDS order, which follows constructor
                // order. __typename is declared non-nullable in FIELDS, and the !! throws
                // NullPointerException if the response lacks it.
                return ListScheduleCashBalances(reader.b(FIELDS[0])!!, reader.c(FIELDS[1]), reader.c(FIELDS[2]) { listItemReader ->
                    listItemReader.a { objectReader -> CashBalance.parse(objectReader) }
                }, reader.c(FIELDS[3]) { listItemReader ->
                    listItemReader.a { objectReader -> NisaLimit.parse(objectReader) }
                })
            }
        }
    }

    class ResponseParser : com.apollographql.apollo.api.t.m<Data> {
        /**
         * Stateless: a new instance per b() call does no harm, and all work is delegated to
         * Data.parse.
         */
        override fun a(responseReader: o): Data {
            val data = Data.parse(responseReader)
            return data
        }
    }

    /**
     * Amounts and businessDate stay as the strings the server sent; no numeric or date parsing
     * happens in this class.
     */
    data class ForeignScheduleCashBalance(val __typename: String, val amountPayValue: String?, val businessDate: String?, val buyPossibleAmount: String?, val buyingAmount: String?, val cashReceipt: String?, val daysLater: Int?, val fixedDayTradeAmount: String?, val fixedOrderAmount: String?, val keepCash: String?, val needSettlementValue: String?, val paymentAmount: String?, val receiveAmountValue: String?, val remainingBuyPossibleAmount: String?, val sellingAmount: String?, val transferEstimatedAmount: String?, val transferPossibleAmount: String?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], amountPayValue)
                    writer.a(FIELDS[2], businessDate)
                    writer.a(FIELDS[3], buyPossibleAmount)
                    writer.a(FIELDS[4], buyingAmount)
                    writer.a(FIELDS[5], cashReceipt)
                    writer.a(FIELDS[6], daysLater)
                    writer.a(FIELDS[7], fixedDayTradeAmount)
                    writer.a(FIELDS[8], fixedOrderAmount)
                    writer.a(FIELDS[9], keepCash)
                    writer.a(FIELDS[10], needSettlementValue)
                    writer.a(FIELDS[11], paymentAmount)
                    writer.a(FIELDS[12], receiveAmountValue)
                    writer.a(FIELDS[13], remainingBuyPossibleAmount)
                    writer.a(FIELDS[14], sellingAmount)
                    writer.a(FIELDS[15], transferEstimatedAmount)
                    writer.a(FIELDS[16], transferPossibleAmount)
                }
            }
        }

        companion object {
            /**
             * The index of each entry is shared by marshaller() and parse(). Inserting a field in
             * the middle means renumbering every later writer.a call and reader argument in this
             * class.
             */
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.f("amountPayValue", "amountPayValue", null, true, null), p.g.f("businessDate", "businessDate", null, true, null), p.g.f("buyPossibleAmount", "buyPossibleAmount", null, true, null), p.g.f("buyingAmount", "buyingAmount", null, true, null), p.g.f("cashReceipt", "cashReceipt", null, true, null), p.g.c("daysLater", "daysLater", null, true, null), p.g.f("fixedDayTradeAmount", "fixedDayTradeAmount", null, true, null), p.g.f("fixedOrderAmount", "fixedOrderAmount", null, true, null), p.g.f("keepCash", "keepCash", null, true, null), p.g.f("needSettlementValue", "needSettlementValue", null, true, null), p.g.f("paymentAmount", "paymentAmount", null, true, null), p.g.f("receiveAmountValue", "receiveAmountValue", null, true, null), p.g.f("remainingBuyPossibleAmount", "remainingBuyPossibleAmount", null, true, null), p.g.f("sellingAmount", "sellingAmount", null, true, null), p.g.f("transferEstimatedAmount", "transferEstimatedAmount", null, true, null), p.g.f("transferPossibleAmount", "transferPossibleAmount", null, true, null))
            fun parse(reader: o): ForeignScheduleCashBalance {
                // daysLater at index 6 is the only Int here and is read with reader.a; every other
                // field is text read with reader.b. Moving it by one index would hand a String
                // slot to an Int reader.
                return ForeignScheduleCashBalance(reader.b(FIELDS[0])!!, reader.b(FIELDS[1]), reader.b(FIELDS[2]), reader.b(FIELDS[3]), reader.b(FIELDS[4]), reader.b(FIELDS[5]), reader.a(FIELDS[6]), reader.b(FIELDS[7]), reader.b(FIELDS[8]), reader.b(FIELDS[9]), reader.b(FIELDS[10]), reader.b(FIELDS[11]), reader.b(FIELDS[12]), reader.b(FIELDS[13]), reader.b(FIELDS[14]), reader.b(FIELDS[15]), reader.b(FIELDS[16]))
            }
        }
    }

    /**
     * Twenty fields, indices 0 to 19. FIELDS, marshaller() and parse() must keep the same order,
     * matching the scheduleCashBalances selection in QUERY_DOCUMENT.
     */
    data class ScheduleCashBalance(val __typename: String, val buyPossibleAmount: String?, val keepCash: String?, val securityCash: String?, val cashReceipt: String?, val paymentAmount: String?, val unexecPayBgLoss: String?, val fixedOrderAmount: String?, val cashPayment: String?, val receiveAmountValue: String?, val fixedDayTradeAmount: String?, val settlementBk: String?, val settleEtBalance: String?, val settleBkBalance: String?, val settleBkBalanceCashHold: String?, val transferEstimatedAmount: String?, val transferPossibleAmount: String?, val needSettlementValue: String?, val businessDate: String?, val accountCash: String?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], buyPossibleAmount)
                    writer.a(FIELDS[2], keepCash)
                    writer.a(FIELDS[3], securityCash)
                    writer.a(FIELDS[4], cashReceipt)
                    writer.a(FIELDS[5], paymentAmount)
                    writer.a(FIELDS[6], unexecPayBgLoss)
                    writer.a(FIELDS[7], fixedOrderAmount)
                    writer.a(FIELDS[8], cashPayment)
                    writer.a(FIELDS[9], receiveAmountValue)
                    writer.a(FIELDS[10], fixedDayTradeAmount)
                    writer.a(FIELDS[11], settlementBk)
                    writer.a(FIELDS[12], settleEtBalance)
                    writer.a(FIELDS[13], settleBkBalance)
                    writer.a(FIELDS[14], settleBkBalanceCashHold)
                    writer.a(FIELDS[15], transferEstimatedAmount)
                    writer.a(FIELDS[16], transferPossibleAmount)
                    writer.a(FIELDS[17], needSettlementValue)
                    writer.a(FIELDS[18], businessDate)
                    writer.a(FIELDS[19], accountCash)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.f("buyPossibleAmount", "buyPossibleAmount", null, true, null), p.g.f("keepCash", "keepCash", null, true, null), p.g.f("securityCash", "securityCash", null, true, null), p.g.f("cashReceipt", "cashReceipt", null, true, null), p.g.f("paymentAmount", "paymentAmount", null, true, null), p.g.f("unexecPayBgLoss", "unexecPayBgLoss", null, true, null), p.g.f("fixedOrderAmount", "fixedOrderAmount", null, true, null), p.g.f("cashPayment", "cashPayment", null, true, null), p.g.f("receiveAmountValue", "receiveAmountValue", null, true, null), p.g.f("fixedDayTradeAmount", "fixedDayTradeAmount", null, true, null), p.g.f("settlementBk", "settlementBk", null, true, null), p.g.f("settleEtBalance", "settleEtBalance", null, true, null), p.g.f("settleBkBalance", "settleBkBalance", null, true, null), p.g.f("settleBkBalanceCashHold", "settleBkBalanceCashHold", null, true, null), p.g.f("transferEstimatedAmount", "transferEstimatedAmount", null, true, null), p.g.f("transferPossibleAmount", "transferPossibleAmount", null, true, null), p.g.f("needSettlementValue", "needSettlementValue", null, true, null), p.g.f("businessDate", "businessDate", null, true, null), p.g.f("accountCash", "accountCash", null, true, null))
            fun parse(reader: o): ScheduleCashBalance {
                return ScheduleCashBalance(reader.b(FIELDS[0])!!, reader.b(FIELDS[1]), reader.b(FIELDS[2]), reader.b(FIELDS[3]), reader.b(FIELDS[4]), reader.b(FIELDS[5]), reader.b(FIELDS[6]), reader.b(FIELDS[7]), reader.b(FIELDS[8]), reader.b(FIELDS[9]), reader.b(FIELDS[10]), reader.b(FIELDS[11]), reader.b(FIELDS[12]), reader.b(FIELDS[13]), reader.b(FIELDS[14]), reader.b(FIELDS[15]), reader.b(FIELDS[16]), reader.b(FIELDS[17]), reader.b(FIELDS[18]), reader.b(FIELDS[19]))
            }
        }
    }

    data class CurrencyCashBalance(val __typename: String, val currencyCode: CurrencyCode?, val foreignScheduleCashBalances: List<ForeignScheduleCashBalance?>?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    // Enums are written back as rawValue, the same string form parse() reads, so a
                    // parsed value round-trips through marshaller().
                    writer.a(FIELDS[1], currencyCode?.rawValue)
                    writer.a(FIELDS[2], foreignScheduleCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.a(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.b("currencyCode", "currencyCode", null, true, null), p.g.d("foreignScheduleCashBalances", "foreignScheduleCashBalances", null, true, null))
            fun parse(reader: o): CurrencyCashBalance {
                // safeValueOf runs only when a raw value is present; a null currencyCode stays
                // null without touching the enum.
                return CurrencyCashBalance(reader.b(FIELDS[0])!!, reader.b(FIELDS[1])?.let(CurrencyCode.Companion::safeValueOf), reader.c(FIELDS[2]) { listItemReader ->
                    listItemReader.a { objectReader -> ForeignScheduleCashBalance.parse(objectReader) }
                })
            }
        }
    }

    /**
     * opened is nullable, so absence of a value is distinct from false.
     */
    data class CheckMarginAccountOpen(val __typename: String, val opened: Boolean?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], opened)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.a("opened", "opened", null, true, null))
            fun parse(reader: o): CheckMarginAccountOpen {
                return CheckMarginAccountOpen(reader.b(FIELDS[0])!!, reader.c(FIELDS[1]))
            }
        }
    }

    /**
     * Holds one level of nesting: foreignCashBalances, each with currencyCashBalances, each with
     * foreignScheduleCashBalances.
     */
    data class ListForeignScheduleCashBalances(val __typename: String, val foreignCashBalances: List<ForeignCashBalance?>?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], foreignCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.a(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.d("foreignCashBalances", "foreignCashBalances", null, true, null))
            fun parse(reader: o): ListForeignScheduleCashBalances {
                return ListForeignScheduleCashBalances(reader.b(FIELDS[0])!!, reader.c(FIELDS[1]) { listItemReader ->
                    listItemReader.a { objectReader -> ForeignCashBalance.parse(objectReader) }
                })
            }
        }
    }

    data class NisaLimit(val __typename: String, val nisaBuyLimitAmount: String?, val nisaBuyLimitStop: NisaEventType?, val nisaBuyYear: Int?, val nisaType: NisaAccountType?, val accountKind: AccountType?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], nisaBuyLimitAmount)
                    writer.a(FIELDS[2], nisaBuyLimitStop?.rawValue)
                    writer.a(FIELDS[3], nisaBuyYear)
                    writer.a(FIELDS[4], nisaType?.rawValue)
                    writer.a(FIELDS[5], accountKind?.rawValue)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.f("nisaBuyLimitAmount", "nisaBuyLimitAmount", null, true, null), p.g.b("nisaBuyLimitStop", "nisaBuyLimitStop", null, true, null), p.g.c("nisaBuyYear", "nisaBuyYear", null, true, null), p.g.b("nisaType", "nisaType", null, true, null), p.g.b("accountKind", "accountKind", null, true, null))
            fun parse(reader: o): NisaLimit {
                // nisaBuyYear is the only Int, read with reader.a. The three enum fields convert
                // through their own safeValueOf, and only when the raw string is non-null.
                return NisaLimit(reader.b(FIELDS[0])!!, reader.b(FIELDS[1]), reader.b(FIELDS[2])?.let(NisaEventType.Companion::safeValueOf), reader.a(FIELDS[3]), reader.b(FIELDS[4])?.let(NisaAccountType.Companion::safeValueOf), reader.b(FIELDS[5])?.let(AccountType.Companion::safeValueOf))
            }
        }
    }

    /**
     * restrictedReleaseBefore is nullable; a null result is not the same as false.
     */
    data class CheckJrNisaRestrictedReleaseBefore(val __typename: String, val restrictedReleaseBefore: Boolean?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], restrictedReleaseBefore)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.a("restrictedReleaseBefore", "restrictedReleaseBefore", null, true, null))
            fun parse(reader: o): CheckJrNisaRestrictedReleaseBefore {
                return CheckJrNisaRestrictedReleaseBefore(reader.b(FIELDS[0])!!, reader.c(FIELDS[1]))
            }
        }
    }

    /**
     * The four nullable roots of one response. Any of them can be null without the others being
     * affected.
     */
    data class Data(val listScheduleCashBalances: ListScheduleCashBalances?, val listForeignScheduleCashBalances: ListForeignScheduleCashBalances?, val checkJrNisaRestrictedReleaseBefore: CheckJrNisaRestrictedReleaseBefore?, val checkMarginAccountOpen: CheckMarginAccountOpen?) : com.apollographql.apollo.api.l.b_2 {
        override fun a(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], listScheduleCashBalances?.marshaller())
                    writer.a(FIELDS[1], listForeignScheduleCashBalances?.marshaller())
                    writer.a(FIELDS[2], checkJrNisaRestrictedReleaseBefore?.marshaller())
                    writer.a(FIELDS[3], checkMarginAccountOpen?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Each variableName must match a key written in the variables block above and a $name
             * declared in QUERY_DOCUMENT. Renaming any one of the three alone leaves that argument
             * unbound. checkMarginAccountOpen takes no arguments, hence null. All four root fields
             * are nullable, so one missing root does not fail the others.
             */
            private val FIELDS = arrayOf(p.g.e("listScheduleCashBalances", "listScheduleCashBalances", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "scheduleInput")), true, null), p.g.e("listForeignScheduleCashBalances", "listForeignScheduleCashBalances", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "scheduleForeignInput")), true, null), p.g.e("checkJrNisaRestrictedReleaseBefore", "checkJrNisaRestrictedReleaseBefore", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "jrNisaRestrictedReleaseBeforeInput")), true, null), p.g.e("checkMarginAccountOpen", "checkMarginAccountOpen", null, true, null))
            fun parse(reader: o): Data {
                // Each root object is parsed by its own class's parse(), and the order of readers
                // follows FIELDS indices 0 to 3 and the Data constructor.
                return Data(reader.b(FIELDS[0]) { objectReader -> ListScheduleCashBalances.parse(objectReader) }, reader.b(FIELDS[1]) { objectReader -> ListForeignScheduleCashBalances.parse(objectReader) }, reader.b(FIELDS[2]) { objectReader -> CheckJrNisaRestrictedReleaseBefore.parse(objectReader) }, reader.b(FIELDS[3]) { objectReader -> CheckMarginAccountOpen.parse(objectReader) })
            }
        }
    }

    data class ForeignCashBalance(val __typename: String, val accountKind: AccountType?, val currencyCashBalances: List<CurrencyCashBalance?>?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], accountKind?.rawValue)
                    writer.a(FIELDS[2], currencyCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.a(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.b("accountKind", "accountKind", null, true, null), p.g.d("currencyCashBalances", "currencyCashBalances", null, true, null))
            fun parse(reader: o): ForeignCashBalance {
                return ForeignCashBalance(reader.b(FIELDS[0])!!, reader.b(FIELDS[1])?.let(AccountType.Companion::safeValueOf), reader.c(FIELDS[2]) { listItemReader ->
                    listItemReader.a { objectReader -> CurrencyCashBalance.parse(objectReader) }
                })
            }
        }
    }

    data class CashBalance(val __typename: String, val accountKind: AccountType?, val scheduleCashBalances: List<ScheduleCashBalance?>?) {
        fun marshaller(): n {
            return object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], accountKind?.rawValue)
                    writer.a(FIELDS[2], scheduleCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.a(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(p.g.f("__typename", "__typename", null, false, null), p.g.b("accountKind", "accountKind", null, true, null), p.g.d("scheduleCashBalances", "scheduleCashBalances", null, true, null))
            fun parse(reader: o): CashBalance {
                return CashBalance(reader.b(FIELDS[0])!!, reader.b(FIELDS[1])?.let(AccountType.Companion::safeValueOf), reader.c(FIELDS[2]) { listItemReader ->
                    listItemReader.a { objectReader -> ScheduleCashBalance.parse(objectReader) }
                })
            }
        }
    }

    companion object {
        /**
         * The backslash before each dollar sign keeps Kotlin from reading $scheduleInput and the
         * others as string templates, so the server receives the literal GraphQL variable names.
         * None of the three variable types ends in "!", so GraphQL lets each one be omitted. The
         * selection sets here must list the same fields, in the same nesting, as the FIELDS arrays
         * of the matching data classes, or parsing will look for keys the server was never asked
         * for.
         */
        private val QUERY_DOCUMENT = com.apollographql.apollo.api.t.k.a("query GetScheduleCashBalanceList(\$scheduleInput: Input_account_balance_ListScheduleCashBalancesRequest, \$scheduleForeignInput: Input_account_balance_ListForeignScheduleCashBalancesRequest, \$jrNisaRestrictedReleaseBeforeInput: Input_account_CheckJrNisaRestrictedReleaseBeforeRequest) {\n  listScheduleCashBalances(input : \$scheduleInput) {\n    __typename\n    autoSweep\n    cashBalances {\n      __typename\n      accountKind\n      scheduleCashBalances {\n        __typename\n        buyPossibleAmount\n        keepCash\n        securityCash\n        cashReceipt\n        paymentAmount\n        unexecPayBgLoss\n        fixedOrderAmount\n        cashPayment\n        receiveAmountValue\n        fixedDayTradeAmount\n        settlementBk\n        settleEtBalance\n        settleBkBalance\n        settleBkBalanceCashHold\n        transferEstimatedAmount\n        transferPossibleAmount\n        needSettlementValue\n        businessDate\n        accountCash\n      }\n    }\n    nisaLimits {\n      __typename\n      nisaBuyLimitAmount\n      nisaBuyLimitStop\n      nisaBuyYear\n      nisaType\n      accountKind\n    }\n  }\n  listForeignScheduleCashBalances(input : \$scheduleForeignInput) {\n    __typename\n    foreignCashBalances {\n      __typename\n      accountKind\n      currencyCashBalances {\n        __typename\n        currencyCode\n        foreignScheduleCashBalances {\n          __typename\n          amountPayValue\n          businessDate\n          buyPossibleAmount\n          buyingAmount\n          cashReceipt\n          daysLater\n          fixedDayTradeAmount\n          fixedOrderAmount\n          keepCash\n          needSettlementValue\n          paymentAmount\n          receiveAmountValue\n          remainingBuyPossibleAmount\n          sellingAmount\n          transferEstimatedAmount\n          transferPossibleAmount\n        }\n      }\n    }\n  }\n  checkJrNisaRestrictedReleaseBefore(input : \$jrNisaRestrictedReleaseBeforeInput) {\n    __typename\n    restrictedReleaseBefore\n  }\n  checkMarginAccountOpen {\n    __typename\n    opened\n  }\n}")
        private val OPERATION_NAME = object : com.apollographql.apollo.api.m {
            override fun name(): String {
                // Must match the operation name after "query" in QUERY_DOCUMENT.
                return "GetScheduleCashBalanceList"
            }
        }
    }
}
