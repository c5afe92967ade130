/*
 * Adapts GetEvaluationProfitLossSummaryQuery.Data.invoke to Apollo's ResponseFieldMapper
 * interface: map hands its ResponseReader straight to that invoke and returns the parsed Data
 * unchanged.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ForeignStockOrderResponseMapper : ResponseFieldMapper<GetEvaluationProfitLossSummaryQuery.Data> {
    override fun map(responseReader: ResponseReader): GetEvaluationProfitLossSummaryQuery.Data {
        return GetEvaluationProfitLossSummaryQuery.Data.invoke(responseReader)
    }
}
