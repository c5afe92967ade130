/*
 * Thin wrapper that sends two generated GraphQL queries through the shared ApolloClientManager and
 * returns each response's data unchanged as an ApiResult.
 */
package jp.co.cyvatro.usstock.info

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.network.graphql.authHeaders
import jp.co.cyvatro.usstock.graphql.GenerateRswQuery
import jp.co.cyvatro.usstock.graphql.GetTengunQuery

object InfoRepository {

    suspend fun generateRsw(): ApiResult<GenerateRswQuery.Data> {
        // authHeaders() is passed as the header argument, so this request carries those headers.
        return ApolloClientManager.getInstance().fetch(GenerateRswQuery(), authHeaders(), mapper = { it })
    }
    suspend fun fetchTengun(): ApiResult<GetTengunQuery.Data> {
        // No extra headers here, unlike generateRsw.
        return ApolloClientManager.getInstance().fetch(GetTengunQuery(), mapper = { it })
    }
}
