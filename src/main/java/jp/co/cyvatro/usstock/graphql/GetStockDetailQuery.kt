/*
 * Stateless singleton adapters for Apollo that turn a stock-detail response into model objects and
 * write model lists back out. ResponseMapper is the entry point and builds Data from the root
 * reader. The other readers are plain functions that a caller passes to Apollo's object and list
 * reads, and most of them forward to a model's companion invoke. List fields use a pair of
 * objects: the list reader opens one element and hands it to the matching single-object reader.
 * The list writers go the other way and write each element through its marshaller.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.account.balance.fragment.FinancialDetailsItem
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse

// Readers and writers that map the query's response objects, lists and fragments.
class GetStockDetailQuery() {
    /**
     * Root entry point for parsing the response. Unlike the other readers here, it builds Data
     * through its constructor rather than through a companion invoke.
     */
    object ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data(responseReader)
    }

    /**
     * Builds the ForeignStockPriceResponse fragment from the reader it is given.
     * DetailFragmentReader produces the same type in the same way.
     */
    object TickerReader : Function1<ResponseReader, ForeignStockPriceResponse> {
        override fun invoke(responseReader: ResponseReader): ForeignStockPriceResponse {
            return ForeignStockPriceResponse.invoke(responseReader)
        }
    }

    /**
     * A null list writes nothing at all, but a null element still writes one null object entry, so
     * list length and positions are kept. Example: [a, null] writes a's marshalled object and then
     * null.
     */
    object TradeListWriter : Function2<List<MarketPrice?>?, ResponseWriter.ListItemWriter, Unit> {
        override fun invoke(list: List<MarketPrice?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach {
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }

    /**
     * Called once per list element. It opens the element as an object and hands its fields to
     * TradeReader, so the two must agree on the element type.
     */
    object TradeListReader : Function1<ResponseReader.ListItemReader, MarketPrice> {
        override fun invoke(listItemReader: ResponseReader.ListItemReader): MarketPrice {
            return listItemReader.readObject(TradeReader)
        }
    }

    object TradeReader : Function1<ResponseReader, MarketPrice> {
        override fun invoke(responseReader: ResponseReader): MarketPrice {
            return MarketPrice.invoke(responseReader)
        }
    }

    /**
     * Follows the same null rules as TradeListWriter: a null list is skipped and a null element is
     * written as a null entry.
     */
    object DetailListWriter : Function2<List<ExpectedFinancialDetail?>?, ResponseWriter.ListItemWriter, Unit> {
        override fun invoke(list: List<ExpectedFinancialDetail?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach {
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }

    /**
     * Per-element reader that nests DetailReader, in the same way as TradeListReader.
     */
    object DetailListReader : Function1<ResponseReader.ListItemReader, ExpectedFinancialDetail> {
        override fun invoke(listItemReader: ResponseReader.ListItemReader): ExpectedFinancialDetail {
            return listItemReader.readObject(DetailReader)
        }
    }

    object DetailReader : Function1<ResponseReader, ExpectedFinancialDetail> {
        override fun invoke(responseReader: ResponseReader): ExpectedFinancialDetail {
            return ExpectedFinancialDetail.invoke(responseReader)
        }
    }

    /**
     * Uses the same null handling as the other list writers, here for ActualFinancialDetail items.
     */
    object ItemListWriter : Function2<List<ActualFinancialDetail?>?, ResponseWriter.ListItemWriter, Unit> {
        override fun invoke(list: List<ActualFinancialDetail?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach {
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }

    /**
     * Per-element reader that passes the element's object fields to ItemReader.
     */
    object ItemListReader : Function1<ResponseReader.ListItemReader, ActualFinancialDetail> {
        override fun invoke(listItemReader: ResponseReader.ListItemReader): ActualFinancialDetail {
            return listItemReader.readObject(ItemReader)
        }
    }

    object ItemReader : Function1<ResponseReader, ActualFinancialDetail> {
        override fun invoke(responseReader: ResponseReader): ActualFinancialDetail {
            return ActualFinancialDetail.invoke(responseReader)
        }
    }

    object DetailFragmentReader : Function1<ResponseReader, ForeignStockPriceResponse> {
        override fun invoke(responseReader: ResponseReader): ForeignStockPriceResponse {
            return ForeignStockPriceResponse.invoke(responseReader)
        }
    }

    /**
     * Builds ListForeignStockPrices from the reader it is given, for use in an object read.
     */
    object PositionsReader : Function1<ResponseReader, ListForeignStockPrices> {
        override fun invoke(responseReader: ResponseReader): ListForeignStockPrices {
            return ListForeignStockPrices.invoke(responseReader)
        }
    }

    object HoldingsReader : Function1<ResponseReader, ListForeignStockFinancialDetails> {
        override fun invoke(responseReader: ResponseReader): ListForeignStockFinancialDetails {
            return ListForeignStockFinancialDetails.invoke(responseReader)
        }
    }

    object AccountReader : Function1<ResponseReader, GetForeignStockSecuritiesSummary> {
        override fun invoke(responseReader: ResponseReader): GetForeignStockSecuritiesSummary {
            return GetForeignStockSecuritiesSummary.invoke(responseReader)
        }
    }

    object FooterReader : Function1<ResponseReader, GetForeignStockAttentionSecurities> {
        override fun invoke(responseReader: ResponseReader): GetForeignStockAttentionSecurities {
            return GetForeignStockAttentionSecurities.invoke(responseReader)
        }
    }

    object HeaderReader : Function1<ResponseReader, GetForeignStockAnnouncementSchedule> {
        override fun invoke(responseReader: ResponseReader): GetForeignStockAnnouncementSchedule {
            return GetForeignStockAnnouncementSchedule.invoke(responseReader)
        }
    }

    object ItemFragmentReader : Function1<ResponseReader, FinancialDetailsItem> {
        override fun invoke(responseReader: ResponseReader): FinancialDetailsItem {
            return FinancialDetailsItem.invoke(responseReader)
        }
    }
}
