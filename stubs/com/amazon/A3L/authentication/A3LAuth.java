// Stand-in for the A3L authentication library's A3LAuth: remembers the client id that sign-in asks tokens for.
package com.amazon.A3L.authentication;

import com.amazon.A3L.authentication.common.api.APIException;

public class A3LAuth {

    private static String serverClientId;

    public static void init(String clientIdPrefix, boolean useAppAuthOnAllDevices) throws APIException {
        if (clientIdPrefix == null || clientIdPrefix.isEmpty()) throw new APIException(10, "a client id is needed", null);
        serverClientId = clientIdPrefix;
    }

    public static String getServerClientId() {
        return serverClientId;
    }
}
