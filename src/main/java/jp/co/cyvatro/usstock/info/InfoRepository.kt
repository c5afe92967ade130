package jp.co.cyvatro.usstock.info

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.network.graphql.authHeaders
import jp.co.cyvatro.usstock.graphql.GenerateRswQuery
import jp.co.cyvatro.usstock.graphql.GetTengunQuery

object InfoRepository {

    suspend fun fetchCompanyInfo(): ApiResult<GenerateRswQuery.Data> {
        // Only this call sends authHeaders(); the mapper returns the whole Data unchanged.
        return ApolloClientManager.getInstance().fetch(GenerateRswQuery(), authHeaders(), mapper = { it })
    }
    suspend fun fetchProfile(): ApiResult<GetTengunQuery.Data> {
        // No extra headers here, unlike fetchCompanyInfo.
        return ApolloClientManager.getInstance().fetch(GetTengunQuery(), mapper = { it })
    }
}
