/*
 * Builds a GraphQL query that lists foreign stock securities for an optional request input, and
 * turns the reply into nested immutable data classes. The query object holds the input and hands
 * it to the Apollo runtime as variables. It also supplies the minified document text, a fixed
 * operation id and a name. When a reply arrives, DataResponseMapper calls Data.invoke, which reads
 * listForeignStockSecurities and moves down through ListForeignStockSecurities, ForeignStock with
 * its Fragments wrapper, and Page; each class reads its own FIELDS array in order. The marshaller
 * methods walk the same tree the other way, writing a Data back out through a ResponseWriter with
 * the same FIELDS entries.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockSecuritiesInput

/**
 * With the default Input.absent(), no input variable is sent at all; equality, hashing and
 * toString depend on input alone.
 */
data class SearchStocksQuery(
  val input: Input<ListForeignStockSecuritiesInput> = Input.absent()
) : com.apollographql.apollo.api.Query<SearchStocksQuery.Data, SearchStocksQuery.Data, Operation.Variables>, ParsingOperation<SearchStocksQuery.Data, SearchStocksQuery.Data, Operation.Variables> {
  /**
   * Transient keeps Java serialization away from this anonymous object, which holds a reference
   * back to the enclosing query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The input is written only when it is defined. The map built below applies the same
        // check, so the two views of the variables never disagree.
        if (this@SearchStocksQuery.input.defined) {
          // A defined input that wraps null passes null here rather than skipping the key, so an
          // explicit null and an absent input stay distinct.
          writer.writeObject("input", this@SearchStocksQuery.input.value?.marshaller())
        }
      }
    }

    // The map holds the raw ListForeignStockSecuritiesInput object, not its marshalled form.
    // Input.absent() gives an empty map, and a defined null gives {"input": null}.
    override fun valueMap(): Map<String, Any?> = run {
      val result = mutableMapOf<String, Any?>()
      if (this@SearchStocksQuery.input.defined) {
        result["input"] = this@SearchStocksQuery.input.value
      }
      result
    }
  }

  /**
   * A fixed identifier for this operation that the runtime can send in place of the full document
   * text.
   */
  override fun operationId(): String = "a69c43af2786e1b8fd5dbfe88687dcbc4cda28b132f08acc89dce3058cfb5cfa"

  /**
   * Returns the shared companion instance, so every query of this class reports the same name.
   */
  override fun name(): com.apollographql.apollo.api.OperationName = operationName

  /**
   * The wrapped data type is Data itself, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseMapper()

  /**
   * Hands body building to the runtime composer and passes all three flags through unchanged.
   */
  override fun composeRequestBody(
    withBooleanBooleanValues: Boolean,
    withEnumListValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): okio.ByteString = OperationRequestBodyComposer.compose(this, withBooleanBooleanValues, withEnumListValues,
      scalarTypeAdapters)

  /**
   * Only input is compared; the variables object is built from input, so it adds nothing to
   * equality.
   */
  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else {
    if (other is SearchStocksQuery) {
      if (input == other.input) {
        true
      } else {
        false
      }
    } else {
      false
    }
  }


  /**
   * Hashes only input, which matches equals.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "SearchStocksQuery(input=$input)"

  data class Data(
    val listForeignStockSecurities: ListForeignStockSecurities?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // FIELDS[0] carries the argument description, and a null listForeignStockSecurities is
        // written as null.
        writer.writeObject(FIELDS[0], this@Data.listForeignStockSecurities?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean = if (this === other) {
      true
    } else {
      if (other is Data) {
        if (this@Data.listForeignStockSecurities == other.listForeignStockSecurities) {
          true
        } else {
          false
        }
      } else {
        false
      }
    }


    /**
     * A null result hashes to 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int = listForeignStockSecurities?.hashCode() ?: 0

    override fun toString(): String = "Data(listForeignStockSecurities=$listForeignStockSecurities)"

    companion object {
      /**
       * The argument map says the field's input argument refers to the $input operation variable,
       * not a literal value. The true flag marks the field as optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("listForeignStockSecurities", "listForeignStockSecurities",
          mapOf(Pair("input", mapOf(Pair(
          "kind", "Variable"), 
          Pair("variableName", "input")))), true, null))

      /**
       * readObject runs the lambda only for a present object, so a null field yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(reader.readObject(FIELDS[0]) { ListForeignStockSecurities.invoke(it) })
    }
  }

  data class ListForeignStockSecurities(
    val __typename: String,
    val foreignStocks: List<ForeignStock?>?,
    val page: Page?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(FIELDS[0], this@ListForeignStockSecurities.__typename)
        // A null list writes no items. A null entry is written as a null object, so the list keeps
        // its length and the position of each entry.
        writer.writeList(FIELDS[1], this@ListForeignStockSecurities.foreignStocks) {
            value: List<ForeignStock?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter ->
          if (value != null) {
            for (_item in value) {
              listItemWriter.writeObject(_item?.marshaller())
            }
          }
        }
        writer.writeObject(FIELDS[2], this@ListForeignStockSecurities.page?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean = if (this === other) {
      true
    } else {
      if (other is ListForeignStockSecurities) {
        if (this@ListForeignStockSecurities.__typename == other.__typename) {
          if (this@ListForeignStockSecurities.foreignStocks == other.foreignStocks) {
            if (this@ListForeignStockSecurities.page == other.page) {
              true
            } else {
              false
            }
          } else {
            false
          }
        } else {
          false
        }
      } else {
        false
      }
    }


    /**
     * Standard 31-multiplier combination, with each null field adding 0. Two instances that are
     * equal by equals therefore get the same hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (foreignStocks?.hashCode() ?: 0)
      result = 31 * result + (page?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ListForeignStockSecurities(__typename=$__typename, foreignStocks=$foreignStocks, page=$page)"

    companion object {
      /**
       * __typename is marked non-optional while foreignStocks and page are optional, which matches
       * the !! on readString below.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forList("foreignStocks", "foreignStocks", null, true, null),
          ResponseField.forObject("page", "page", null, true, null))

      /**
       * A missing __typename throws a NullPointerException. Null list entries stay null, and each
       * non-null entry is read as a ForeignStock.
       */
      operator fun invoke(reader: ResponseReader): ListForeignStockSecurities =
          ListForeignStockSecurities(reader.readString(FIELDS[0])!!, reader.readList(FIELDS[1]) { listItemReader ->
              listItemReader.readObject {
                  ForeignStock.invoke(it)
              } }, reader.readObject(FIELDS[2]) {
              Page.invoke(it)
          })
    }
  }

  data class ForeignStock(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(FIELDS[0], this@ForeignStock.__typename)
        // The fragment writes its fields into the same writer, so they sit beside __typename in
        // one object rather than in a nested one.
        this@ForeignStock.fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean = if (this === other) {
      true
    } else {
      if (other is ForeignStock) {
        if (this@ForeignStock.__typename == other.__typename) {
          if (this@ForeignStock.fragments == other.fragments) {
            true
          } else {
            false
          }
        } else {
          false
        }
      } else {
        false
      }
    }


    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "ForeignStock(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): ForeignStock =
          ForeignStock(reader.readString(FIELDS[0])!!, Fragments.invoke(reader))
    }

    data class Fragments(
      val foreignStockFragment: ForeignStockFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          writer.writeFragment(this@Fragments.foreignStockFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean = if (this === other) {
        true
      } else {
        if (other is Fragments) {
          if (this@Fragments.foreignStockFragment == other.foreignStockFragment) {
            true
          } else {
            false
          }
        } else {
          false
        }
      }


      /**
       * Delegates to the fragment, so equal fragments give equal hashes.
       */
      override fun hashCode(): Int = foreignStockFragment.hashCode()

      override fun toString(): String = "Fragments(foreignStockFragment=$foreignStockFragment)"

      companion object {
        /**
         * The fragment entry is keyed on __typename and has no conditions.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(reader.readFragment(FIELDS[0]) {
                ForeignStockFragment.invoke(it)
            }!!)
      }
    }
  }

  data class Page(
    val __typename: String,
    val hasNextPage: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(FIELDS[0], this@Page.__typename)
        // hasNextPage may be null and is then written as null.
        writer.writeBoolean(FIELDS[1], this@Page.hasNextPage)
      }
    }

    override fun equals(other: Any?): Boolean = if (this === other) {
      true
    } else {
      if (other is Page) {
        if (this@Page.__typename == other.__typename) {
          if (this@Page.hasNextPage == other.hasNextPage) {
            true
          } else {
            false
          }
        } else {
          false
        }
      } else {
        false
      }
    }


    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null hasNextPage adds 0, so Page("X", null) hashes to 31 * "X".hashCode().
      result = 31 * result + (hasNextPage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Page(__typename=$__typename, hasNextPage=$hasNextPage)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null))

      /**
       * hasNextPage is optional, so readBoolean may return null here; __typename is required and
       * throws if missing.
       */
      operator fun invoke(reader: ResponseReader): Page =
          Page(reader.readString(FIELDS[0])!!, reader.readBoolean(FIELDS[1]))
    }
  }

  class DataResponseMapper() : ResponseFieldMapper<Data> {
    /**
     * The mapper holds no state, and each call builds a fresh Data tree from the reader.
     */
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  companion object {
    /**
     * Minified once when the class loads. The text carries the ForeignStockFragment,
     * MarketFragment and SecuritiesFragment definitions that the query spreads, so all of them are
     * sent together with the operation.
     */
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("query SearchStocks(\$input: Input_fstock_securities_ListForeignStockSecuritiesRequest) {\n  listForeignStockSecurities(input : \$input) {\n    __typename\n    foreignStocks {\n      __typename\n      ...ForeignStockFragment\n    }\n    page {\n      __typename\n      hasNextPage\n    }\n  }\n}\nfragment ForeignStockFragment on fstock_securities_ForeignStock {\n  __typename\n  market {\n    __typename\n    ...MarketFragment\n  }\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  securitiesType\n  tradeUnit\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}")

    /**
     * The returned name matches the operation name declared in OPERATION_DEFINITION.
     */
    val operationName: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
      override fun name(): String = "SearchStocks"
    }
  }
}
