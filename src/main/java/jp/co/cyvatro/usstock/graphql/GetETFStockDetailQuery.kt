/*
 * Adapts the GraphQL response of an ETF detail query to Apollo's reader and writer callbacks.
 * QueryDataMapper is the entry point: it turns the root ResponseReader into QueryData, whose
 * reader objects each build one top-level field type from a reader. Nested list fields follow one
 * pattern: a list reader gets each list element and uses readObject to hand it to an object reader
 * that builds the item. A matching list writer walks a list back out through each item's
 * marshaller. StringListWriter works in the other direction, sending a list of strings as a query
 * input.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse

class GetETFStockDetailQuery {
    class QueryData {
      /**
       * Each reader here is a function object, so it can be passed wherever Apollo expects a
       * (ResponseReader) -> T callback, and it builds the field type from the reader it is given.
       */
      object AttentionSecuritiesReader : (ResponseReader) -> AttentionSecuritiesField {
        override fun invoke(reader: ResponseReader): AttentionSecuritiesField = AttentionSecuritiesField(reader)
      }

      object EtfReader : (ResponseReader) -> EtfField {
        override fun invoke(reader: ResponseReader): EtfField = EtfField(reader)
      }

      object DividendHistoryReader : (ResponseReader) -> DividendHistoryField {
        override fun invoke(reader: ResponseReader): DividendHistoryField = DividendHistoryField(reader)
      }

      object PercentageChangeReader : (ResponseReader) -> PercentageChangeField {
        override fun invoke(reader: ResponseReader): PercentageChangeField = PercentageChangeField(reader)
      }

      object ListPricesReader : (ResponseReader) -> ListPricesField {
        override fun invoke(reader: ResponseReader): ListPricesField = ListPricesField(reader)
      }

      object TopEtfsReader : (ResponseReader) -> TopEtfsField {
        override fun invoke(reader: ResponseReader): TopEtfsField = TopEtfsField(reader)
      }
    }

    class QueryDataMapper : ResponseFieldMapper<Any> {
      /**
       * The result is typed Any rather than QueryData, so callers must cast what this mapper
       * returns.
       */
      override fun map(responseReader: ResponseReader): Any = QueryData(responseReader)
    }

    // Writes each string of the list as an input list item
    class StringListWriter(
        private val items: List<String>
    ) : InputFieldWriter.ListWriter {
      override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // Items are written in list order, one writeString per element, and an empty list writes
        // an empty input list.
        items.forEach { listItemWriter.writeString(it) }
      }
    }

    class AttentionSecuritiesField {
    }

    class EtfField {
    }

    class DividendHistoryField {
      object YearlyDividendListReader : (ResponseReader.ListItemReader) -> YearlyDividendField {
        /**
         * Apollo passes each array element as a ListItemReader. readObject opens that element as
         * an object and gives its reader to YearlyDividendReader, so the list reader only works
         * paired with the object reader.
         */
        override fun invoke(reader: ResponseReader.ListItemReader): YearlyDividendField = reader.readObject(YearlyDividendReader)
      }

      object YearlyDividendReader : (ResponseReader) -> YearlyDividendField {
        override fun invoke(reader: ResponseReader): YearlyDividendField = YearlyDividendField(reader)
      }

      object YearlyDividendListWriter : (List<YearlyDividendField?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(list: List<YearlyDividendField?>?, listItemWriter: ResponseWriter.ListItemWriter){
          // A null list produces no writeObject calls at all.
          if (list != null) {
            for (yearlyDividend in list) {
              // A null element is not skipped: it passes a null marshaller, so the writer still
              // gets one call per list position. For example, [a, null, b] makes three calls, and
              // the middle one has no marshaller.
              listItemWriter.writeObject(yearlyDividend?.marshaller)
            }
          }
        }
      }
    }

    class PercentageChangeField {
    }

    class ListPricesField {
      object MarketPriceListReader : (ResponseReader.ListItemReader) -> MarketPriceField {
        /**
         * This uses the same list-element-to-object pairing as the dividend list, here for market
         * price entries.
         */
        override fun invoke(reader: ResponseReader.ListItemReader): MarketPriceField = reader.readObject(MarketPriceReader)
      }

      object MarketPriceReader : (ResponseReader) -> MarketPriceField {
        override fun invoke(reader: ResponseReader): MarketPriceField = MarketPriceField(reader)
      }

      object MarketPriceListWriter : (List<MarketPriceField?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(list: List<MarketPriceField?>?, listItemWriter: ResponseWriter.ListItemWriter){
          if (list != null) {
            for (marketPrice in list) {
              // Like the dividend writer, a null list writes nothing and a null entry still makes
              // one writeObject call with a null marshaller.
              listItemWriter.writeObject(marketPrice?.marshaller)
            }
          }
        }
      }
    }

    class TopEtfsField {
      object TopEtfListReader : (ResponseReader.ListItemReader) -> TopEtfField {
        /**
         * Top ETF entries are read with the same pairing, so TopEtfReader must stay in step with
         * this list reader.
         */
        override fun invoke(reader: ResponseReader.ListItemReader): TopEtfField = reader.readObject(TopEtfReader)
      }

      object TopEtfReader : (ResponseReader) -> TopEtfField {
        override fun invoke(reader: ResponseReader): TopEtfField = TopEtfField(reader)
      }

      object TopEtfListWriter : (List<TopEtfField?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(list: List<TopEtfField?>?, listItemWriter: ResponseWriter.ListItemWriter){
          if (list != null) {
            for (topEtf in list) {
              listItemWriter.writeObject(topEtf?.marshaller)
            }
          }
        }
      }
    }

    class MarketPriceField {
      object ForeignStockPriceReader : (ResponseReader) -> ForeignStockPriceResponse {
        /**
         * Price data under a market price entry is read into ForeignStockPriceResponse from the
         * account balance fragment package, so it shares that fragment type rather than using a
         * type specific to this query.
         */
        override fun invoke(reader: ResponseReader): ForeignStockPriceResponse = ForeignStockPriceResponse(reader)
      }
    }

    class TopEtfField {
    }

    class YearlyDividendField {
      object DividendListReader : (ResponseReader.ListItemReader) -> DividendField {
        /**
         * Dividends are nested two levels deep: the dividend history holds yearly entries, and
         * each yearly entry holds its own dividend list, which this reader pair reads.
         */
        override fun invoke(reader: ResponseReader.ListItemReader): DividendField = reader.readObject(DividendReader)
      }

      object DividendReader : (ResponseReader) -> DividendField {
        override fun invoke(reader: ResponseReader): DividendField = DividendField(reader)
      }

      object DividendListWriter : (List<DividendField?>?, ResponseWriter.ListItemWriter) -> Unit {
        override fun invoke(list: List<DividendField?>?, listItemWriter: ResponseWriter.ListItemWriter){
          if (list != null) {
            for (dividend in list) {
              listItemWriter.writeObject(dividend?.marshaller)
            }
          }
        }
      }
    }

    class DividendField {
    }
  }
