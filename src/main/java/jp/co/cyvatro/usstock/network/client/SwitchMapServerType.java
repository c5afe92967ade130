package jp.co.cyvatro.usstock.network.client;

import jp.co.cyvatro.usstock.data.network.ServerConfig;

/**
 * Case indices for switches over {@link ServerConfig.ServerType}.
 */
public final class SwitchMapServerType {
    /**
     * Only BFFServer maps to 1; every other ServerType constant reads 0.
     */
    public static final int[] SERVER_TYPE = new int[ServerConfig.ServerType.values().length];

    static {
        SERVER_TYPE[ServerConfig.ServerType.BFFServer.ordinal()] = 1;
    }
}
