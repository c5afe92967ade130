package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads CheckJrNisaOpen through its map.
 */
internal object CheckJrNisaOpenReader : Function1<ResponseReader, GetOrderDetailQuery.CheckJrNisaOpen> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.CheckJrNisaOpen {
        return GetOrderDetailQuery.CheckJrNisaOpen.map(reader)
    }
}
