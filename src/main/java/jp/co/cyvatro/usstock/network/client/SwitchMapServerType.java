/*
 * Maps ApolloClientManager.ServerType constants by ordinal to case numbers; only BFFServer gets 1,
 * and every other constant reads 0.
 */
package jp.co.cyvatro.usstock.network.client;

import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager;

/**
 * Case indices for switches over {@link ApolloClientManager.ServerType}.
 */
public final class SwitchMapServerType {
    public static final int[] SERVER_TYPE = new int[ApolloClientManager.ServerType.values().length];

    static {
        SERVER_TYPE[ApolloClientManager.ServerType.BFFServer.ordinal()] = 1;
    }
}
