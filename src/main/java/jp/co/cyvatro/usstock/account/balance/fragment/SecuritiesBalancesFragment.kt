/*
 * Turns one account_balance_SecuritiesBalance object from a GraphQL response into a Kotlin value
 * and writes it back out in the same shape. The companion's responseFields array fixes the order
 * of the fields. Both invoke (reading) and marshaller (writing) address that array by index, so
 * the array, the constructor and both methods must stay aligned. String fields pass through
 * unchanged. Enum-typed fields travel as raw strings converted with fromRawValue and rawValue. The
 * nested Securities, Market and EvaluationProfitLoss classes each hold a __typename plus a
 * Fragments holder that hands off to another fragment class, while StockPrice reads its two fields
 * itself.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection
import jp.co.cyvatro.usstock.graphql.input.TradingStatus

/**
 * Every property except __typename is nullable, matching the optional flag true given to each
 * responseFields entry after the first. Quantities, prices and amounts are kept as strings, so no
 * numeric parsing or rounding happens in this class.
 */
data class SecuritiesBalancesFragment(
    val __typename: String,
    val specificAccountCode: AccountType2?,
    val securities: Securities?,
    val listedSecuritiesStatus: TradingStatus?,
    val market: Market?,
    val securitiesQuantity: String?,
    val evaluationProfitLoss: EvaluationProfitLoss?,
    val stockPrice: StockPrice?,
    val frnAcquisitionPrice: String?,
    val acquisitionPrice: String?,
    val frnAcquisitionAmount: String?,
    val acquisitionAmount: String?,
    val currencyCode: CurrencyCode?,
    val countryCode: CountryCode?
) {
    companion object {
        /**
         * Index 0 is __typename, 1 is specificAccountCode, and so on in constructor order up to
         * 13, countryCode, for 14 entries. invoke and marshaller hardcode these indices. Inserting
         * a field at index 5 would push securitiesQuantity to 6, and every later read and write
         * would then hit the wrong field unless both methods were renumbered to match.
         */
        val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
            com.apollographql.apollo.api.ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forEnum(
                "specificAccountCode",
                "specificAccountCode",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forObject(
                "securities",
                "securities",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forEnum(
                "listedSecuritiesStatus",
                "listedSecuritiesStatus",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forObject(
                "market",
                "market",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forString(
                "securitiesQuantity",
                "securitiesQuantity",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forObject(
                "evaluationProfitLoss",
                "evaluationProfitLoss",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forObject(
                "stockPrice",
                "stockPrice",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forString(
                "frnAcquisitionPrice",
                "frnAcquisitionPrice",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forString(
                "acquisitionPrice",
                "acquisitionPrice",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forString(
                "frnAcquisitionAmount",
                "frnAcquisitionAmount",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forString(
                "acquisitionAmount",
                "acquisitionAmount",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forEnum(
                "currencyCode",
                "currencyCode",
                null,
                true,
                null
            ),
            com.apollographql.apollo.api.ResponseField.forEnum(
                "countryCode",
                "countryCode",
                null,
                true,
                null
            )
        )

        /**
         * Query text for this fragment, with its common leading indent removed by trimIndent. The
         * securities, market and evaluationProfitLoss selections contain only __typename and a
         * named fragment spread, which is why their nested classes wrap a Fragments holder.
         * stockPrice lists last and tickArrow directly, so StockPrice carries those fields itself.
         * A field added here also needs a matching responseFields entry, a constructor property, a
         * read in invoke and a write in marshaller.
         */
        val FRAGMENT_DEFINITION: String = """
    fragment SecuritiesBalancesFragment on account_balance_SecuritiesBalance {
      __typename
      specificAccountCode
      securities {
        __typename
        ...SecuritiesFragment
      }
      listedSecuritiesStatus
      market {
        __typename
        ...MarketFragment
      }
      securitiesQuantity
      evaluationProfitLoss {
        __typename
        ...EvaluationProfitLossFragment
      }
      stockPrice {
        __typename
        last
        tickArrow
      }
      frnAcquisitionPrice
      acquisitionPrice
      frnAcquisitionAmount
      acquisitionAmount
      currencyCode
      countryCode
    }
    """.trimIndent()

        /**
         * Builds an instance by reading each field at its responseFields index from the given
         * reader. The !! on __typename throws a NullPointerException if the response lacks it,
         * while every other field keeps null as null. Each enum string goes through fromRawValue
         * only inside ?.let, so an absent code gives a null property and fromRawValue is never
         * called with null. Each nested object is parsed by the map function of its nested class
         * through readObject's callback.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): SecuritiesBalancesFragment {
            // Named arguments only label the constructor parameters; the responseFields index
            // passed to each read decides which response field supplies the value.
            return SecuritiesBalancesFragment(
                __typename = reader.readString(responseFields[0])!!,
                specificAccountCode = reader.readString(responseFields[1])?.let { AccountType2.fromRawValue(it) },
                securities = reader.readObject(responseFields[2]) { reader ->
                    Securities.map(reader)
                },
                listedSecuritiesStatus = reader.readString(responseFields[3])?.let { TradingStatus.fromRawValue(it) },
                market = reader.readObject(responseFields[4]) { reader ->
                    Market.map(reader)
                },
                securitiesQuantity = reader.readString(responseFields[5]),
                evaluationProfitLoss = reader.readObject(responseFields[6]) { reader ->
                    EvaluationProfitLoss.map(reader)
                },
                stockPrice = reader.readObject(responseFields[7]) { reader ->
                    StockPrice.map(reader)
                },
                frnAcquisitionPrice = reader.readString(responseFields[8]),
                acquisitionPrice = reader.readString(responseFields[9]),
                frnAcquisitionAmount = reader.readString(responseFields[10]),
                acquisitionAmount = reader.readString(responseFields[11]),
                currencyCode = reader.readString(responseFields[12])?.let { CurrencyCode.fromRawValue(it) },
                countryCode = reader.readString(responseFields[13])?.let { CountryCode.fromRawValue(it) }
            )
        }
    }

    /**
     * Returns an object that captures this instance and writes its fields when marshal is called.
     * Nothing is written at creation time. The write order and indices are the same as those read
     * in invoke.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(responseFields[0], __typename)
                // Enums are written back as their rawValue string, the reverse of the fromRawValue
                // step in invoke. A null enum writes null through the safe call.
                writer.writeString(responseFields[1], specificAccountCode?.rawValue)
                // When a nested object is null, the safe call passes a null marshaller for that
                // field instead of calling marshaller on it.
                writer.writeObject(responseFields[2], securities?.marshaller())
                writer.writeString(responseFields[3], listedSecuritiesStatus?.rawValue)
                writer.writeObject(responseFields[4], market?.marshaller())
                // Plain string fields are written exactly as held, with no formatting applied.
                writer.writeString(responseFields[5], securitiesQuantity)
                writer.writeObject(responseFields[6], evaluationProfitLoss?.marshaller())
                writer.writeObject(responseFields[7], stockPrice?.marshaller())
                writer.writeString(responseFields[8], frnAcquisitionPrice)
                writer.writeString(responseFields[9], acquisitionPrice)
                writer.writeString(responseFields[10], frnAcquisitionAmount)
                writer.writeString(responseFields[11], acquisitionAmount)
                writer.writeString(responseFields[12], currencyCode?.rawValue)
                writer.writeString(responseFields[13], countryCode?.rawValue)
            }
        }
    }

    /**
     * Wrapper for the securities selection. It pairs the object's own __typename with the
     * SecuritiesFragment data, because the query selects that object's content only through the
     * SecuritiesFragment spread.
     */
    data class Securities(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * map and marshaller in this class use only index 0; the fragment data is addressed
             * through the Fragments class's own array.
             */
            val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads __typename, which must be present because of the !!, and then lets
             * Fragments.map read the fragment from the same reader. Both values therefore come
             * from one securities object, not from a further nested field.
             */
            fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Securities {
                return Securities(
                    __typename = reader.readString(responseFields[0])!!,
                    fragments = Fragments.map(reader)
                )
            }
        }

        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(responseFields[0], __typename)
                    // The fragment's fields go to the same writer right after __typename, matching
                    // how map reads both from one reader.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * The property type is non-null, so a securities object whose fragment cannot be read
         * fails inside map instead of producing a half-filled value.
         */
        data class Fragments(
            val securitiesFragment: SecuritiesFragment
        ) {
            companion object {
                val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                    com.apollographql.apollo.api.ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * readFragment hands the reader to SecuritiesFragment.invoke. The !! turns a null
                 * result into a NullPointerException, so no Fragments is ever built without its
                 * fragment.
                 */
                fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return Fragments(
                        securitiesFragment = reader.readFragment(responseFields[0]) { reader ->
                            SecuritiesFragment.invoke(reader)
                        }!!
                    )
                }
            }

            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        // writeFragment takes the fragment's own marshaller and writes the
                        // fragment's fields into the current object rather than under a named
                        // field.
                        writer.writeFragment(securitiesFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Same wrapper pattern as Securities, applied to the market selection and its MarketFragment
     * spread.
     */
    data class Market(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * __typename is required through !!, then Fragments reads MarketFragment from the same
             * reader.
             */
            fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Market {
                return Market(
                    __typename = reader.readString(responseFields[0])!!,
                    fragments = Fragments.map(reader)
                )
            }
        }

        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(responseFields[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val marketFragment: MarketFragment
        ) {
            companion object {
                val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                    com.apollographql.apollo.api.ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * A null MarketFragment result stops parsing through the !! with a
                 * NullPointerException.
                 */
                fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return Fragments(
                        marketFragment = reader.readFragment(responseFields[0]) { reader ->
                            MarketFragment.invoke(reader)
                        }!!
                    )
                }
            }

            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        writer.writeFragment(marketFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Same wrapper pattern again, for evaluationProfitLoss and its EvaluationProfitLossFragment
     * spread.
     */
    data class EvaluationProfitLoss(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads the required __typename, then delegates to Fragments on the same reader, as
             * Securities.map and Market.map do.
             */
            fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): EvaluationProfitLoss {
                return EvaluationProfitLoss(
                    __typename = reader.readString(responseFields[0])!!,
                    fragments = Fragments.map(reader)
                )
            }
        }

        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(responseFields[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val evaluationProfitLossFragment: EvaluationProfitLossFragment
        ) {
            companion object {
                val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                    com.apollographql.apollo.api.ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The !! makes EvaluationProfitLossFragment mandatory whenever the enclosing
                 * evaluationProfitLoss object is present.
                 */
                fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return Fragments(
                        evaluationProfitLossFragment = reader.readFragment(responseFields[0]) { reader ->
                            EvaluationProfitLossFragment.invoke(reader)
                        }!!
                    )
                }
            }

            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        writer.writeFragment(evaluationProfitLossFragment.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Holds the inline stockPrice selection. last stays a string as received, and tickArrow is a
     * PriceMoveDirection enum carried as its raw string in the response.
     */
    data class StockPrice(
        val __typename: String,
        val last: String?,
        val tickArrow: PriceMoveDirection?
    ) {
        companion object {
            /**
             * Three entries, indices 0 to 2: __typename (required), last and tickArrow (both
             * optional). map and marshaller use the same three indices.
             */
            val responseFields: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forString(
                    "last",
                    "last",
                    null,
                    true,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forEnum(
                    "tickArrow",
                    "tickArrow",
                    null,
                    true,
                    null
                )
            )

            /**
             * tickArrow becomes null when the response omits it. Otherwise
             * PriceMoveDirection.fromRawValue converts the raw string. __typename again throws
             * through !! if missing.
             */
            fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): StockPrice {
                return StockPrice(
                    __typename = reader.readString(responseFields[0])!!,
                    last = reader.readString(responseFields[1]),
                    tickArrow = reader.readString(responseFields[2])?.let { PriceMoveDirection.fromRawValue(it) }
                )
            }
        }

        /**
         * Writes the three fields in index order 0, 1, 2, with tickArrow turned back into its raw
         * string.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(responseFields[0], __typename)
                    writer.writeString(responseFields[1], last)
                    writer.writeString(responseFields[2], tickArrow?.rawValue)
                }
            }
        }
    }
}
