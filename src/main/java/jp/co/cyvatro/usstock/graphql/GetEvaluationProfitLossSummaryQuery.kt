/*
 * Holds Apollo response-mapping helpers for a query's result tree. Each nested class holds
 * stateless singleton functions that either build a model from a ResponseReader or write a list of
 * models through a ResponseWriter.ListItemWriter. Reading flows top-down: Data's mappers build the
 * top-level results, GetEvaluationProfitLossSummary leads to Stock, Stock leads to a keeping
 * summary and a list of per-account summaries, and those lead down to per-country profit and loss
 * sums. Lists are read in two steps: a list-item mapper opens each element with readObject and
 * hands it to a nested object mapper. Writing mirrors this by calling marshaller() on each
 * element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesBalancesFragment
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesFragment

class GetEvaluationProfitLossSummaryQuery {
    /**
     * Mappers for the top-level fields of the response. Each one only forwards the reader to the
     * matching type's constructor, so parsing of the field contents happens inside those
     * constructors.
     */
    class Data {
        /**
         * Declared as an object implementing Function1, so one shared instance can be passed
         * wherever a (ResponseReader) -> CheckJrNisaOpen function is expected, without allocating
         * per call.
         */
        object CheckJrNisaOpenMapper : Function1<ResponseReader, CheckJrNisaOpen> {
            override fun invoke(reader: ResponseReader): CheckJrNisaOpen = CheckJrNisaOpen(reader)
        }

        object GetEvaluationProfitLossSummaryMapper : Function1<ResponseReader, GetEvaluationProfitLossSummary> {
            override fun invoke(reader: ResponseReader): GetEvaluationProfitLossSummary = GetEvaluationProfitLossSummary(reader)
        }

        object GetExchangeRateMapper : Function1<ResponseReader, GetExchangeRate> {
            override fun invoke(reader: ResponseReader): GetExchangeRate = GetExchangeRate(reader)
        }

        object ListSecuritiesBalancesMapper : Function1<ResponseReader, ListSecuritiesBalances> {
            override fun invoke(reader: ResponseReader): ListSecuritiesBalances = ListSecuritiesBalances(reader)
        }

        object ListSettlementRestrictionsMapper : Function1<ResponseReader, ListSettlementRestrictions> {
            override fun invoke(reader: ResponseReader): ListSettlementRestrictions =
                    ListSettlementRestrictions(reader)
        }
    }

    /**
     * Maps the nested stock object of the summary into a Stock.
     */
    class GetEvaluationProfitLossSummary {
        object StockMapper : Function1<ResponseReader, Stock> {
            override fun invoke(reader: ResponseReader): Stock = Stock(reader)
        }
    }

    /**
     * Stock owns three helpers: a mapper for its single keeping summary, and a read and write pair
     * for its list of SpecificAccountSummary.
     */
    class Stock {
        object SecuritiesKeepingSummaryMapper : Function1<ResponseReader, SecuritiesKeepingSummary> {
            override fun invoke(reader: ResponseReader): SecuritiesKeepingSummary =
                    SecuritiesKeepingSummary(reader)
        }

        /**
         * Reads one list element. readObject opens the element as an object reader and passes it
         * to the nested mapper, so list items are built by the same constructor used for single
         * objects.
         */
        object SpecificAccountSummaryListItemMapper : Function1<ResponseReader.ListItemReader, SpecificAccountSummary> {
            override fun invoke(reader: ResponseReader.ListItemReader): SpecificAccountSummary = reader.readObject(
                    SpecificAccountSummaryMapper)

            /**
             * The nested mapper does the actual construction. Only the enclosing list-item mapper
             * refers to it.
             */
            object SpecificAccountSummaryMapper : Function1<ResponseReader, SpecificAccountSummary> {
                override fun invoke(reader: ResponseReader): SpecificAccountSummary =
                        SpecificAccountSummary(reader)
            }
        }

        /**
         * Writes the elements in list order. A null list makes this function write nothing. A null
         * element becomes writeObject(null), so the output keeps one entry per input element; for
         * example, [a, null, b] produces three writes.
         */
        object SpecificAccountSummaryListWriter : Function2<List<SpecificAccountSummary?>?, ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(list: List<SpecificAccountSummary?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (list != null) {
                    for (value in list) {
                        val obj = value
                        // The safe call makes a null element yield null instead of throwing, and
                        // the marshaller of each non-null element supplies its serialized form.
                        listItemWriter.writeObject(obj?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Same read and write pattern as Stock, applied to the per-country profit and loss list of the
     * keeping summary.
     */
    class SecuritiesKeepingSummary {
        object CountryEvaluationProfitLossListItemMapper : Function1<ResponseReader.ListItemReader, CountryEvaluationProfitLoss> {
            override fun invoke(reader: ResponseReader.ListItemReader): CountryEvaluationProfitLoss = reader.readObject(
                    CountryEvaluationProfitLossMapper)

            object CountryEvaluationProfitLossMapper : Function1<ResponseReader, CountryEvaluationProfitLoss> {
                override fun invoke(reader: ResponseReader): CountryEvaluationProfitLoss =
                        CountryEvaluationProfitLoss(reader)
            }
        }

        /**
         * Null handling matches SpecificAccountSummaryListWriter: a null list writes nothing, and
         * a null element is written as a null object.
         */
        object CountryEvaluationProfitLossListWriter : Function2<List<CountryEvaluationProfitLoss?>?, ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(list: List<CountryEvaluationProfitLoss?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (list != null) {
                    for (value in list) {
                        val obj = value
                        listItemWriter.writeObject(obj?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Maps the per-country sum object into a SumEvaluationProfitLoss.
     */
    class CountryEvaluationProfitLoss {
        object SumEvaluationProfitLossMapper : Function1<ResponseReader, SumEvaluationProfitLoss> {
            override fun invoke(reader: ResponseReader): SumEvaluationProfitLoss = SumEvaluationProfitLoss(reader)
        }
    }

    /**
     * Follows the same pattern as SecuritiesKeepingSummary, but builds the separate
     * CountryEvaluationProfitLoss1 types, so per-account country entries never share a model class
     * with the keeping-summary entries.
     */
    class SpecificAccountSummary {
        object CountryEvaluationProfitLoss1ListItemMapper : Function1<ResponseReader.ListItemReader, CountryEvaluationProfitLoss1> {
            override fun invoke(reader: ResponseReader.ListItemReader): CountryEvaluationProfitLoss1 = reader.readObject(
                    CountryEvaluationProfitLoss1Mapper)

            object CountryEvaluationProfitLoss1Mapper : Function1<ResponseReader, CountryEvaluationProfitLoss1> {
                override fun invoke(reader: ResponseReader): CountryEvaluationProfitLoss1 =
                        CountryEvaluationProfitLoss1(reader)
            }
        }

        object CountryEvaluationProfitLoss1ListWriter : Function2<List<CountryEvaluationProfitLoss1?>?, ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(list: List<CountryEvaluationProfitLoss1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (list != null) {
                    for (value in list) {
                        val obj = value
                        listItemWriter.writeObject(obj?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Maps the per-account country sum into a SumEvaluationProfitLoss1, not the
     * SumEvaluationProfitLoss used under SecuritiesKeepingSummary.
     */
    class CountryEvaluationProfitLoss1 {
        object SumEvaluationProfitLoss1Mapper : Function1<ResponseReader, SumEvaluationProfitLoss1> {
            override fun invoke(reader: ResponseReader): SumEvaluationProfitLoss1 = SumEvaluationProfitLoss1(reader)
        }
    }

    /**
     * Covers the balance listing: a read and write pair for the SecuritiesBalance elements plus a
     * mapper for the page object returned with them.
     */
    class ListSecuritiesBalances {
        /**
         * Each element goes through marshaller() in list order, and null elements are kept as null
         * writes.
         */
        object SecuritiesBalanceListWriter : Function2<List<SecuritiesBalance?>?, ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(list: List<SecuritiesBalance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (list != null) {
                    for (value in list) {
                        val obj = value
                        listItemWriter.writeObject(obj?.marshaller())
                    }
                }
            }
        }

        object SecuritiesBalanceListItemMapper : Function1<ResponseReader.ListItemReader, SecuritiesBalance> {
            override fun invoke(reader: ResponseReader.ListItemReader): SecuritiesBalance = reader.readObject(
                    SecuritiesBalanceMapper)

            object SecuritiesBalanceMapper : Function1<ResponseReader, SecuritiesBalance> {
                override fun invoke(reader: ResponseReader): SecuritiesBalance = SecuritiesBalance(reader)
            }
        }

        /**
         * Maps the paging object of the balance listing into a Page.
         */
        object PageMapper : Function1<ResponseReader, Page> {
            override fun invoke(reader: ResponseReader): Page = Page(reader)
        }
    }

    /**
     * Delegates parsing to the shared SecuritiesBalancesFragment from the account balance package,
     * so the balance fields are read by that fragment's constructor rather than here.
     */
    class SecuritiesBalance {
        object SecuritiesBalancesFragmentMapper : Function1<ResponseReader, SecuritiesBalancesFragment> {
            override fun invoke(reader: ResponseReader): SecuritiesBalancesFragment =
                    SecuritiesBalancesFragment(reader)
        }

    }

    /**
     * Securities likewise delegates its fields to SecuritiesFragment. SettlementRestrict reaches
     * this through its SecuritiesMapper.
     */
    class Securities {
        object SecuritiesFragmentMapper : Function1<ResponseReader, SecuritiesFragment> {
            override fun invoke(reader: ResponseReader): SecuritiesFragment = SecuritiesFragment(reader)
        }

    }

    /**
     * Holds two independent read and write pairs, one for SettlementRestrict elements and one for
     * DeficitBalanceAmountSummary elements. The two lists are handled separately and in no
     * required order.
     */
    class ListSettlementRestrictions {
        object SettlementRestrictListItemMapper : Function1<ResponseReader.ListItemReader, SettlementRestrict> {
            override fun invoke(reader: ResponseReader.ListItemReader): SettlementRestrict = reader.readObject(
                    SettlementRestrictMapper)

            object SettlementRestrictMapper : Function1<ResponseReader, SettlementRestrict> {
                override fun invoke(reader: ResponseReader): SettlementRestrict = SettlementRestrict(reader)
            }
        }

        object SettlementRestrictListWriter : Function2<List<SettlementRestrict?>?, ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(list: List<SettlementRestrict?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (list != null) {
                    for (value in list) {
                        val obj = value
                        listItemWriter.writeObject(obj?.marshaller())
                    }
                }
            }
        }

        /**
         * Reads each deficit element through readObject and the nested mapper, the same two-step
         * pattern as the other list mappers.
         */
        object DeficitBalanceAmountSummaryListItemMapper : Function1<ResponseReader.ListItemReader, DeficitBalanceAmountSummary> {
            override fun invoke(reader: ResponseReader.ListItemReader): DeficitBalanceAmountSummary = reader.readObject(
                    DeficitBalanceAmountSummaryMapper)

            object DeficitBalanceAmountSummaryMapper : Function1<ResponseReader, DeficitBalanceAmountSummary> {
                override fun invoke(reader: ResponseReader): DeficitBalanceAmountSummary =
                        DeficitBalanceAmountSummary(reader)
            }
        }

        /**
         * A null list writes nothing, and each null element is written as a null object, keeping
         * the element count unchanged.
         */
        object DeficitBalanceAmountSummaryListWriter : Function2<List<DeficitBalanceAmountSummary?>?, ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(list: List<DeficitBalanceAmountSummary?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (list != null) {
                    for (value in list) {
                        val obj = value
                        listItemWriter.writeObject(obj?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Maps the nested securities object of a restriction into Securities, which in turn hands its
     * fields to SecuritiesFragment.
     */
    class SettlementRestrict {
        object SecuritiesMapper : Function1<ResponseReader, Securities> {
            override fun invoke(reader: ResponseReader): Securities = Securities(reader)
        }
    }
}
