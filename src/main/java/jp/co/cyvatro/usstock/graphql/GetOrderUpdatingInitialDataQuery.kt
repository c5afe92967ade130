/*
 * Wraps a GraphQL query for the Apollo client that sends one variable, `symbols`, and turns the
 * JSON response into a tree of immutable data classes. `responseFieldMapper()` starts the read at
 * `Data(reader)`, and each nested type's companion `invoke` builds its children the same way. Each
 * type reads through a private `RESPONSE_FIELDS` array whose indices must match the order of the
 * reads and writes that use it. Required values are unwrapped with `!!`, so a null in one of them
 * throws while the response is mapped. Several nested types can also write themselves back through
 * a `marshaller()` that uses the same field order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType

/**
 * `symbols` is the only input. The variables object keeps a reference to this property and reads
 * the list only when `marshal` runs, not when the query is built.
 */
class GetOrderUpdatingInitialDataQuery(
  val symbols: List<String>
) {
  /**
   * Built once per query instance. It writes just the `symbols` entry, one string per list
   * element; an empty list is sent as an empty array, not left out.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The labelled `this` reaches the outer query's property from inside two nested anonymous
        // objects.
        val values = this@GetOrderUpdatingInitialDataQuery.symbols
        // The variable list is written item by item as strings
        writer.writeList("symbols", object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (value in values) {
              listItemWriter.writeString(value)
            }
          }
        })
      }
    }
  }

  /**
   * Every call returns the same variables instance created at construction.
   */
  fun variables(): Operation.Variables = variables

  /**
   * Each call makes a new mapper. All response parsing goes through `Data(reader)` and fans out to
   * the nested companions from there.
   */
  fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Holds two required Long amounts plus the type name. It has no `marshaller()`, so it can only
   * be read from a response, never written back.
   */
  data class CheckJrNisaOpen(
    val __typename: String,
    val limitAmount: Long,
    val progressAmount: Long
  ) {
    companion object {
      /**
       * The arguments are the response name, the field name, the arguments map, the optional flag
       * and the conditions. `false` marks a field as non-null, which matches the `!!` in `invoke`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forLong("limitAmount", "limitAmount", null, false, null),
        ResponseField.forLong("progressAmount", "progressAmount", null, false, null)
      )

      /**
       * The `invoke` operator lets `CheckJrNisaOpen(reader)` read like a constructor call. A
       * missing or null field throws `NullPointerException` at the `!!`.
       */
      operator fun invoke(reader: ResponseReader): CheckJrNisaOpen = reader.run {
        CheckJrNisaOpen(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          limitAmount = readLong(RESPONSE_FIELDS[1])!!,
          progressAmount = readLong(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class CheckJrNisaRestrictedReleaseBefore(
    val __typename: String,
    val minimumIndices: List<String>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("minimumIndices", "minimumIndices", null, false, null)
      )

      /**
       * The list itself is required, but null items are dropped by `mapNotNull`. For example,
       * `["a", null, "b"]` becomes `["a", "b"]`, and an empty list stays empty.
       */
      operator fun invoke(reader: ResponseReader): CheckJrNisaRestrictedReleaseBefore = reader.run {
        CheckJrNisaRestrictedReleaseBefore(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          minimumIndices = readList<String>(RESPONSE_FIELDS[1]) { reader ->
            reader.readString()
          }!!.mapNotNull { it }
        )
      }
    }
  }

  data class Data(
    val getForeignStockSecurities: GetForeignStockSecurities,
    val checkJrNisaRestrictedReleaseBefore: CheckJrNisaRestrictedReleaseBefore,
    val checkJrNisaOpen: CheckJrNisaOpen,
    val listForeignStockPrices: ListForeignStockPrices?,
    val getForeignStockUpdatedOrderInitialization: GetForeignStockUpdatedOrderInitialization
  ) {
    companion object {
      /**
       * Only the fourth entry has arguments. Its map marks `symbols` as kind `Variable`, so the
       * field's argument is taken from the operation's `symbols` variable rather than a literal.
       * It is also the only top-level field marked optional (`true`).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getForeignStockSecurities", "getForeignStockSecurities", null,
            false, null),
        ResponseField.forObject("checkJrNisaRestrictedReleaseBefore",
            "checkJrNisaRestrictedReleaseBefore", null, false, null),
        ResponseField.forObject("checkJrNisaOpen", "checkJrNisaOpen", null, false, null),
        ResponseField.forObject("listForeignStockPrices", "listForeignStockPrices",
            mapOf<String, Any?>("symbols" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "symbols")), true, null),
        ResponseField.forObject("getForeignStockUpdatedOrderInitialization",
            "getForeignStockUpdatedOrderInitialization", null, false, null)
      )

      /**
       * Reads the five top-level objects in array order. Four are unwrapped with `!!` and throw if
       * null; `listForeignStockPrices` is kept nullable.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getForeignStockSecuritiesField = readObject<GetForeignStockSecurities>(RESPONSE_FIELDS[0])
         { reader ->
          GetForeignStockSecurities(reader)
        }!!

        val checkJrNisaRestrictedReleaseBeforeField =
            readObject<CheckJrNisaRestrictedReleaseBefore>(RESPONSE_FIELDS[1]) { reader ->
          CheckJrNisaRestrictedReleaseBefore(reader)
        }!!

        val checkJrNisaOpenField = readObject<CheckJrNisaOpen>(RESPONSE_FIELDS[2]) { reader ->
          CheckJrNisaOpen(reader)
        }!!

        // There is no `!!` here, so a null `listForeignStockPrices` reaches `Data` as null and
        // callers must handle it.
        val listForeignStockPricesField = readObject<ListForeignStockPrices>(RESPONSE_FIELDS[3])
         { reader ->
          ListForeignStockPrices(reader)
        }

        val getForeignStockUpdatedOrderInitializationField =
            readObject<GetForeignStockUpdatedOrderInitialization>(RESPONSE_FIELDS[4]) { reader ->
          GetForeignStockUpdatedOrderInitialization(reader)
        }!!

        Data(
          getForeignStockSecurities = getForeignStockSecuritiesField,
          checkJrNisaRestrictedReleaseBefore =
            checkJrNisaRestrictedReleaseBeforeField,
          checkJrNisaOpen = checkJrNisaOpenField,
          listForeignStockPrices = listForeignStockPricesField,
          getForeignStockUpdatedOrderInitialization =
            getForeignStockUpdatedOrderInitializationField
        )
      }
    }
  }

  data class GetForeignStockSecurities(
    val __typename: String,
    val market: Market,
    val securities: Securities
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("market", "market", null, false, null),
        ResponseField.forObject("securities", "securities", null, false, null)
      )

      /**
       * Reads the type name, then delegates the two child objects to `Market` and `Securities`.
       * Both are required, so a null for either throws here.
       */
      operator fun invoke(reader: ResponseReader): GetForeignStockSecurities = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val market = readObject<Market>(RESPONSE_FIELDS[1]) { reader ->
          Market(reader)
        }!!
        val securities = readObject<Securities>(RESPONSE_FIELDS[2]) { reader ->
          Securities(reader)
        }!!
        GetForeignStockSecurities(
          __typename = __typename,
          market = market,
          securities = securities
        )
      }
    }
  }

  /**
   * `marginAmountAvailable` is an `Int` read with `readInt`, while `withdrawalPossibleAmount` is a
   * `Long` read with `readLong`. Both the list fields and their items may be null.
   */
  data class GetForeignStockUpdatedOrderInitialization(
    val __typename: String,
    val order: Order,
    val nisaLimit: NisaLimit,
    val marginAmountAvailable: Int,
    val withdrawalPossibleAmount: Long,
    val tickSizes: List<TickSize?>?,
    val orderPriceTypes: List<OrderPriceType?>?
  ) {
    /**
     * Writes the seven fields in the same index order the reader uses. Changing either array order
     * without the other would pair values with the wrong fields.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], order.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], nisaLimit.marshaller())
        writer.writeInt(RESPONSE_FIELDS[3], marginAmountAvailable)
        writer.writeLong(RESPONSE_FIELDS[4], withdrawalPossibleAmount)
        // `value?.forEach` skips the items of a null list. A null item produces a null object
        // through `tickSize?.marshaller()` rather than being dropped.
        writer.writeList(RESPONSE_FIELDS[5], tickSizes) { value, listItemWriter ->
          value?.forEach { tickSize ->
            listItemWriter.writeObject(tickSize?.marshaller())
          }
        }
        // Enum items are written back as their `rawValue` strings, and a null item becomes a null
        // string.
        writer.writeList(RESPONSE_FIELDS[6], orderPriceTypes) { value, listItemWriter ->
          value?.forEach { orderPriceType ->
            listItemWriter.writeString(orderPriceType?.rawValue)
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("order", "order", null, false, null),
        ResponseField.forObject("nisaLimit", "nisaLimit", null, false, null),
        ResponseField.forInt("marginAmountAvailable", "marginAmountAvailable", null, false, null),
        ResponseField.forLong("withdrawalPossibleAmount", "withdrawalPossibleAmount", null, false,
            null),
        ResponseField.forList("tickSizes", "tickSizes", null, true, null),
        ResponseField.forList("orderPriceTypes", "orderPriceTypes", null, true, null)
      )

      /**
       * Objects and scalars are read in index order. Only the first five values are unwrapped with
       * `!!`; the two lists keep their nulls at both the list and the item level.
       */
      operator fun invoke(reader: ResponseReader): GetForeignStockUpdatedOrderInitialization =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val order = readObject<Order>(RESPONSE_FIELDS[1]) { reader ->
          Order(reader)
        }!!
        val nisaLimit = readObject<NisaLimit>(RESPONSE_FIELDS[2]) { reader ->
          NisaLimit(reader)
        }!!
        val marginAmountAvailable = readInt(RESPONSE_FIELDS[3])!!
        val withdrawalPossibleAmount = readLong(RESPONSE_FIELDS[4])!!
        // Each list item is read as a nested object through `TickSize(reader)`. The result is
        // `List<TickSize?>?`, and it is stored as read.
        val tickSizes = readList<TickSize>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<TickSize> { reader ->
            TickSize(reader)
          }
        }
        // Each string item is converted by `OrderPriceType.safeValueOf`. What happens to
        // unrecognised strings depends on that method. The list may be null as a whole.
        val orderPriceTypes = readList<OrderPriceType>(RESPONSE_FIELDS[6]) { reader ->
          OrderPriceType.safeValueOf(reader.readString())
        }
        GetForeignStockUpdatedOrderInitialization(
          __typename = __typename,
          order = order,
          nisaLimit = nisaLimit,
          marginAmountAvailable = marginAmountAvailable,
          withdrawalPossibleAmount = withdrawalPossibleAmount,
          tickSizes = tickSizes,
          orderPriceTypes = orderPriceTypes
        )
      }
    }
  }

  /**
   * Both `marketPrices` and its items are nullable, which matches the field being marked optional
   * in `RESPONSE_FIELDS`.
   */
  data class ListForeignStockPrices(
    val __typename: String,
    val marketPrices: List<MarketPrice?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Null items are written as null objects, the same way as `tickSizes` above. A null list
        // is passed through to `writeList` as null.
        writer.writeList(RESPONSE_FIELDS[1], marketPrices) { value, listItemWriter ->
          value?.forEach { marketPrice ->
            listItemWriter.writeObject(marketPrice?.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("marketPrices", "marketPrices", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ListForeignStockPrices = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Items are parsed with `MarketPrice(reader)`, so each one carries its fragment data as
        // well as its type name.
        val marketPrices = readList<MarketPrice>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<MarketPrice> { reader ->
            MarketPrice(reader)
          }
        }
        ListForeignStockPrices(
          __typename = __typename,
          marketPrices = marketPrices
        )
      }
    }
  }

  data class Market(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Wraps the shared `MarketFragment` data for the market object.
     */
    data class Fragments(
      val marketFragment: MarketFragment
    ) {
      companion object {
        /**
         * The `forFragment` entry uses the type-name field to locate the fragment data inside the
         * current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required. The `!!` throws if `readFragment` returns null for this
         * object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            marketFragment = readFragment<MarketFragment>(RESPONSE_FIELDS[0]) { reader ->
              MarketFragment(reader)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is passed to `Fragments`, so the fragment's fields are read from the same
       * JSON object as `__typename`, not from a nested one.
       */
      operator fun invoke(reader: ResponseReader): Market = reader.run {
        Market(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class MarketPrice(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name and then lets the fragment write into the same writer. This mirrors how
     * `invoke` reads both from one object level.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the `ForeignStockPriceResponse` fragment read from the price object itself.
     */
    data class Fragments(
      val foreignStockPriceResponse: ForeignStockPriceResponse
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Delegates all fragment fields to the fragment's own marshaller, writing into the
          // current object.
          writer.writeFragment(foreignStockPriceResponse.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required. The `!!` throws if no fragment is returned for this object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            foreignStockPriceResponse = readFragment<ForeignStockPriceResponse>(RESPONSE_FIELDS[0])
             { reader ->
              ForeignStockPriceResponse(reader)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename`, then parses the fragment from the same reader at the same object
       * level.
       */
      operator fun invoke(reader: ResponseReader): MarketPrice = reader.run {
        MarketPrice(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  /**
   * Carries only the type name, so its marshaller writes a single field.
   */
  data class NisaLimit(
    val __typename: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NisaLimit = reader.run {
        NisaLimit(
          __typename = readString(RESPONSE_FIELDS[0])!!
        )
      }
    }
  }

  /**
   * Pairs the type name with an `OrderInfoFragment` read from the same order object.
   */
  data class Order(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer right after `__typename`, which flattens
        // them into one object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val orderInfoFragment: OrderInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Relies on `OrderInfoFragment.marshaller()` to write every field of the fragment.
          writer.writeFragment(orderInfoFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null fragment throws at `!!`, because an order must always carry its
         * `OrderInfoFragment`.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            orderInfoFragment = readFragment<OrderInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
              OrderInfoFragment(reader)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename`, then passes the same reader to `Fragments`, matching the write order
       * in `marshaller()`.
       */
      operator fun invoke(reader: ResponseReader): Order = reader.run {
        Order(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  /**
   * Read-only like `CheckJrNisaOpen`, with no `marshaller()`. Only its type name is taken from the
   * response.
   */
  data class Securities(
    val __typename: String
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Securities = reader.run {
        Securities(
          __typename = readString(RESPONSE_FIELDS[0])!!
        )
      }
    }
  }

  /**
   * `price` is a required string. `max`, `min` and `share` are optional integers that stay null
   * when they are absent from the response.
   */
  data class TickSize(
    val __typename: String,
    val price: String,
    val max: Int?,
    val min: Int?,
    val share: Int?
  ) {
    /**
     * `writeInt` is given the nullable values directly, so an absent bound is written back as null
     * rather than zero.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], price)
        writer.writeInt(RESPONSE_FIELDS[2], max)
        writer.writeInt(RESPONSE_FIELDS[3], min)
        writer.writeInt(RESPONSE_FIELDS[4], share)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("price", "price", null, false, null),
        ResponseField.forInt("max", "max", null, true, null),
        ResponseField.forInt("min", "min", null, true, null),
        ResponseField.forInt("share", "share", null, true, null)
      )

      /**
       * Only the first two reads use `!!`. For example, a tick size with no `max` becomes
       * `TickSize(..., max = null, ...)` without an error.
       */
      operator fun invoke(reader: ResponseReader): TickSize = reader.run {
        TickSize(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          price = readString(RESPONSE_FIELDS[1])!!,
          max = readInt(RESPONSE_FIELDS[2]),
          min = readInt(RESPONSE_FIELDS[3]),
          share = readInt(RESPONSE_FIELDS[4])
        )
      }
    }
  }
}
