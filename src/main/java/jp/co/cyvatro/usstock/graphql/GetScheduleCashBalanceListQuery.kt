/*
 * Declares one GraphQL query that fetches several results in a single request: domestic scheduled
 * cash balances with NISA limits, foreign scheduled cash balances grouped by account kind and then
 * by currency, a JR NISA restricted-release check and a margin-account-open flag. A caller builds
 * the query from up to three optional inputs, and variables() sends only those that are defined.
 * composeRequestBody passes the query, its minified document and its fixed operation id to the
 * Apollo request composer. On the way back, ResponseParser hands the root reader to Data.parse,
 * which walks down through each nested class's parse. Every nested class keeps a private FIELDS
 * array whose indices are shared by its parse and its marshaller, so both walk the same fields in
 * the same order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.CheckJrNisaReleaseInput
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ForeignScheduleCashBalancesInput
import jp.co.cyvatro.usstock.graphql.input.NisaAccountType
import jp.co.cyvatro.usstock.graphql.input.NisaEventType
import jp.co.cyvatro.usstock.graphql.input.ScheduleCashBalancesInput

/**
 * All three inputs default to Input.absent() so any of them may be left out when building the query, and
 * equals and hashCode compare queries by these three values alone.
 */
class GetScheduleCashBalanceListQuery(
    val scheduleInput: Input<ScheduleCashBalancesInput> = Input.absent(),
    val scheduleForeignInput: Input<ForeignScheduleCashBalancesInput> = Input.absent(),
    val jrNisaRestrictedReleaseBeforeInput: Input<CheckJrNisaReleaseInput> = Input.absent()
) : com.apollographql.apollo.api.Query<GetScheduleCashBalanceListQuery.Data, GetScheduleCashBalanceListQuery.Data, com.apollographql.apollo.api.Operation.Variables>, ParsingOperation<GetScheduleCashBalanceListQuery.Data, GetScheduleCashBalanceListQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    // Only variables that were explicitly set are written or put into the value map
    @Transient
    private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
        // Each defined input is written as a nested object through that input type's own
        // marshaller. An input that is defined but holds null is still written, with a null
        // object, because value?.marshaller() gives null. An absent input produces no key at all.
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.InputFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
                    // The three key strings must equal the variable names declared in
                    // QUERY_DOCUMENT and named in Data's FIELDS argument maps. If they differ, the
                    // server sees that variable as unset.
                    if (this@GetScheduleCashBalanceListQuery.scheduleInput.defined) {
                        writer.writeObject("scheduleInput", this@GetScheduleCashBalanceListQuery.scheduleInput.value?.marshaller())
                    }
                    if (this@GetScheduleCashBalanceListQuery.scheduleForeignInput.defined) {
                        writer.writeObject("scheduleForeignInput", this@GetScheduleCashBalanceListQuery.scheduleForeignInput.value?.marshaller())
                    }
                    if (this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.defined) {
                        writer.writeObject("jrNisaRestrictedReleaseBeforeInput", this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.value?.marshaller())
                    }
                }
            }
        }

        // Returns the raw input objects rather than their marshalled form. The LinkedHashMap keeps
        // insertion order, so the keys always come out as scheduleInput, scheduleForeignInput,
        // jrNisaRestrictedReleaseBeforeInput, minus any that are absent. For example, a query
        // built with only scheduleInput yields a one-entry map.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (this@GetScheduleCashBalanceListQuery.scheduleInput.defined) {
                map["scheduleInput"] = this@GetScheduleCashBalanceListQuery.scheduleInput.value
            }
            if (this@GetScheduleCashBalanceListQuery.scheduleForeignInput.defined) {
                map["scheduleForeignInput"] = this@GetScheduleCashBalanceListQuery.scheduleForeignInput.value
            }
            if (this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.defined) {
                map["jrNisaRestrictedReleaseBeforeInput"] = this@GetScheduleCashBalanceListQuery.jrNisaRestrictedReleaseBeforeInput.value
            }
            return map
        }
    }

    /**
     * The query's data type and its wrapped type are both Data, so the parsed result is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns a new ResponseParser on each call. The parser holds no state, so the instances are
     * interchangeable.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return ResponseParser()
    }

    /**
     * QUERY_DOCUMENT is minified once, when the companion object is initialised, and is reused for
     * every instance.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the same Variables object on each call. Because the three inputs are vals, what it
     * marshals never changes for a given query.
     */
    override fun variables(): com.apollographql.apollo.api.Operation.Variables {
        return variables
    }

    override fun name(): com.apollographql.apollo.api.OperationName {
        return OPERATION_NAME
    }

    /**
     * Everything is delegated to the Apollo composer. The two flags pass straight through and
     * decide, inside the composer, whether the document text and the persisted-query identifier
     * from operationId() go into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString {
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Prints the Input wrappers themselves, not the unwrapped values. Absent and defined inputs
     * therefore show up as whatever Input.toString gives.
     */
    override fun toString(): String {
        return "GetScheduleCashBalanceListQuery(scheduleInput=" + this.scheduleInput + ", scheduleForeignInput=" + this.scheduleForeignInput + ", jrNisaRestrictedReleaseBeforeInput=" + this.jrNisaRestrictedReleaseBeforeInput + ")"
    }

    /**
     * Combines the three input hashes in fixed order with a multiplier of 31. For example, hashes
     * 1, 2 and 3 give (1*31+2)*31+3 = 1026. Swapping the first two inputs gives (2*31+1)*31+3 =
     * 1956, so order matters.
     */
    override fun hashCode(): Int {
        return (this.scheduleInput.hashCode() * 31 + this.scheduleForeignInput.hashCode()) * 31 + this.jrNisaRestrictedReleaseBeforeInput.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only other instances of this query. After it,
        // equality rests on the three inputs and ignores the variables object.
        if (other !is GetScheduleCashBalanceListQuery) return false
        val rhs = other as GetScheduleCashBalanceListQuery?
        return this.scheduleInput == rhs!!.scheduleInput &&
                this.scheduleForeignInput == rhs.scheduleForeignInput &&
                this.jrNisaRestrictedReleaseBeforeInput == rhs.jrNisaRestrictedReleaseBeforeInput
    }

    // Identifier of the persisted query
    override fun operationId(): String {
        // This is a fixed constant and is not computed from QUERY_DOCUMENT at run time, so editing
        // the document text does not change it.
        return "daa70b0a374607c7b131f205561be498d66d3bbd0eb8c9a8a9e6346f577afb6e"
    }

    /**
     * Result of the domestic branch, selected with the scheduleInput variable. It holds an
     * autoSweep flag, one CashBalance per account kind and a list of NISA limits. Only __typename
     * is non-null; every other field may be missing from the response.
     */
    data class ListScheduleCashBalances(val __typename: String, val autoSweep: Boolean?, val cashBalances: List<CashBalance?>?, val nisaLimits: List<NisaLimit?>?) {
        /**
         * Writes the fields in FIELDS index order, the same order parse reads them. Null list
         * items are skipped rather than written as null, so a list [a, null, b] is written as the
         * two objects a and b. A null list is passed to writeList, and its lambda then does
         * nothing.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeBoolean(FIELDS[1], autoSweep)
                    writer.writeList(FIELDS[2], cashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.writeObject(it.marshaller())
                    } } }
                    writer.writeList(FIELDS[3], nisaLimits) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.writeObject(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            /**
             * Index 0 (__typename) is the only entry built with optional false; indices 1 to 3
             * accept null. The two list entries carry no item type here, and parse supplies each
             * item reader.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("autoSweep", "autoSweep", null, true, null), ResponseField.forList("cashBalances", "cashBalances", null, true, null), ResponseField.forList("nisaLimits", "nisaLimits", null, true, null))
            /**
             * The !! on __typename throws a NullPointerException if the response lacks it. Each
             * list item is read as an object and parsed by CashBalance.parse or NisaLimit.parse,
             * so this one call parses the whole domestic subtree.
             */
            fun parse(reader: ResponseReader): ListScheduleCashBalances {
                return ListScheduleCashBalances(reader.readString(FIELDS[0])!!, reader.readBoolean(FIELDS[1]), reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { objectReader -> CashBalance.parse(objectReader) }
                }, reader.readList(FIELDS[3]) { listItemReader ->
                    listItemReader.readObject { objectReader -> NisaLimit.parse(objectReader) }
                })
            }
        }
    }

    /**
     * Entry point the Apollo runtime calls with the root response reader. It simply delegates to
     * Data.parse, which drives every nested parse.
     */
    class ResponseParser : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            val data = Data.parse(responseReader)
            return data
        }
    }

    /**
     * One foreign scheduled-balance row, held inside CurrencyCashBalance. Every amount and the
     * business date are kept as the server's text, with no numeric or date parsing here; daysLater
     * is the only Int.
     */
    data class ForeignScheduleCashBalance(val __typename: String, val amountPayValue: String?, val businessDate: String?, val buyPossibleAmount: String?, val buyingAmount: String?, val cashReceipt: String?, val daysLater: Int?, val fixedDayTradeAmount: String?, val fixedOrderAmount: String?, val keepCash: String?, val needSettlementValue: String?, val paymentAmount: String?, val receiveAmountValue: String?, val remainingBuyPossibleAmount: String?, val sellingAmount: String?, val transferEstimatedAmount: String?, val transferPossibleAmount: String?) {
        /**
         * Writes all 17 fields in FIELDS index order, mirroring parse. daysLater at index 6 goes
         * through writeInt and every other field through writeString.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], amountPayValue)
                    writer.writeString(FIELDS[2], businessDate)
                    writer.writeString(FIELDS[3], buyPossibleAmount)
                    writer.writeString(FIELDS[4], buyingAmount)
                    writer.writeString(FIELDS[5], cashReceipt)
                    writer.writeInt(FIELDS[6], daysLater)
                    writer.writeString(FIELDS[7], fixedDayTradeAmount)
                    writer.writeString(FIELDS[8], fixedOrderAmount)
                    writer.writeString(FIELDS[9], keepCash)
                    writer.writeString(FIELDS[10], needSettlementValue)
                    writer.writeString(FIELDS[11], paymentAmount)
                    writer.writeString(FIELDS[12], receiveAmountValue)
                    writer.writeString(FIELDS[13], remainingBuyPossibleAmount)
                    writer.writeString(FIELDS[14], sellingAmount)
                    writer.writeString(FIELDS[15], transferEstimatedAmount)
                    writer.writeString(FIELDS[16], transferPossibleAmount)
                }
            }
        }

        companion object {
            /**
             * The index of each entry is shared by marshaller() and parse(). Inserting a field in
             * the middle means renumbering every later writer call and reader argument in this
             * class.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("amountPayValue", "amountPayValue", null, true, null), ResponseField.forString("businessDate", "businessDate", null, true, null), ResponseField.forString("buyPossibleAmount", "buyPossibleAmount", null, true, null), ResponseField.forString("buyingAmount", "buyingAmount", null, true, null), ResponseField.forString("cashReceipt", "cashReceipt", null, true, null), ResponseField.forInt("daysLater", "daysLater", null, true, null), ResponseField.forString("fixedDayTradeAmount", "fixedDayTradeAmount", null, true, null), ResponseField.forString("fixedOrderAmount", "fixedOrderAmount", null, true, null), ResponseField.forString("keepCash", "keepCash", null, true, null), ResponseField.forString("needSettlementValue", "needSettlementValue", null, true, null), ResponseField.forString("paymentAmount", "paymentAmount", null, true, null), ResponseField.forString("receiveAmountValue", "receiveAmountValue", null, true, null), ResponseField.forString("remainingBuyPossibleAmount", "remainingBuyPossibleAmount", null, true, null), ResponseField.forString("sellingAmount", "sellingAmount", null, true, null), ResponseField.forString("transferEstimatedAmount", "transferEstimatedAmount", null, true, null), ResponseField.forString("transferPossibleAmount", "transferPossibleAmount", null, true, null))
            fun parse(reader: ResponseReader): ForeignScheduleCashBalance {
                // daysLater at index 6 is the only Int here and is read with readInt; every other
                // field is text read with readString. Moving it by one index would hand a String
                // slot to an Int reader.
                return ForeignScheduleCashBalance(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readString(FIELDS[4]), reader.readString(FIELDS[5]), reader.readInt(FIELDS[6]), reader.readString(FIELDS[7]), reader.readString(FIELDS[8]), reader.readString(FIELDS[9]), reader.readString(FIELDS[10]), reader.readString(FIELDS[11]), reader.readString(FIELDS[12]), reader.readString(FIELDS[13]), reader.readString(FIELDS[14]), reader.readString(FIELDS[15]), reader.readString(FIELDS[16]))
            }
        }
    }

    /**
     * One domestic scheduled-balance row, held inside CashBalance.scheduleCashBalances. It has 20
     * fields, and all except the required __typename are nullable Strings. Their order matches the
     * order in which QUERY_DOCUMENT selects them.
     */
    data class ScheduleCashBalance(val __typename: String, val buyPossibleAmount: String?, val keepCash: String?, val securityCash: String?, val cashReceipt: String?, val paymentAmount: String?, val unexecPayBgLoss: String?, val fixedOrderAmount: String?, val cashPayment: String?, val receiveAmountValue: String?, val fixedDayTradeAmount: String?, val settlementBk: String?, val settleEtBalance: String?, val settleBkBalance: String?, val settleBkBalanceCashHold: String?, val transferEstimatedAmount: String?, val transferPossibleAmount: String?, val needSettlementValue: String?, val businessDate: String?, val accountCash: String?) {
        /**
         * Writes the 20 fields in index order 0 to 19. All of them are strings, so each uses
         * writeString.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], buyPossibleAmount)
                    writer.writeString(FIELDS[2], keepCash)
                    writer.writeString(FIELDS[3], securityCash)
                    writer.writeString(FIELDS[4], cashReceipt)
                    writer.writeString(FIELDS[5], paymentAmount)
                    writer.writeString(FIELDS[6], unexecPayBgLoss)
                    writer.writeString(FIELDS[7], fixedOrderAmount)
                    writer.writeString(FIELDS[8], cashPayment)
                    writer.writeString(FIELDS[9], receiveAmountValue)
                    writer.writeString(FIELDS[10], fixedDayTradeAmount)
                    writer.writeString(FIELDS[11], settlementBk)
                    writer.writeString(FIELDS[12], settleEtBalance)
                    writer.writeString(FIELDS[13], settleBkBalance)
                    writer.writeString(FIELDS[14], settleBkBalanceCashHold)
                    writer.writeString(FIELDS[15], transferEstimatedAmount)
                    writer.writeString(FIELDS[16], transferPossibleAmount)
                    writer.writeString(FIELDS[17], needSettlementValue)
                    writer.writeString(FIELDS[18], businessDate)
                    writer.writeString(FIELDS[19], accountCash)
                }
            }
        }

        companion object {
            /**
             * The 20 entries are indexed 0 to 19 by both marshaller and parse. A new field needs
             * an entry here, a line in each of those two methods, a constructor parameter and a
             * selection in QUERY_DOCUMENT.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("buyPossibleAmount", "buyPossibleAmount", null, true, null), ResponseField.forString("keepCash", "keepCash", null, true, null), ResponseField.forString("securityCash", "securityCash", null, true, null), ResponseField.forString("cashReceipt", "cashReceipt", null, true, null), ResponseField.forString("paymentAmount", "paymentAmount", null, true, null), ResponseField.forString("unexecPayBgLoss", "unexecPayBgLoss", null, true, null), ResponseField.forString("fixedOrderAmount", "fixedOrderAmount", null, true, null), ResponseField.forString("cashPayment", "cashPayment", null, true, null), ResponseField.forString("receiveAmountValue", "receiveAmountValue", null, true, null), ResponseField.forString("fixedDayTradeAmount", "fixedDayTradeAmount", null, true, null), ResponseField.forString("settlementBk", "settlementBk", null, true, null), ResponseField.forString("settleEtBalance", "settleEtBalance", null, true, null), ResponseField.forString("settleBkBalance", "settleBkBalance", null, true, null), ResponseField.forString("settleBkBalanceCashHold", "settleBkBalanceCashHold", null, true, null), ResponseField.forString("transferEstimatedAmount", "transferEstimatedAmount", null, true, null), ResponseField.forString("transferPossibleAmount", "transferPossibleAmount", null, true, null), ResponseField.forString("needSettlementValue", "needSettlementValue", null, true, null), ResponseField.forString("businessDate", "businessDate", null, true, null), ResponseField.forString("accountCash", "accountCash", null, true, null))
            /**
             * The constructor arguments are positional and follow FIELDS index order. Every field
             * is a String, so swapping two indices compiles without error and silently swaps two
             * amounts.
             */
            fun parse(reader: ResponseReader): ScheduleCashBalance {
                return ScheduleCashBalance(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readString(FIELDS[4]), reader.readString(FIELDS[5]), reader.readString(FIELDS[6]), reader.readString(FIELDS[7]), reader.readString(FIELDS[8]), reader.readString(FIELDS[9]), reader.readString(FIELDS[10]), reader.readString(FIELDS[11]), reader.readString(FIELDS[12]), reader.readString(FIELDS[13]), reader.readString(FIELDS[14]), reader.readString(FIELDS[15]), reader.readString(FIELDS[16]), reader.readString(FIELDS[17]), reader.readString(FIELDS[18]), reader.readString(FIELDS[19]))
            }
        }
    }

    /**
     * Groups foreign scheduled-balance rows under one currency inside ForeignCashBalance.
     * currencyCode is nullable, and so is the row list.
     */
    data class CurrencyCashBalance(val __typename: String, val currencyCode: CurrencyCode?, val foreignScheduleCashBalances: List<ForeignScheduleCashBalance?>?) {
        /**
         * The enum is written as its rawValue, and a null currencyCode writes null. Null rows in
         * the list are skipped, as in the other list marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], currencyCode?.rawValue)
                    writer.writeList(FIELDS[2], foreignScheduleCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.writeObject(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            /**
             * currencyCode is declared with forEnum but is read as a string in parse and converted
             * there.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("currencyCode", "currencyCode", null, true, null), ResponseField.forList("foreignScheduleCashBalances", "foreignScheduleCashBalances", null, true, null))
            fun parse(reader: ResponseReader): CurrencyCashBalance {
                // fromRawValue runs only when a raw value is present; a null currencyCode stays
                // null without touching the enum.
                return CurrencyCashBalance(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])?.let(CurrencyCode.Companion::fromRawValue), reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { objectReader -> ForeignScheduleCashBalance.parse(objectReader) }
                })
            }
        }
    }

    /**
     * Result of the only top-level selection that takes no argument. opened is nullable, so a
     * missing value stays null and is not treated as false.
     */
    data class CheckMarginAccountOpen(val __typename: String, val opened: Boolean?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // Writes the flag as a Boolean, and a null flag writes null, matching
                    // readBoolean in parse.
                    writer.writeBoolean(FIELDS[1], opened)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("opened", "opened", null, true, null))
            fun parse(reader: ResponseReader): CheckMarginAccountOpen {
                return CheckMarginAccountOpen(reader.readString(FIELDS[0])!!, reader.readBoolean(FIELDS[1]))
            }
        }
    }

    /**
     * Root of the foreign branch, selected with the scheduleForeignInput variable. It nests three
     * levels deep: account kind (ForeignCashBalance), then currency (CurrencyCashBalance), then
     * rows (ForeignScheduleCashBalance).
     */
    data class ListForeignScheduleCashBalances(val __typename: String, val foreignCashBalances: List<ForeignCashBalance?>?) {
        /**
         * Writes __typename, then each non-null ForeignCashBalance through its own marshaller.
         * Null items in the list are skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeList(FIELDS[1], foreignCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.writeObject(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("foreignCashBalances", "foreignCashBalances", null, true, null))
            /**
             * Each list item is parsed by ForeignCashBalance.parse, which in turn parses the
             * currency and row levels. A single call therefore reads the whole foreign subtree.
             */
            fun parse(reader: ResponseReader): ListForeignScheduleCashBalances {
                return ListForeignScheduleCashBalances(reader.readString(FIELDS[0])!!, reader.readList(FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { objectReader -> ForeignCashBalance.parse(objectReader) }
                })
            }
        }
    }

    /**
     * One NISA limit entry from the domestic branch. The amount is text, nisaBuyYear is an Int,
     * and nisaBuyLimitStop, nisaType and accountKind are enums converted from raw strings.
     */
    data class NisaLimit(val __typename: String, val nisaBuyLimitAmount: String?, val nisaBuyLimitStop: NisaEventType?, val nisaBuyYear: Int?, val nisaType: NisaAccountType?, val accountKind: AccountType?) {
        /**
         * Reverses parse. Each enum is written as its rawValue string, with null when the enum is
         * null, and nisaBuyYear goes through writeInt.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], nisaBuyLimitAmount)
                    writer.writeString(FIELDS[2], nisaBuyLimitStop?.rawValue)
                    writer.writeInt(FIELDS[3], nisaBuyYear)
                    writer.writeString(FIELDS[4], nisaType?.rawValue)
                    writer.writeString(FIELDS[5], accountKind?.rawValue)
                }
            }
        }

        companion object {
            /**
             * Indices 2, 4 and 5 are enum entries and index 3 is the Int entry. marshaller and
             * parse must use the matching write and read calls at exactly those indices.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("nisaBuyLimitAmount", "nisaBuyLimitAmount", null, true, null), ResponseField.forEnum("nisaBuyLimitStop", "nisaBuyLimitStop", null, true, null), ResponseField.forInt("nisaBuyYear", "nisaBuyYear", null, true, null), ResponseField.forEnum("nisaType", "nisaType", null, true, null), ResponseField.forEnum("accountKind", "accountKind", null, true, null))
            fun parse(reader: ResponseReader): NisaLimit {
                // nisaBuyYear is the only Int, read with readInt. The three enum fields convert
                // through their own fromRawValue, and only when the raw string is non-null.
                return NisaLimit(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2])?.let(NisaEventType.Companion::fromRawValue), reader.readInt(FIELDS[3]), reader.readString(FIELDS[4])?.let(NisaAccountType.Companion::fromRawValue), reader.readString(FIELDS[5])?.let(AccountType.Companion::fromRawValue))
            }
        }
    }

    /**
     * Result of the JR NISA check, selected with the jrNisaRestrictedReleaseBeforeInput variable.
     * Its one value is a nullable Boolean.
     */
    data class CheckJrNisaRestrictedReleaseBefore(val __typename: String, val restrictedReleaseBefore: Boolean?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeBoolean(FIELDS[1], restrictedReleaseBefore)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("restrictedReleaseBefore", "restrictedReleaseBefore", null, true, null))
            /**
             * A missing restrictedReleaseBefore stays null. Only a missing __typename throws.
             */
            fun parse(reader: ResponseReader): CheckJrNisaRestrictedReleaseBefore {
                return CheckJrNisaRestrictedReleaseBefore(reader.readString(FIELDS[0])!!, reader.readBoolean(FIELDS[1]))
            }
        }
    }

    /**
     * Root of the response. Each of the four top-level results is nullable and is parsed on its
     * own, so one of them can be null while the others are filled.
     */
    data class Data(val listScheduleCashBalances: ListScheduleCashBalances?, val listForeignScheduleCashBalances: ListForeignScheduleCashBalances?, val checkJrNisaRestrictedReleaseBefore: CheckJrNisaRestrictedReleaseBefore?, val checkMarginAccountOpen: CheckMarginAccountOpen?) : com.apollographql.apollo.api.Operation.Data {
        /**
         * Writes each child object through its own marshaller. A null child writes a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeObject(FIELDS[0], listScheduleCashBalances?.marshaller())
                    writer.writeObject(FIELDS[1], listForeignScheduleCashBalances?.marshaller())
                    writer.writeObject(FIELDS[2], checkJrNisaRestrictedReleaseBefore?.marshaller())
                    writer.writeObject(FIELDS[3], checkMarginAccountOpen?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Each argument map ties the field's input argument to a query variable by name: kind
             * "Variable" plus the variableName. These names must match the keys used in
             * variables(). checkMarginAccountOpen takes no argument, so its map is null.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("listScheduleCashBalances", "listScheduleCashBalances", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "scheduleInput")), true, null), ResponseField.forObject("listForeignScheduleCashBalances", "listForeignScheduleCashBalances", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "scheduleForeignInput")), true, null), ResponseField.forObject("checkJrNisaRestrictedReleaseBefore", "checkJrNisaRestrictedReleaseBefore", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "jrNisaRestrictedReleaseBeforeInput")), true, null), ResponseField.forObject("checkMarginAccountOpen", "checkMarginAccountOpen", null, true, null))
            /**
             * Reads the four top-level objects in index order 0 to 3, matching the constructor's
             * parameter order. Each one is handed to its own class's parse.
             */
            fun parse(reader: ResponseReader): Data {
                return Data(reader.readObject(FIELDS[0]) { objectReader -> ListScheduleCashBalances.parse(objectReader) }, reader.readObject(FIELDS[1]) { objectReader -> ListForeignScheduleCashBalances.parse(objectReader) }, reader.readObject(FIELDS[2]) { objectReader -> CheckJrNisaRestrictedReleaseBefore.parse(objectReader) }, reader.readObject(FIELDS[3]) { objectReader -> CheckMarginAccountOpen.parse(objectReader) })
            }
        }
    }

    /**
     * Middle level of the foreign branch: one entry per account kind, each holding its
     * per-currency balances.
     */
    data class ForeignCashBalance(val __typename: String, val accountKind: AccountType?, val currencyCashBalances: List<CurrencyCashBalance?>?) {
        /**
         * accountKind is written as its rawValue, with null when it is missing. Null currency
         * entries are skipped when the list is written.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], accountKind?.rawValue)
                    writer.writeList(FIELDS[2], currencyCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.writeObject(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("accountKind", "accountKind", null, true, null), ResponseField.forList("currencyCashBalances", "currencyCashBalances", null, true, null))
            /**
             * A null accountKind string stays null, and AccountType.fromRawValue runs only on a
             * present value. Each list item is parsed by CurrencyCashBalance.parse.
             */
            fun parse(reader: ResponseReader): ForeignCashBalance {
                return ForeignCashBalance(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])?.let(AccountType.Companion::fromRawValue), reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { objectReader -> CurrencyCashBalance.parse(objectReader) }
                })
            }
        }
    }

    /**
     * Domestic counterpart of ForeignCashBalance, with one entry per account kind. Its rows are
     * ScheduleCashBalance, with no per-currency grouping level.
     */
    data class CashBalance(val __typename: String, val accountKind: AccountType?, val scheduleCashBalances: List<ScheduleCashBalance?>?) {
        /**
         * Writes accountKind as its rawValue, then each non-null ScheduleCashBalance. Null rows
         * are dropped from the written list.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], accountKind?.rawValue)
                    writer.writeList(FIELDS[2], scheduleCashBalances) { list, listItemWriter -> list?.forEach { it?.let {
                        listItemWriter.writeObject(it.marshaller())
                    } } }
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("accountKind", "accountKind", null, true, null), ResponseField.forList("scheduleCashBalances", "scheduleCashBalances", null, true, null))
            /**
             * The account kind is converted only when present. Each row is read as an object and
             * parsed by ScheduleCashBalance.parse.
             */
            fun parse(reader: ResponseReader): CashBalance {
                return CashBalance(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])?.let(AccountType.Companion::fromRawValue), reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { objectReader -> ScheduleCashBalance.parse(objectReader) }
                })
            }
        }
    }

    /**
     * Holds per-class constants that every query instance shares: the minified document and the
     * operation name.
     */
    companion object {
        /**
         * The backslash before each $ stops Kotlin string templating, so the GraphQL variable
         * markers reach the document literally. The selection sets here must list the same fields,
         * in the same nesting, as the FIELDS arrays of the nested classes.
         */
        private val QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query GetScheduleCashBalanceList(\$scheduleInput: Input_account_balance_ListScheduleCashBalancesRequest, \$scheduleForeignInput: Input_account_balance_ListForeignScheduleCashBalancesRequest, \$jrNisaRestrictedReleaseBeforeInput: Input_account_CheckJrNisaRestrictedReleaseBeforeRequest) {\n  listScheduleCashBalances(input : \$scheduleInput) {\n    __typename\n    autoSweep\n    cashBalances {\n      __typename\n      accountKind\n      scheduleCashBalances {\n        __typename\n        buyPossibleAmount\n        keepCash\n        securityCash\n        cashReceipt\n        paymentAmount\n        unexecPayBgLoss\n        fixedOrderAmount\n        cashPayment\n        receiveAmountValue\n        fixedDayTradeAmount\n        settlementBk\n        settleEtBalance\n        settleBkBalance\n        settleBkBalanceCashHold\n        transferEstimatedAmount\n        transferPossibleAmount\n        needSettlementValue\n        businessDate\n        accountCash\n      }\n    }\n    nisaLimits {\n      __typename\n      nisaBuyLimitAmount\n      nisaBuyLimitStop\n      nisaBuyYear\n      nisaType\n      accountKind\n    }\n  }\n  listForeignScheduleCashBalances(input : \$scheduleForeignInput) {\n    __typename\n    foreignCashBalances {\n      __typename\n      accountKind\n      currencyCashBalances {\n        __typename\n        currencyCode\n        foreignScheduleCashBalances {\n          __typename\n          amountPayValue\n          businessDate\n          buyPossibleAmount\n          buyingAmount\n          cashReceipt\n          daysLater\n          fixedDayTradeAmount\n          fixedOrderAmount\n          keepCash\n          needSettlementValue\n          paymentAmount\n          receiveAmountValue\n          remainingBuyPossibleAmount\n          sellingAmount\n          transferEstimatedAmount\n          transferPossibleAmount\n        }\n      }\n    }\n  }\n  checkJrNisaRestrictedReleaseBefore(input : \$jrNisaRestrictedReleaseBeforeInput) {\n    __typename\n    restrictedReleaseBefore\n  }\n  checkMarginAccountOpen {\n    __typename\n    opened\n  }\n}")
        /**
         * The name returned here must match the name that follows "query" in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : com.apollographql.apollo.api.OperationName {
            override fun name(): String {
                return "GetScheduleCashBalanceList"
            }
        }
    }
}
