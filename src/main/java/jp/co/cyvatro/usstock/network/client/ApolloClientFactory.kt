/*
 * Maps a ServerType to a shared provider: BFFServer gets the BFF one, every other type the
 * default.
 */
package jp.co.cyvatro.usstock.network.client

import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager.ServerType

object ApolloClientFactory {
  fun selectProvider(sever: ServerType): ApolloClientProvider {
    return when(sever) {
      ServerType.BFFServer -> BffApolloProvider.getInstance()
      else -> DefaultApolloProvider.getInstance()
    }
  }
}
