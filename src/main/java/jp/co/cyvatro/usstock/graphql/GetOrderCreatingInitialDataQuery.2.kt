/*
 * Sends one GraphQL query that fetches six root fields for placing a foreign stock order, and
 * turns the JSON reply into nested immutable data classes. The query takes five optional
 * variables. The variables object sends only those that were explicitly set. composeRequestBody
 * passes the query to OperationRequestBodyComposer together with the minified QUERY_DOCUMENT and
 * operationId. On the way back, responseFieldMapper starts Data.map, which calls the map of each
 * nested class in turn. Every nested class keeps one private RESPONSE_FIELDS array that both its
 * map and its marshaller index by position, so reading and writing walk the fields in the same
 * order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.ForeignProductCode
import jp.co.cyvatro.usstock.graphql.input.NisaAccountType
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus

data class GetOrderCreatingInitialDataQuery(
	val buySellCode: Input<BuySellType> = Input.absent(),
	val countryCode: Input<CountryCode> = Input.absent(),
	val securitiesCode: Input<String> = Input.absent(),
	val baseDate: Input<String> = Input.absent(),
	val rics: Input<List<String>> = Input.absent()
) : Query<GetOrderCreatingInitialDataQuery.Data, GetOrderCreatingInitialDataQuery.Data, Operation.Variables>, ParsingOperation<GetOrderCreatingInitialDataQuery.Data, GetOrderCreatingInitialDataQuery.Data, Operation.Variables> {

	// Only variables that were explicitly set are written
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {

		// Builds a fresh map on each call from the current Input properties. Enum inputs go in as
		// enum objects here, while marshaller writes their rawValue strings. For example, setting
		// only buySellCode and securitiesCode gives a two-entry map, and the other three keys are
		// absent rather than null.
		override
		fun valueMap() : Map<String, Any?> {
			// A new mutable map is made per call, so callers never share or change a cached map.
			val builder = mutableMapOf<String, Any?>()
			if (buySellCode.defined) {
				builder["buySellCode"] = buySellCode.value
			}
			if (countryCode.defined) {
				builder["countryCode"] = countryCode.value
			}
			if (securitiesCode.defined) {
				builder["securitiesCode"] = securitiesCode.value
			}
			if (baseDate.defined) {
				builder["baseDate"] = baseDate.value
			}
			if (rics.defined) {
				builder["rics"] = rics.value
			}
			return builder
		}

		override
		// Writes the same defined-only subset as valueMap, but in wire form: each enum becomes its
		// rawValue string and rics becomes a JSON list. The checks repeat valueMap's, so adding a
		// variable means editing both methods in step.
		fun marshaller() : InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				if (buySellCode.defined) {
					// When buySellCode is defined with a null value, the safe call passes null and
					// the variable is sent as an explicit null.
					writer.writeString("buySellCode", buySellCode.value?.rawValue)
				}
				if (countryCode.defined) {
					writer.writeString("countryCode", countryCode.value?.rawValue)
				}
				if (securitiesCode.defined) {
					writer.writeString("securitiesCode", securitiesCode.value)
				}
				if (baseDate.defined) {
					writer.writeString("baseDate", baseDate.value)
				}
				if (rics.defined) {
					// When rics is defined but null, the let yields null and writeList receives no
					// ListWriter. When rics is a list, each element is written in order as a
					// string, so ["A", "B"] goes out as a two-item list.
					writer.writeList("rics", rics.value?.let { elem ->
						InputFieldWriter.ListWriter { listItemWriter ->
							elem.forEach { listItemWriter.writeString(it) }
						}
					})
				}
			}
		}

	}

	/**
	 * A fixed identifier for this operation that the request composer can include when persisted
	 * queries are used. It is a constant, so editing QUERY_DOCUMENT does not update it, and the
	 * two must be kept matching by hand.
	 */
	override
	fun operationId(): String {
		return "38031e905a0d0c731c680cf5b339e98087695bd017723d441aa626d1193ac663"
	}

	/**
	 * Returns the single companion OPERATION_NAME instance, so every instance of this query
	 * reports the same name.
	 */
	override
	fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * Returns the document that was minified once when the companion was initialised, not a fresh
	 * copy per call.
	 */
	override
	fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	/**
	 * Returns the one variables object made at construction. Its methods read the val inputs on
	 * each call, so the values cannot drift after construction.
	 */
	override
	fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * Data is both the raw and the wrapped result type here, so the parsed data is passed through
	 * unchanged.
	 */
	override
	fun wrapData(data: Data?): Data? {
		return data
	}

	/**
	 * The library calls this to parse a response. Each call returns a new mapper that sends the
	 * root reader to Data.map.
	 */
	override
	fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { reader -> Data.map(reader) }
	}

	/**
	 * Passes the two flags and the scalar adapters straight to the library composer, which builds
	 * the request body from this operation's name, id, document and variables.
	 */
	override
	fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * Holds the result of the getForeignStockCreatedOrderInitialization root field. Prices, limits
	 * and amounts arrive as strings, not numbers, so any arithmetic must parse them first. Each
	 * list, and each item in it, may be null.
	 */
	data class GetForeignStockCreatedOrderInitialization(
		val __typename: String,
		val securities: Securities?,
		val market: Market?,
		val priceRangeNoLimit: Boolean?,
		val priceRangeLimitMin: String?,
		val priceRangeLimitMax: String?,
		val tickSizes: List<TickSize?>?,
		val specificAccountCodes: List<AccountType2?>?,
		val settlementMethodCodes: List<SettlementType?>?,
		val orderPriceKindCodes: List<OrderPriceType?>?,
		val orderLimitCodes: List<OrderTerm?>?,
		val orderTerms: List<String?>?,
		val buyPossibleAmount: BuyPossibleAmount?,
		val frnBuyPossibleAmount: FrnBuyPossibleAmount?,
		val nisaLimits: List<NisaLimit?>?,
		val sellPossibleQuantities: List<SellPossibleQuantity?>?
	) {

		// Writes the fields back in RESPONSE_FIELDS index order. A null nested object or list is
		// written as null instead of being skipped.
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The safe call means a missing securities object writes null rather than calling
				// a marshaller.
				writer.writeObject(RESPONSE_FIELDS[1], securities?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[2], market?.marshaller())
				writer.writeBoolean(RESPONSE_FIELDS[3], priceRangeNoLimit)
				writer.writeString(RESPONSE_FIELDS[4], priceRangeLimitMin)
				writer.writeString(RESPONSE_FIELDS[5], priceRangeLimitMax)
				// Each tick size item uses its own marshaller, and a null item becomes a null
				// object entry.
				writer.writeList(RESPONSE_FIELDS[6], tickSizes) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
				}
				// Enum list items are written as their rawValue strings, which is the reverse of
				// the fromRawValue conversion in map.
				writer.writeList(RESPONSE_FIELDS[7], specificAccountCodes) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeString(it?.rawValue) }
				}
				writer.writeList(RESPONSE_FIELDS[8], settlementMethodCodes) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeString(it?.rawValue) }
				}
				writer.writeList(RESPONSE_FIELDS[9], orderPriceKindCodes) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeString(it?.rawValue) }
				}
				writer.writeList(RESPONSE_FIELDS[10], orderLimitCodes) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeString(it?.rawValue) }
				}
				// orderTerms holds plain strings, unlike orderLimitCodes, which holds OrderTerm
				// enums.
				writer.writeList(RESPONSE_FIELDS[11], orderTerms) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeString(it) }
				}
				// buyPossibleAmount and frnBuyPossibleAmount have the same shape but are separate
				// fields, each written through its own class.
				writer.writeObject(RESPONSE_FIELDS[12], buyPossibleAmount?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[13], frnBuyPossibleAmount?.marshaller())
				writer.writeList(RESPONSE_FIELDS[14], nisaLimits) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
				}
				writer.writeList(RESPONSE_FIELDS[15], sellPossibleQuantities) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
				}
			}
		}

		companion object {
			/**
			 * The first argument of each entry is the response key and the second is the schema
			 * field name. The fourth argument, optional, is false only for __typename. Positions 0
			 * to 15 must match the constructor parameter order that map uses.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("securities", "securities", null, true, null),
				ResponseField.forObject("market", "market", null, true, null),
				ResponseField.forBoolean("priceRangeNoLimit", "priceRangeNoLimit", null, true, null),
				ResponseField.forString("priceRangeLimitMin", "priceRangeLimitMin", null, true, null),
				ResponseField.forString("priceRangeLimitMax", "priceRangeLimitMax", null, true, null),
				ResponseField.forList("tickSizes", "tickSizes", null, true, null),
				ResponseField.forList("specificAccountCodes", "specificAccountCodes", null, true, null),
				ResponseField.forList("settlementMethodCodes", "settlementMethodCodes", null, true, null),
				ResponseField.forList("orderPriceKindCodes", "orderPriceKindCodes", null, true, null),
				ResponseField.forList("orderLimitCodes", "orderLimitCodes", null, true, null),
				ResponseField.forList("orderTerms", "orderTerms", null, true, null),
				ResponseField.forObject("buyPossibleAmount", "buyPossibleAmount", null, true, null),
				ResponseField.forObject("frnBuyPossibleAmount", "frnBuyPossibleAmount", null, true, null),
				ResponseField.forList("nisaLimits", "nisaLimits", null, true, null),
				ResponseField.forList("sellPossibleQuantities", "sellPossibleQuantities", null, true, null)
			)
			/**
			 * Values are read in RESPONSE_FIELDS order and passed to the constructor by position,
			 * so this list, the array and the constructor parameters must stay aligned. The !! on
			 * __typename throws if the response omits it. Enum lists are read item by item as
			 * strings and converted with fromRawValue.
			 */
			fun map(reader: ResponseReader): GetForeignStockCreatedOrderInitialization {
				// readObject and readList hand each nested value to the given lambda with a reader
				// scoped to that value. The lambda parameter named reader shadows the outer one,
				// so nested fields are read from the sub-object.
				return GetForeignStockCreatedOrderInitialization(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readObject(RESPONSE_FIELDS[1]) { reader -> Securities.map(reader) },
					reader.readObject(RESPONSE_FIELDS[2]) { reader -> Market.map(reader) },
					reader.readBoolean(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]),
					reader.readString(RESPONSE_FIELDS[5]),
					reader.readList(RESPONSE_FIELDS[6]) { reader -> reader.readObject { reader -> TickSize.map(reader) } },
					reader.readList(RESPONSE_FIELDS[7]) { reader -> AccountType2.fromRawValue(reader.readString()) },
					reader.readList(RESPONSE_FIELDS[8]) { reader -> SettlementType.fromRawValue(reader.readString()) },
					reader.readList(RESPONSE_FIELDS[9]) { reader -> OrderPriceType.fromRawValue(reader.readString()) },
					reader.readList(RESPONSE_FIELDS[10]) { reader -> OrderTerm.fromRawValue(reader.readString()) },
					reader.readList(RESPONSE_FIELDS[11]) { reader -> reader.readString() },
					reader.readObject(RESPONSE_FIELDS[12]) { reader -> BuyPossibleAmount.map(reader) },
					reader.readObject(RESPONSE_FIELDS[13]) { reader -> FrnBuyPossibleAmount.map(reader) },
					reader.readList(RESPONSE_FIELDS[14]) { reader -> reader.readObject { reader -> NisaLimit.map(reader) } },
					reader.readList(RESPONSE_FIELDS[15]) { reader -> reader.readObject { reader -> SellPossibleQuantity.map(reader) } }
				)
			}
		}
	}

	/**
	 * Holds the securities object nested in the order initialization result. It has the same
	 * fields and parsing as Securities1, but it is a separate type and does not share code with
	 * it.
	 */
	data class Securities(
		val __typename: String,
		val countryCode: CountryCode?,
		val productCode: ForeignProductCode?,
		val ric: String?,
		val securitiesCode: String?,
		val securitiesName: String?,
		val securitiesShortName: String?
	) {

		/**
		 * Fields declared with forEnum are still written as strings, using the enum's rawValue. A
		 * null enum writes null.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], countryCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[2], productCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[3], ric)
				writer.writeString(RESPONSE_FIELDS[4], securitiesCode)
				writer.writeString(RESPONSE_FIELDS[5], securitiesName)
				writer.writeString(RESPONSE_FIELDS[6], securitiesShortName)
			}
		}

		companion object {
			/**
			 * countryCode and productCode are declared as enums, but map reads them with
			 * readString and converts them itself.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("countryCode", "countryCode", null, true, null),
				ResponseField.forEnum("productCode", "productCode", null, true, null),
				ResponseField.forString("ric", "ric", null, true, null),
				ResponseField.forString("securitiesCode", "securitiesCode", null, true, null),
				ResponseField.forString("securitiesName", "securitiesName", null, true, null),
				ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null)
			)
			/**
			 * Enum strings are converted with fromRawValue only when present, so a missing
			 * countryCode or productCode stays null.
			 */
			fun map(reader: ResponseReader): Securities {
				return Securities(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])?.let { CountryCode.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[2])?.let { ForeignProductCode.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]),
					reader.readString(RESPONSE_FIELDS[5]),
					reader.readString(RESPONSE_FIELDS[6])
				)
			}
		}
	}

	/**
	 * Holds the market object of the order initialization result. Its fields are selected directly
	 * in the query and include countryCode, whereas Market1 gets its fields through
	 * MarketFragment.
	 */
	data class Market(
		val __typename: String,
		val countryCode: CountryCode?,
		val marketCode: ExchangeMarket?,
		val marketName: String?,
		val marketShortName: String?,
		val timeZone: String?
	) {

		/**
		 * Writes the two enums as raw strings and the remaining fields unchanged, in index order.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], countryCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[2], marketCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[3], marketName)
				writer.writeString(RESPONSE_FIELDS[4], marketShortName)
				writer.writeString(RESPONSE_FIELDS[5], timeZone)
			}
		}

		companion object {
			/**
			 * Index 2 is marketCode, which map converts to ExchangeMarket. The other entries after
			 * index 2 are plain strings.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("countryCode", "countryCode", null, true, null),
				ResponseField.forEnum("marketCode", "marketCode", null, true, null),
				ResponseField.forString("marketName", "marketName", null, true, null),
				ResponseField.forString("marketShortName", "marketShortName", null, true, null),
				ResponseField.forString("timeZone", "timeZone", null, true, null)
			)
			fun map(reader: ResponseReader): Market {
				// A missing countryCode or marketCode stays null because fromRawValue runs only
				// inside let. A missing __typename makes the !! throw.
				return Market(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])?.let { CountryCode.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[2])?.let { ExchangeMarket.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]),
					reader.readString(RESPONSE_FIELDS[5])
				)
			}
		}
	}

	/**
	 * Holds one item of the tickSizes list. tickSize stays a string, so any numeric step must be
	 * parsed by the caller.
	 */
	data class TickSize(
		val __typename: String,
		val tickSize: String?
	) {

		/**
		 * Writes __typename first and then the tick size, matching RESPONSE_FIELDS positions 0 and
		 * 1.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], tickSize)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("tickSize", "tickSize", null, true, null)
			)
			/**
			 * Only __typename is required. A tick entry without a size still parses, with tickSize
			 * null.
			 */
			fun map(reader: ResponseReader): TickSize {
				return TickSize(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])
				)
			}
		}
	}

	/**
	 * Holds the buyPossibleAmount object, with the restricted and unrestricted amounts kept as
	 * nullable strings.
	 */
	data class BuyPossibleAmount(
		val __typename: String,
		val noRestricted: String?,
		val restricted: String?
	) {

		/**
		 * Writes the two amount strings without change, so formatting and precision come through
		 * as the server sent them.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], noRestricted)
				writer.writeString(RESPONSE_FIELDS[2], restricted)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("noRestricted", "noRestricted", null, true, null),
				ResponseField.forString("restricted", "restricted", null, true, null)
			)
			/**
			 * Reads the two amounts by position. Swapping indexes 1 and 2 would silently exchange
			 * restricted and noRestricted, since both are strings.
			 */
			fun map(reader: ResponseReader): BuyPossibleAmount {
				return BuyPossibleAmount(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1]),
					reader.readString(RESPONSE_FIELDS[2])
				)
			}
		}
	}

	/**
	 * Holds the frnBuyPossibleAmount object. Its fields and parsing are the same as
	 * BuyPossibleAmount, but it is a distinct type bound to a different root field.
	 */
	data class FrnBuyPossibleAmount(
		val __typename: String,
		val noRestricted: String?,
		val restricted: String?
	) {

		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], noRestricted)
				writer.writeString(RESPONSE_FIELDS[2], restricted)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("noRestricted", "noRestricted", null, true, null),
				ResponseField.forString("restricted", "restricted", null, true, null)
			)
			/**
			 * Like BuyPossibleAmount.map, nothing in the type system stops a swap of the two
			 * string fields, so the index order carries the meaning.
			 */
			fun map(reader: ResponseReader): FrnBuyPossibleAmount {
				return FrnBuyPossibleAmount(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1]),
					reader.readString(RESPONSE_FIELDS[2])
				)
			}
		}
	}

	/**
	 * Holds one item of nisaLimits. nisaBuyYear is the only Int in this result, and the limit
	 * amount stays a string.
	 */
	data class NisaLimit(
		val __typename: String,
		val nisaBuyYear: Int?,
		val nisaBuyLimitAmount: String?,
		val nisaType: NisaAccountType?,
		val accountKind: AccountType?
	) {

		/**
		 * nisaBuyYear goes through writeInt, and the two enums are written as their raw strings.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], nisaBuyYear)
				writer.writeString(RESPONSE_FIELDS[2], nisaBuyLimitAmount)
				writer.writeString(RESPONSE_FIELDS[3], nisaType?.rawValue)
				writer.writeString(RESPONSE_FIELDS[4], accountKind?.rawValue)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("nisaBuyYear", "nisaBuyYear", null, true, null),
				ResponseField.forString("nisaBuyLimitAmount", "nisaBuyLimitAmount", null, true, null),
				ResponseField.forEnum("nisaType", "nisaType", null, true, null),
				ResponseField.forEnum("accountKind", "accountKind", null, true, null)
			)
			/**
			 * readInt returns null when the year is absent. Each enum is converted only when its
			 * string is present.
			 */
			fun map(reader: ResponseReader): NisaLimit {
				return NisaLimit(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readInt(RESPONSE_FIELDS[1]),
					reader.readString(RESPONSE_FIELDS[2]),
					reader.readString(RESPONSE_FIELDS[3])?.let { NisaAccountType.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[4])?.let { AccountType.fromRawValue(it) }
				)
			}
		}
	}

	/**
	 * specificAccountCode becomes an AccountType2 only when present, and securitiesQuantity
	 * stays a string.
	 */
	data class SellPossibleQuantity(
		val __typename: String,
		val specificAccountCode: AccountType2?,
		val securitiesQuantity: String?
	) {

		/**
		 * Writes the account code back as its raw string and the quantity unchanged.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], specificAccountCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[2], securitiesQuantity)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("specificAccountCode", "specificAccountCode", null, true, null),
				ResponseField.forString("securitiesQuantity", "securitiesQuantity", null, true, null)
			)
			/**
			 * Only __typename is required, so an entry with neither account nor quantity still
			 * parses.
			 */
			fun map(reader: ResponseReader): SellPossibleQuantity {
				return SellPossibleQuantity(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])?.let { AccountType2.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[2])
				)
			}
		}
	}

	/**
	 * Holds the getForeignStockSecurities root field. Its market comes through the MarketFragment
	 * fragment, unlike the order initialization market, and trade limits and unit are strings.
	 */
	data class GetForeignStockSecurities(
		val __typename: String,
		val currencyCode: CurrencyCode?,
		val listedSecuritiesStatus: TradingStatus?,
		val market: Market1?,
		val nisaSecurities: Boolean?,
		val securities: Securities1?,
		val securitiesType: SecurityType?,
		val tradeLimitMax: String?,
		val tradeLimitMin: String?,
		val tradeUnit: String?
	) {

		/**
		 * Nested market and securities objects are written through their own marshallers. The
		 * three enums are written as raw strings.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], currencyCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[2], listedSecuritiesStatus?.rawValue)
				writer.writeObject(RESPONSE_FIELDS[3], market?.marshaller())
				writer.writeBoolean(RESPONSE_FIELDS[4], nisaSecurities)
				writer.writeObject(RESPONSE_FIELDS[5], securities?.marshaller())
				writer.writeString(RESPONSE_FIELDS[6], securitiesType?.rawValue)
				writer.writeString(RESPONSE_FIELDS[7], tradeLimitMax)
				writer.writeString(RESPONSE_FIELDS[8], tradeLimitMin)
				writer.writeString(RESPONSE_FIELDS[9], tradeUnit)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("currencyCode", "currencyCode", null, true, null),
				ResponseField.forEnum("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null),
				ResponseField.forObject("market", "market", null, true, null),
				ResponseField.forBoolean("nisaSecurities", "nisaSecurities", null, true, null),
				ResponseField.forObject("securities", "securities", null, true, null),
				ResponseField.forEnum("securitiesType", "securitiesType", null, true, null),
				ResponseField.forString("tradeLimitMax", "tradeLimitMax", null, true, null),
				ResponseField.forString("tradeLimitMin", "tradeLimitMin", null, true, null),
				ResponseField.forString("tradeUnit", "tradeUnit", null, true, null)
			)
			/**
			 * Three enum fields are converted from strings only when present. Nested objects are
			 * parsed by Market1.map and Securities1.map, and each yields null when the response
			 * field is null.
			 */
			fun map(reader: ResponseReader): GetForeignStockSecurities {
				return GetForeignStockSecurities(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])?.let { CurrencyCode.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[2])?.let { TradingStatus.fromRawValue(it) },
					reader.readObject(RESPONSE_FIELDS[3]) { reader -> Market1.map(reader) },
					reader.readBoolean(RESPONSE_FIELDS[4]),
					reader.readObject(RESPONSE_FIELDS[5]) { reader -> Securities1.map(reader) },
					reader.readString(RESPONSE_FIELDS[6])?.let { SecurityType.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[7]),
					reader.readString(RESPONSE_FIELDS[8]),
					reader.readString(RESPONSE_FIELDS[9])
				)
			}
		}
	}

	/**
	 * Holds the market of getForeignStockSecurities. Apart from __typename, its content lives in
	 * fragments, which is read from the same reader and not from a nested object.
	 */
	data class Market1(
		val __typename: String,
		val fragments: Fragments
	) {

		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// Fragment fields are written into this same writer, so they land beside
				// __typename in one JSON object rather than under a separate key.
				fragments.marshaller().marshal(writer)
			}
		}

		/**
		 * Wraps the MarketFragment parsed from the same market object.
		 */
		data class Fragments(
			val marketFragment: MarketFragment
		) {

			fun marshaller() : ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(marketFragment.marshaller())
				}
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)
				fun map(reader: ResponseReader): Fragments {
					// readFragment is handed the forFragment entry, and the lambda builds
					// MarketFragment from the reader it is given.
					val marketFragment = reader.readFragment<MarketFragment>(RESPONSE_FIELDS[0]) { reader -> MarketFragment.invoke(reader) }
					// The !! makes parsing throw a NullPointerException if readFragment yields
					// null, so a Market1 always has a fragment.
					return Fragments(
						marketFragment!!
					)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)
			/**
			 * Reads __typename first and then parses the fragment from the same reader, so both
			 * come from one market object.
			 */
			fun map(reader: ResponseReader): Market1 {
				return Market1(
					reader.readString(RESPONSE_FIELDS[0])!!,
					Fragments.map(reader)
				)
			}
		}
	}

	/**
	 * Holds the securities object of getForeignStockSecurities. It has the same fields, enum
	 * conversion and null rules as Securities, but is a separate type.
	 */
	data class Securities1(
		val __typename: String,
		val countryCode: CountryCode?,
		val productCode: ForeignProductCode?,
		val ric: String?,
		val securitiesCode: String?,
		val securitiesName: String?,
		val securitiesShortName: String?
	) {

		/**
		 * The output order matches RESPONSE_FIELDS, and the enums go out as raw strings.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], countryCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[2], productCode?.rawValue)
				writer.writeString(RESPONSE_FIELDS[3], ric)
				writer.writeString(RESPONSE_FIELDS[4], securitiesCode)
				writer.writeString(RESPONSE_FIELDS[5], securitiesName)
				writer.writeString(RESPONSE_FIELDS[6], securitiesShortName)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("countryCode", "countryCode", null, true, null),
				ResponseField.forEnum("productCode", "productCode", null, true, null),
				ResponseField.forString("ric", "ric", null, true, null),
				ResponseField.forString("securitiesCode", "securitiesCode", null, true, null),
				ResponseField.forString("securitiesName", "securitiesName", null, true, null),
				ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null)
			)
			/**
			 * A missing countryCode or productCode stays null. Only a missing __typename fails.
			 */
			fun map(reader: ResponseReader): Securities1 {
				return Securities1(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])?.let { CountryCode.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[2])?.let { ForeignProductCode.fromRawValue(it) },
					reader.readString(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]),
					reader.readString(RESPONSE_FIELDS[5]),
					reader.readString(RESPONSE_FIELDS[6])
				)
			}
		}
	}

	/**
	 * Holds the listForeignStockPrices root field. Each price item's data comes from the
	 * ForeignStockPriceResponse fragment.
	 */
	data class ListForeignStockPrices(
		val __typename: String,
		val marketPrices: List<MarketPrice?>?
	) {

		/**
		 * Each MarketPrice writes its own __typename followed by its fragment fields.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeList(RESPONSE_FIELDS[1], marketPrices) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("marketPrices", "marketPrices", null, true, null)
			)
			/**
			 * Each list item is parsed as an object by MarketPrice.map. A null list item stays
			 * null, and a null list gives marketPrices null.
			 */
			fun map(reader: ResponseReader): ListForeignStockPrices {
				return ListForeignStockPrices(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> MarketPrice.map(reader) } }
				)
			}
		}
	}

	/**
	 * Holds the checkJrNisaOpen root field, which the query calls without arguments. opened is a
	 * nullable Boolean, so callers must treat null apart from false.
	 */
	data class CheckJrNisaOpen(
		val __typename: String,
		val opened: Boolean?
	) {

		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], opened)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("opened", "opened", null, true, null)
			)
			/**
			 * A response with __typename but no opened value parses with opened null.
			 */
			fun map(reader: ResponseReader): CheckJrNisaOpen {
				return CheckJrNisaOpen(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readBoolean(RESPONSE_FIELDS[1])
				)
			}
		}
	}

	/**
	 * Holds checkJrNisaRestrictedReleaseBefore, whose only input is the baseDate variable. If
	 * baseDate was not set, it is not sent at all.
	 */
	data class CheckJrNisaRestrictedReleaseBefore(
		val __typename: String,
		val restrictedReleaseBefore: Boolean?
	) {

		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], restrictedReleaseBefore)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("restrictedReleaseBefore", "restrictedReleaseBefore", null, true, null)
			)
			/**
			 * The flag is read as a nullable Boolean, so absent and false stay distinct.
			 */
			fun map(reader: ResponseReader): CheckJrNisaRestrictedReleaseBefore {
				return CheckJrNisaRestrictedReleaseBefore(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readBoolean(RESPONSE_FIELDS[1])
				)
			}
		}
	}

	/**
	 * Holds getForeignStockAttentionSecurities, which is called with the same countryCode and
	 * securitiesCode as getForeignStockSecurities.
	 */
	data class GetForeignStockAttentionSecurities(
		val __typename: String,
		val attentionSecurities: Boolean?
	) {

		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], attentionSecurities)
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("attentionSecurities", "attentionSecurities", null, true, null)
			)
			/**
			 * As with the other single-flag results, only __typename is required.
			 */
			fun map(reader: ResponseReader): GetForeignStockAttentionSecurities {
				return GetForeignStockAttentionSecurities(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readBoolean(RESPONSE_FIELDS[1])
				)
			}
		}
	}

	/**
	 * The root of the parsed result, with one nullable property for each of the six root fields. A
	 * null or missing root field leaves its property null, while a present object that lacks
	 * __typename makes that object's map throw.
	 */
	data class Data(
		val getForeignStockCreatedOrderInitialization: GetForeignStockCreatedOrderInitialization?,
		val getForeignStockSecurities: GetForeignStockSecurities?,
		val checkJrNisaRestrictedReleaseBefore: CheckJrNisaRestrictedReleaseBefore?,
		val getForeignStockAttentionSecurities: GetForeignStockAttentionSecurities?,
		val listForeignStockPrices: ListForeignStockPrices?,
		val checkJrNisaOpen: CheckJrNisaOpen?
	) : Operation.Data {

		/**
		 * Writes the six root objects in RESPONSE_FIELDS order, and a null root field is written
		 * as null.
		 */
		override fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], getForeignStockCreatedOrderInitialization?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[1], getForeignStockSecurities?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[2], checkJrNisaRestrictedReleaseBefore?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[3], getForeignStockAttentionSecurities?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[4], listForeignStockPrices?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[5], checkJrNisaOpen?.marshaller())
			}
		}

		companion object {
			/**
			 * Each arguments map repeats the inputs that QUERY_DOCUMENT passes to that root field.
			 * An entry of kind Variable names a key that must appear in variables().valueMap() for
			 * the library to resolve it. For example, countryCode feeds four root fields and
			 * securitiesCode feeds three, while checkJrNisaOpen takes no arguments.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject("getForeignStockCreatedOrderInitialization", "getForeignStockCreatedOrderInitialization", mapOf<String, Any?>(
					"input" to mapOf<String, Any?>(
						"buySellCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "buySellCode"
						),
						"countryCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "countryCode"
						),
						"securitiesCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "securitiesCode"
						)
					)
				), true, null),
				ResponseField.forObject("getForeignStockSecurities", "getForeignStockSecurities", mapOf<String, Any?>(
					"input" to mapOf<String, Any?>(
						"countryCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "countryCode"
						),
						"securitiesCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "securitiesCode"
						)
					)
				), true, null),
				ResponseField.forObject("checkJrNisaRestrictedReleaseBefore", "checkJrNisaRestrictedReleaseBefore", mapOf<String, Any?>(
					"input" to mapOf<String, Any?>(
						"baseDate" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "baseDate"
						)
					)
				), true, null),
				ResponseField.forObject("getForeignStockAttentionSecurities", "getForeignStockAttentionSecurities", mapOf<String, Any?>(
					"input" to mapOf<String, Any?>(
						"countryCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "countryCode"
						),
						"securitiesCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "securitiesCode"
						)
					)
				), true, null),
				ResponseField.forObject("listForeignStockPrices", "listForeignStockPrices", mapOf<String, Any?>(
					"input" to mapOf<String, Any?>(
						"countryCode" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "countryCode"
						),
						"rics" to mapOf<String, Any?>(
							"kind" to "Variable",
							"variableName" to "rics"
						)
					)
				), true, null),
				ResponseField.forObject("checkJrNisaOpen", "checkJrNisaOpen", null, true, null)
			)
			/**
			 * Reads the root fields in the order of the constructor parameters. Each nested map
			 * runs only for a field that is present.
			 */
			fun map(reader: ResponseReader): Data {
				return Data(
					reader.readObject(RESPONSE_FIELDS[0]) { reader -> GetForeignStockCreatedOrderInitialization.map(reader) },
					reader.readObject(RESPONSE_FIELDS[1]) { reader -> GetForeignStockSecurities.map(reader) },
					reader.readObject(RESPONSE_FIELDS[2]) { reader -> CheckJrNisaRestrictedReleaseBefore.map(reader) },
					reader.readObject(RESPONSE_FIELDS[3]) { reader -> GetForeignStockAttentionSecurities.map(reader) },
					reader.readObject(RESPONSE_FIELDS[4]) { reader -> ListForeignStockPrices.map(reader) },
					reader.readObject(RESPONSE_FIELDS[5]) { reader -> CheckJrNisaOpen.map(reader) }
				)
			}
		}
	}

	/**
	 * Holds one item of marketPrices. Apart from __typename, every price field comes through the
	 * fragment read from the same object.
	 */
	data class MarketPrice(
		val __typename: String,
		val fragments: Fragments
	) {

		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The fragment marshaller writes into the same writer, which flattens the
				// fragment's fields into this item.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val foreignStockPriceResponse: ForeignStockPriceResponse
		) {

			fun marshaller() : ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(foreignStockPriceResponse.marshaller())
				}
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)
				/**
				 * The fragment is built from the reader given to the lambda, which reads the same
				 * price object.
				 */
				fun map(reader: ResponseReader): Fragments {
					val foreignStockPriceResponse = reader.readFragment<ForeignStockPriceResponse>(RESPONSE_FIELDS[0]) { reader -> ForeignStockPriceResponse.invoke(reader) }
					// As in Market1.Fragments, the !! throws if readFragment yields null, so every
					// parsed MarketPrice has its fragment.
					return Fragments(
						foreignStockPriceResponse!!
					)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)
			/**
			 * __typename is read first and then the fragment from the same reader. Both parts
			 * depend on one item object.
			 */
			fun map(reader: ResponseReader): MarketPrice {
				return MarketPrice(
					reader.readString(RESPONSE_FIELDS[0])!!,
					Fragments.map(reader)
				)
			}
		}
	}

	/**
	 * Holds the shared, stateless document text and operation name, which are built once and used
	 * by every instance.
	 */
	companion object {
		/**
		 * The raw string uses the $ template ${'$'} to put a literal dollar before each GraphQL
		 * variable name. trimMargin removes everything up to and including each leading bar, and
		 * minify then condenses the text once. The document includes every fragment it spreads,
		 * and ForeignStockPriceResponse spreads StockPriceFragment, so removing any one of them
		 * would leave a reference that cannot be resolved.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"""
			|query GetOrderCreatingInitialData(${'$'}buySellCode: common_enums_BuySellEnum_BuySell, ${'$'}countryCode: common_enums_CountryEnum_Country, ${'$'}securitiesCode: String, ${'$'}baseDate:String, ${'$'}rics: [String]) {
			|  getForeignStockCreatedOrderInitialization(input: {buySellCode: ${'$'}buySellCode, countryCode: ${'$'}countryCode, securitiesCode: ${'$'}securitiesCode}) {
			|    __typename
			|    securities {
			|      __typename
			|      countryCode
			|      productCode
			|      ric
			|      securitiesCode
			|      securitiesName
			|      securitiesShortName
			|    }
			|    market {
			|      __typename
			|      countryCode
			|      marketCode
			|      marketName
			|      marketShortName
			|      timeZone
			|    }
			|    priceRangeNoLimit
			|    priceRangeLimitMin
			|    priceRangeLimitMax
			|    tickSizes {
			|      __typename
			|      tickSize
			|    }
			|    specificAccountCodes
			|    settlementMethodCodes
			|    orderPriceKindCodes
			|    orderLimitCodes
			|    orderTerms
			|    buyPossibleAmount {
			|      __typename
			|      noRestricted
			|      restricted
			|    }
			|    frnBuyPossibleAmount {
			|      __typename
			|      noRestricted
			|      restricted
			|    }
			|    nisaLimits {
			|      __typename
			|      nisaBuyYear
			|      nisaBuyLimitAmount
			|      nisaType
			|      accountKind
			|    }
			|    sellPossibleQuantities {
			|      __typename
			|      specificAccountCode
			|      securitiesQuantity
			|    }
			|  }
			|  getForeignStockSecurities(input: {countryCode: ${'$'}countryCode, securitiesCode: ${'$'}securitiesCode}) {
			|    __typename
			|    currencyCode
			|    listedSecuritiesStatus
			|    market {
			|      __typename
			|      ...MarketFragment
			|    }
			|    nisaSecurities
			|    securities {
			|      __typename
			|      countryCode
			|      productCode
			|      ric
			|      securitiesCode
			|      securitiesName
			|      securitiesShortName
			|    }
			|    securitiesType
			|    tradeLimitMax
			|    tradeLimitMin
			|    tradeUnit
			|  }
			|  checkJrNisaRestrictedReleaseBefore(input: {baseDate: ${'$'}baseDate}) {
			|    __typename
			|    restrictedReleaseBefore
			|  }
			|  getForeignStockAttentionSecurities(input: {countryCode: ${'$'}countryCode, securitiesCode: ${'$'}securitiesCode}) {
			|    __typename
			|    attentionSecurities
			|  }
			|  listForeignStockPrices(input: {countryCode: ${'$'}countryCode, rics: ${'$'}rics}) {
			|    __typename
			|    marketPrices {
			|      __typename
			|      ...ForeignStockPriceResponse
			|    }
			|  }
			|  checkJrNisaOpen {
			|    __typename
			|    opened
			|  }
			|}
			|fragment MarketFragment on common_resources_Market {
			|  __typename
			|  marketCode
			|  marketName
			|  marketShortName
			|  timeZone
			|}
			|fragment ForeignStockPriceResponse on information_fstock_price_MarketPrice {
			|  __typename
			|  ask
			|  askSize
			|  bid
			|  bidSize
			|  divPayDate
			|  expDividend
			|  expEps
			|  exDivDate
			|  minutesOfDelay
			|  expPer
			|  yearHigh
			|  yearLow
			|  expDivYield
			|  price {
			|    __typename
			|    ...StockPriceFragment
			|  }
			|}
			|fragment StockPriceFragment on common_resources_PriceData {
			|  __typename
			|  last
			|  lastDatetime
			|  tickArrow
			|  change
			|  changePercent
			|  open
			|  high
			|  low
			|  prevClose
			|  prevCloseDate
			|  lastToPrevClose
			|  volume
			|}
			""".trimMargin()
		)
		/**
		 * A single anonymous OperationName whose name matches the operation name declared at the
		 * top of QUERY_DOCUMENT.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName {
			override
			fun name(): String {
				return "GetOrderCreatingInitialData"
			}

		}

	}
}
