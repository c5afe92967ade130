/*
 * Serializes a nullable list of MarketPrice entries one item at a time through each entry's
 * marshaller, mirroring the list-item reader.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OrderDetailQueryMarketPriceListWriter : Function2<List<GetOrderDetailQuery.MarketPrice?>?, ResponseWriter.ListItemWriter, Unit> {
    private fun writeItems(item: GetOrderDetailQuery.MarketPrice?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null entry gives a null marshaller, which is still passed to writeObject rather than
        // skipped.
        listItemWriter.writeObject(item?.marshaller())
    }


    override fun invoke(items: List<GetOrderDetailQuery.MarketPrice?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and elements are written in list order.
        items?.forEach {
            writeItems(it, listItemWriter)
        }
    }
}
