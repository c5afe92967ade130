/*
 * Adapts response parsing to Apollo's ResponseFieldMapper: map only forwards the reader to
 * Data.fromReader, so all field reading stays in the query class.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConfirmCancelOrderInitializationResponseMapper : ResponseFieldMapper<ConfirmCancelOrderInitializationQuery.Data> {
    override fun map(responseReader: ResponseReader): ConfirmCancelOrderInitializationQuery.Data {
        return ConfirmCancelOrderInitializationQuery.Data.fromReader(responseReader)
    }
}
