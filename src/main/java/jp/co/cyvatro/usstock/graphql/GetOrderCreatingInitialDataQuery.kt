/*
 * Maps one GraphQL query result onto nested Kotlin types, building them from an Apollo
 * ResponseReader and, for the order-initialization object, writing them back through a
 * ResponseFieldMarshaller. Each class keeps a private RESPONSE_FIELDS array in its companion, and
 * every read and write picks its field by index into that array, so indexes and array order must
 * stay in step. GetForeignStock reads six sub-objects and hands the required one to
 * GetForeignStockCreatedOrderInitialization's invoke. Required fields are forced with !!, so a
 * null or missing required value throws while parsing instead of yielding a partial object.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType

/**
 * Has no state of its own and only scopes the nested response types.
 */
class GetOrderCreatingInitialDataQuery {

  /**
   * Five of the six sub-objects may be null. Only getForeignStockCreatedOrderInitialization is
   * non-null, matching the single false optional flag in RESPONSE_FIELDS. The class overrides
   * neither equals nor hashCode, so two instances compare by reference.
   */
  public class GetForeignStock(
    public val `frnBuyPossibleAmount`: FrnBuyPossibleAmount?,
    public val `sellPossibleQuantity`: SellPossibleQuantity?,
    public val `buyPossibleAmount`: BuyPossibleAmount?,
    public val `getForeignStockCreatedOrderInitialization`: GetForeignStockCreatedOrderInitialization,
    public val `nisaTransferLimit`: NisaTransferLimit?,
    public val `nisaReceiveLimit`: NisaReceiveLimit?,
  ) {
    public companion object {
      /**
       * The fourth argument of each ResponseField is the optional flag. Index 3 is the only entry
       * marked false, and invoke forces that same index with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("frnBuyPossibleAmount", "frnBuyPossibleAmount", null, true, null),
          ResponseField.forObject("sellPossibleQuantity", "sellPossibleQuantity", null, true, null),
          ResponseField.forObject("buyPossibleAmount", "buyPossibleAmount", null, true, null),
          ResponseField.forObject("getForeignStockCreatedOrderInitialization",
              "getForeignStockCreatedOrderInitialization", null, false, null),
          ResponseField.forObject("nisaTransferLimit", "nisaTransferLimit", null, true, null),
          ResponseField.forObject("nisaReceiveLimit", "nisaReceiveLimit", null, true, null)
      )

      // Builds the object from the fields of a GraphQL response.
      public operator fun invoke(reader: ResponseReader): GetForeignStock = reader.run {
        // readObject yields null for an absent or null field; otherwise the lambda builds the
        // nested type from a reader scoped to that sub-object.
        val frnBuyPossibleAmount = readObject<FrnBuyPossibleAmount>(RESPONSE_FIELDS[0]) { reader ->
          FrnBuyPossibleAmount(reader)
        }
        val sellPossibleQuantity = readObject<SellPossibleQuantity>(RESPONSE_FIELDS[1]) { reader ->
          SellPossibleQuantity(reader)
        }
        val buyPossibleAmount = readObject<BuyPossibleAmount>(RESPONSE_FIELDS[2]) { reader ->
          BuyPossibleAmount(reader)
        }
        // The !! turns a null required object into a NullPointerException, aborting the whole
        // parse.
        val getForeignStockCreatedOrderInitialization =
            readObject<GetForeignStockCreatedOrderInitialization>(RESPONSE_FIELDS[3]) { reader ->
              GetForeignStockCreatedOrderInitialization(reader)
            }!!
        val nisaTransferLimit = readObject<NisaTransferLimit>(RESPONSE_FIELDS[4]) { reader ->
          NisaTransferLimit(reader)
        }
        val nisaReceiveLimit = readObject<NisaReceiveLimit>(RESPONSE_FIELDS[5]) { reader ->
          NisaReceiveLimit(reader)
        }
        // Values are passed by name, so the order of the reads above does not have to match the
        // constructor's parameter order.
        GetForeignStock(
          frnBuyPossibleAmount = frnBuyPossibleAmount,
          sellPossibleQuantity = sellPossibleQuantity,
          buyPossibleAmount = buyPossibleAmount,
          getForeignStockCreatedOrderInitialization = getForeignStockCreatedOrderInitialization,
          nisaTransferLimit = nisaTransferLimit,
          nisaReceiveLimit = nisaReceiveLimit
        )
      }
    }
  }

  /**
   * Nullable element types such as List<Position?> let single entries be null even when the list
   * itself is required. additionalSecurityList is the only list whose elements are non-null.
   */
  public class GetForeignStockCreatedOrderInitialization(
    public val `orderCondition`: OrderCondition?,
    public val `exchangeRate`: ExchangeRate?,
    public val `isExchangeable`: Boolean,
    public val `frgnOrderCaution`: String?,
    public val `prdLevel`: String?,
    public val `expirationDate`: String?,
    public val `market`: Market,
    public val `positionList`: List<Position?>?,
    public val `priceRangeList`: List<PriceRange?>?,
    public val `supportedOrderPriceTypeList`: List<OrderPriceType?>,
    public val `supportedSettlementTypeList`: List<SettlementType?>,
    public val `supportedAccountTypeList`: List<AccountType2?>,
    public val `ticksize`: List<TickSize?>,
    public val `securities`: Securities,
    public val `supportOrderTermList`: List<OrderTerm?>,
    public val `isUnitAmount`: Boolean,
    public val `additionalSecurityList`: List<String>,
  ) {
    // Writes the object back in the shape of a GraphQL response.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          this@GetForeignStockCreatedOrderInitialization.orderCondition?.marshaller())
      // A null orderCondition or exchangeRate reaches writeObject as null through the safe call,
      // so the field is written as null rather than skipped.
      writer.writeObject(RESPONSE_FIELDS[1],
          this@GetForeignStockCreatedOrderInitialization.exchangeRate?.marshaller())
      // The booleans are non-null and go out as they are.
      writer.writeBoolean(RESPONSE_FIELDS[2], this@GetForeignStockCreatedOrderInitialization.isExchangeable)
      // The three strings are nullable and may be written as null.
      writer.writeString(RESPONSE_FIELDS[3], this@GetForeignStockCreatedOrderInitialization.frgnOrderCaution)
      writer.writeString(RESPONSE_FIELDS[4], this@GetForeignStockCreatedOrderInitialization.prdLevel)
      writer.writeString(RESPONSE_FIELDS[5], this@GetForeignStockCreatedOrderInitialization.expirationDate)
      // market and securities (index 13) are non-null, so their marshaller is called without a
      // safe call.
      writer.writeObject(RESPONSE_FIELDS[6], this@GetForeignStockCreatedOrderInitialization.market.marshaller())
      // The list lambda guards with value?.forEach because positionList itself may be null. A null
      // Position entry is passed to writeObject as null, which keeps the list length unchanged.
      writer.writeList(RESPONSE_FIELDS[7],
          this@GetForeignStockCreatedOrderInitialization.positionList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8],
          this@GetForeignStockCreatedOrderInitialization.priceRangeList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // Enum lists are written as their rawValue strings. A null entry becomes a null string, so
      // position in the list is kept.
      writer.writeList(RESPONSE_FIELDS[9],
          this@GetForeignStockCreatedOrderInitialization.supportedOrderPriceTypeList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value?.rawValue)
        }
      }
      writer.writeList(RESPONSE_FIELDS[10],
          this@GetForeignStockCreatedOrderInitialization.supportedSettlementTypeList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value?.rawValue)
        }
      }
      writer.writeList(RESPONSE_FIELDS[11],
          this@GetForeignStockCreatedOrderInitialization.supportedAccountTypeList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value?.rawValue)
        }
      }
      writer.writeList(RESPONSE_FIELDS[12],
          this@GetForeignStockCreatedOrderInitialization.ticksize) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[13],
          this@GetForeignStockCreatedOrderInitialization.securities.marshaller())
      writer.writeList(RESPONSE_FIELDS[14],
          this@GetForeignStockCreatedOrderInitialization.supportOrderTermList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value?.rawValue)
        }
      }
      writer.writeBoolean(RESPONSE_FIELDS[15], this@GetForeignStockCreatedOrderInitialization.isUnitAmount)
      // Entries are already non-null strings and need no conversion. The forEach still uses a safe
      // call, although this list is declared non-null.
      writer.writeList(RESPONSE_FIELDS[16],
          this@GetForeignStockCreatedOrderInitialization.additionalSecurityList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
    }

    /**
     * Compares all seventeen properties. Lists compare element by element through their own
     * equals, so two instances built from equal responses are equal.
     */
    override fun equals(other: Any?): Boolean {
      // The identity check skips the field comparisons when both sides are the same object.
      if (this === other) return true
      // A smart cast after this check gives access to other's properties below.
      if (other !is GetForeignStockCreatedOrderInitialization) return false
      return this.orderCondition == other.orderCondition &&
          this.exchangeRate == other.exchangeRate &&
          this.isExchangeable == other.isExchangeable &&
          this.frgnOrderCaution == other.frgnOrderCaution &&
          this.prdLevel == other.prdLevel &&
          this.expirationDate == other.expirationDate &&
          this.market == other.market &&
          this.positionList == other.positionList &&
          this.priceRangeList == other.priceRangeList &&
          this.supportedOrderPriceTypeList == other.supportedOrderPriceTypeList &&
          this.supportedSettlementTypeList == other.supportedSettlementTypeList &&
          this.supportedAccountTypeList == other.supportedAccountTypeList &&
          this.ticksize == other.ticksize &&
          this.securities == other.securities &&
          this.supportOrderTermList == other.supportOrderTermList &&
          this.isUnitAmount == other.isUnitAmount &&
          this.additionalSecurityList == other.additionalSecurityList
    }

    /**
     * Folds each property into the running value with multiplier 31, and a null property
     * contributes 0. Example with orderCondition and exchangeRate both null and isExchangeable
     * true: 0, then 31*0+0 = 0, then 31*0+1231 = 1231, since true hashes to 1231. Every property
     * compared in equals takes part, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
      var result = orderCondition?.hashCode() ?: 0
      result = 31 * result + (exchangeRate?.hashCode() ?: 0)
      result = 31 * result + isExchangeable.hashCode()
      result = 31 * result + (frgnOrderCaution?.hashCode() ?: 0)
      result = 31 * result + (prdLevel?.hashCode() ?: 0)
      result = 31 * result + (expirationDate?.hashCode() ?: 0)
      result = 31 * result + market.hashCode()
      result = 31 * result + (positionList?.hashCode() ?: 0)
      result = 31 * result + (priceRangeList?.hashCode() ?: 0)
      result = 31 * result + supportedOrderPriceTypeList.hashCode()
      result = 31 * result + supportedSettlementTypeList.hashCode()
      result = 31 * result + supportedAccountTypeList.hashCode()
      result = 31 * result + ticksize.hashCode()
      result = 31 * result + securities.hashCode()
      result = 31 * result + supportOrderTermList.hashCode()
      result = 31 * result + isUnitAmount.hashCode()
      result = 31 * result + additionalSecurityList.hashCode()
      return result
    }

    /**
     * The companion holds the field table shared by marshaller and invoke, and also the factory
     * used by GetForeignStock.
     */
    public companion object {
      /**
       * marshaller writes indexes 0 through 16 in array order. The optional flags here must agree
       * with the nullability of the constructor parameters and with where invoke applies !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("orderCondition", "orderCondition", null, true, null),
          ResponseField.forObject("exchangeRate", "exchangeRate", null, true, null),
          ResponseField.forBoolean("isExchangeable", "isExchangeable", null, false, null),
          ResponseField.forString("frgnOrderCaution", "frgnOrderCaution", null, true, null),
          ResponseField.forString("prdLevel", "prdLevel", null, true, null),
          ResponseField.forString("expirationDate", "expirationDate", null, true, null),
          ResponseField.forObject("market", "market", null, false, null),
          ResponseField.forList("positionList", "positionList", null, true, null),
          ResponseField.forList("priceRangeList", "priceRangeList", null, true, null),
          ResponseField.forList("supportedOrderPriceTypeList", "supportedOrderPriceTypeList", null, false,
              null),
          ResponseField.forList("supportedSettlementTypeList", "supportedSettlementTypeList", null, false,
              null),
          ResponseField.forList("supportedAccountTypeList", "supportedAccountTypeList", null, false, null),
          ResponseField.forList("ticksize", "ticksize", null, false, null),
          ResponseField.forObject("securities", "securities", null, false, null),
          ResponseField.forList("supportOrderTermList", "supportOrderTermList", null, false, null),
          ResponseField.forBoolean("isUnitAmount", "isUnitAmount", null, false, null),
          ResponseField.forList("additionalSecurityList", "additionalSecurityList", null, false, null)
      )

      // Builds the object from the fields of a GraphQL response.
      public operator fun invoke(reader: ResponseReader): GetForeignStockCreatedOrderInitialization =
          reader.run {
        // Reads run in a different order from the array; for example, index 16 is read before 13
        // and index 8 near the end. Each read names its ResponseField by index, so the index, not
        // the position of the call, decides which field is taken.
        val orderCondition = readObject<OrderCondition>(RESPONSE_FIELDS[0]) { reader ->
          OrderCondition(reader)
        }
        val exchangeRate = readObject<ExchangeRate>(RESPONSE_FIELDS[1]) { reader ->
          ExchangeRate(reader)
        }
        // readBoolean returns a nullable Boolean, and !! enforces the non-optional flag at index
        // 2.
        val isExchangeable = readBoolean(RESPONSE_FIELDS[2])!!
        // The three strings are optional and stay null when absent.
        val frgnOrderCaution = readString(RESPONSE_FIELDS[3])
        val prdLevel = readString(RESPONSE_FIELDS[4])
        val expirationDate = readString(RESPONSE_FIELDS[5])
        // market is required, so a missing object throws here.
        val market = readObject<Market>(RESPONSE_FIELDS[6]) { reader ->
          Market(reader)
        }!!
        // No !! here because positionList is optional, so a null list stays null. Each element
        // comes from readObject and may itself be null.
        val positionList = readList<Position>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Position> { reader ->
            Position(reader)
          }
        }
        // safeValueOf maps each raw string to an OrderPriceType. The list is forced non-null, but
        // its elements keep their nullable type.
        val supportedOrderPriceTypeList = readList<OrderPriceType>(RESPONSE_FIELDS[9]) { reader ->
          OrderPriceType.safeValueOf(reader.readString())
        }!!
        val supportedSettlementTypeList = readList<SettlementType>(RESPONSE_FIELDS[10]) { reader ->
          SettlementType.safeValueOf(reader.readString())
        }!!
        // Two levels of forcing apply. The !! on readList rejects a null list, and map { it!! }
        // rejects any null element, producing the List<String> the constructor needs. An empty
        // list passes through both unchanged.
        val additionalSecurityList = readList<String>(RESPONSE_FIELDS[16]) { reader ->
          reader.readString()
        }!!.map { it!! }
        // securities is required and built by its own invoke-style constructor from the
        // sub-reader.
        val securities = readObject<Securities>(RESPONSE_FIELDS[13]) { reader ->
          Securities(reader)
        }!!
        // ticksize is required as a list, but its elements may be null, matching List<TickSize?>.
        val ticksize = readList<TickSize>(RESPONSE_FIELDS[12]) { reader ->
          reader.readObject<TickSize> { reader ->
            TickSize(reader)
          }
        }!!
        // This follows the same enum pattern as index 9: a non-null list of nullable values
        // produced by safeValueOf.
        val supportedAccountTypeList = readList<AccountType2>(RESPONSE_FIELDS[11]) { reader ->
          AccountType2.safeValueOf(reader.readString())
        }!!
        // Same pattern, applied to the order-term field at index 14.
        val supportOrderTermList = readList<OrderTerm>(RESPONSE_FIELDS[14]) { reader ->
          OrderTerm.safeValueOf(reader.readString())
        }!!
        // Like positionList, this list is optional and left null when the field is absent.
        val priceRangeList = readList<PriceRange>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<PriceRange> { reader ->
            PriceRange(reader)
          }
        }
        // isUnitAmount is required and forced in the same way as isExchangeable.
        val isUnitAmount = readBoolean(RESPONSE_FIELDS[15])!!
        // Every required value has already passed its !! check, so construction cannot fail on
        // nullability.
        GetForeignStockCreatedOrderInitialization(
          orderCondition = orderCondition,
          exchangeRate = exchangeRate,
          isExchangeable = isExchangeable,
          frgnOrderCaution = frgnOrderCaution,
          prdLevel = prdLevel,
          expirationDate = expirationDate,
          market = market,
          positionList = positionList,
          priceRangeList = priceRangeList,
          supportedOrderPriceTypeList = supportedOrderPriceTypeList,
          supportedSettlementTypeList = supportedSettlementTypeList,
          supportedAccountTypeList = supportedAccountTypeList,
          ticksize = ticksize,
          securities = securities,
          supportOrderTermList = supportOrderTermList,
          isUnitAmount = isUnitAmount,
          additionalSecurityList = additionalSecurityList
        )
      }
    }
  }
}
