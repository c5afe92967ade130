package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** A mapper to read a [ForeignStockPricesQuery.Data] instance */
class PricesQueryDataMapper : ResponseFieldMapper<ForeignStockPricesQuery.Data> {
	/**
	 * Entry point for the whole response; the root object is parsed by
	 * ForeignStockPricesQuery.Data.map.
	 */
	override fun map(responseReader: ResponseReader) = ForeignStockPricesQuery.Data.map(responseReader)
}
