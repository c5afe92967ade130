package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.t.m
import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.data.remote.graphql.query.ScheduleCashBalancesQuery.Data

class ResponseParser : m {
  /**
   * Whatever Data.fromReader returns, null included, is passed back as is.
   */
  override fun a(responseReader: o): Data? = Data.fromReader(responseReader)
}
