package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** A mapper to read a [GetOrderDetailQuery.Data] instance */
class PricesQueryDataMapper : ResponseFieldMapper<GetOrderDetailQuery.Data> {
	/**
	 * Entry point for the whole response; the root object is parsed by
	 * GetOrderDetailQuery.Data.map.
	 */
	override fun map(responseReader: ResponseReader) = GetOrderDetailQuery.Data.map(responseReader)
}
