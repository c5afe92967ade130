package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.l
import com.apollographql.apollo.api.p
import com.apollographql.apollo.api.r
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2
import com.apollographql.apollo.api.t.h_2
import com.apollographql.apollo.api.t.k
import com.apollographql.apollo.api.t.m
import com.apollographql.apollo.api.t.n
import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockSecuritiesInput

data class SearchStocksQuery(
  val input: i<ListForeignStockSecuritiesInput> = i.c.a()
) : com.apollographql.apollo.api.n<SearchStocksQuery.Data, SearchStocksQuery.Data, l.c_2> {
  /**
   * Kept out of serialization; the object reads the enclosing query's input on every call rather
   * than holding a copy of it.
   */
  @Transient
  private val variables: l.c_2 = object : l.c_2 {
    override fun a(): f_2 = object : f_2 {
      override fun a(writer: g_2) {
        // The input is written only when its `b` flag is set. The map built below applies the same
        // check, so the two views of the variables never disagree.
        if (this@SearchStocksQuery.input.b) {
          // The key "input" must match `$input` in OPERATION_DEFINITION and the variable name in
          // Data.FIELDS.
          writer.a("input", this@SearchStocksQuery.input.a?.marshaller())
        }
      }
    }

    override fun b(): Map<String, Any?> = run {
      val result = mutableMapOf<String, Any?>()
      if (this@SearchStocksQuery.input.b) {
        result["input"] = this@SearchStocksQuery.input.a
      }
      result
    }
  }

  override fun a(): String = "a69c43af2786e1b8fd5dbfe88687dcbc4cda28b132f08acc89dce3058cfb5cfa"

  override fun name(): com.apollographql.apollo.api.m = operationName

  /**
   * The response data is passed through unchanged.
   */
  override fun a(data: Data?): Data? = data

  override fun c(): String = OPERATION_DEFINITION

  override fun d(): l.c_2 = variables

  override fun b(): m<Data> = DataResponseMapper()

  override fun a(
    withBooleanBooleanValues: Boolean,
    withEnumListValues: Boolean,
    scalarTypeAdapters: r
  ): g.h_2 = h_2.a(this, withBooleanBooleanValues, withEnumListValues,
      scalarTypeAdapters)

  /**
   * Equality depends only on input, matching hashCode below. The variables object is derived from
   * input, so it adds nothing to compare.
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


  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "SearchStocksQuery(input=$input)"

  data class Data(
    val listForeignStockSecurities: ListForeignStockSecurities?
  ) : l.b_2 {
    override fun a(): n = object : n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(FIELDS[0], this@Data.listForeignStockSecurities?.marshaller())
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
     * A null result hashes to 0, so two Data objects that both lack the list are equal and share a
     * hash.
     */
    override fun hashCode(): Int = listForeignStockSecurities?.hashCode() ?: 0

    override fun toString(): String = "Data(listForeignStockSecurities=$listForeignStockSecurities)"

    companion object {
      /**
       * The argument map points at the query variable named "input", so the server fills it from
       * the variables sent with the request.
       */
      private val FIELDS: Array<p> = arrayOf(p.g.e("listForeignStockSecurities", "listForeignStockSecurities",
          mapOf(Pair("input", mapOf(Pair(
          "kind", "Variable"), 
          Pair("variableName", "input")))), true, null))

      operator fun invoke(reader: o): Data =
          Data(reader.b(FIELDS[0]) { ListForeignStockSecurities.invoke(it) })
    }
  }

  data class ListForeignStockSecurities(
    val __typename: String,
    val foreignStocks: List<ForeignStock?>?,
    val page: Page?
  ) {
    fun marshaller(): n = object : n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(FIELDS[0], this@ListForeignStockSecurities.__typename)
        // A null list writes no items. A null entry is written as a null item, so the list keeps
        // its positions.
        writer.a(FIELDS[1], this@ListForeignStockSecurities.foreignStocks) {
            value: List<ForeignStock?>?, listItemWriter: com.apollographql.apollo.api.t.p.b_2 ->
          if (value != null) {
            for (_item in value) {
              listItemWriter.a(_item?.marshaller())
            }
          }
        }
        writer.a(FIELDS[2], this@ListForeignStockSecurities.page?.marshaller())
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


    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Each nullable field counts as 0 when null. For example, with both fields null the result
      // is 31 * 31 * __typename.hashCode().
      result = 31 * result + (foreignStocks?.hashCode() ?: 0)
      result = 31 * result + (page?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ListForeignStockSecurities(__typename=$__typename, foreignStocks=$foreignStocks, page=$page)"

    companion object {
      private val FIELDS: Array<p> = arrayOf(p.g.f("__typename", "__typename",
          null, false, null),
          p.g.d("foreignStocks", "foreignStocks", null, true, null),
          p.g.e("page", "page", null, true, null))

      operator fun invoke(reader: o): ListForeignStockSecurities =
          ListForeignStockSecurities(reader.b(FIELDS[0])!!, reader.c(FIELDS[1]) { listItemReader ->
              listItemReader.a {
                  ForeignStock.invoke(it)
              } }, reader.b(FIELDS[2]) {
              Page.invoke(it)
          })
    }
  }

  data class ForeignStock(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = object : n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(FIELDS[0], this@ForeignStock.__typename)
        // The fragment writes into the same writer, so its fields sit beside __typename rather
        // than in a nested object.
        this@ForeignStock.fragments.marshaller().a(writer)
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
      private val FIELDS: Array<p> = arrayOf(p.g.f("__typename", "__typename",
          null, false, null),
          p.g.f("__typename", "__typename", null, false, null))

      operator fun invoke(reader: o): ForeignStock =
          ForeignStock(reader.b(FIELDS[0])!!, Fragments.invoke(reader))
    }

    data class Fragments(
      val foreignStockFragment: ForeignStockFragment
    ) {
      fun marshaller(): n = object : n {
        override fun a(writer: com.apollographql.apollo.api.t.p) {
          // The fragment's own marshaller writes its fields at the current level.
          writer.a(this@Fragments.foreignStockFragment.marshaller())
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


      override fun hashCode(): Int = foreignStockFragment.hashCode()

      override fun toString(): String = "Fragments(foreignStockFragment=$foreignStockFragment)"

      companion object {
        private val FIELDS: Array<p> = arrayOf(p.g.a("__typename", "__typename",
            null))

        operator fun invoke(reader: o): Fragments =
            Fragments(reader.a(FIELDS[0]) {
                ForeignStockFragment.invoke(it)
            }!!)
      }
    }
  }

  data class Page(
    val __typename: String,
    val hasNextPage: Boolean?
  ) {
    fun marshaller(): n = object : n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(FIELDS[0], this@Page.__typename)
        writer.a(FIELDS[1], this@Page.hasNextPage)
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
      // A null hasNextPage counts as 0, so null and a missing value hash the same.
      result = 31 * result + (hasNextPage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Page(__typename=$__typename, hasNextPage=$hasNextPage)"

    companion object {
      private val FIELDS: Array<p> = arrayOf(p.g.f("__typename", "__typename",
          null, false, null),
          p.g.a("hasNextPage", "hasNextPage", null, true, null))

      operator fun invoke(reader: o): Page =
          Page(reader.b(FIELDS[0])!!, reader.c(FIELDS[1]))
    }
  }

  class DataResponseMapper() : m<Data> {
    override fun a(responseReader: o): Data = Data.invoke(responseReader)
  }

  companion object {
    /**
     * The field names in this text must match the names in each FIELDS array, or readers will not
     * find their values. The fragments are included in full because the query refers to them by
     * name.
     */
    val OPERATION_DEFINITION: String = k.a("query SearchStocks(\$input: Input_fstock_securities_ListForeignStockSecuritiesRequest) {\n  listForeignStockSecurities(input : \$input) {\n    __typename\n    foreignStocks {\n      __typename\n      ...ForeignStockFragment\n    }\n    page {\n      __typename\n      hasNextPage\n    }\n  }\n}\nfragment ForeignStockFragment on fstock_securities_ForeignStock {\n  __typename\n  market {\n    __typename\n    ...MarketFragment\n  }\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  securitiesType\n  tradeUnit\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}")

    val operationName: com.apollographql.apollo.api.m = object : com.apollographql.apollo.api.m {
      // This name must match the operation name declared in OPERATION_DEFINITION.
      override fun name(): String = "SearchStocks"
    }
  }
}
