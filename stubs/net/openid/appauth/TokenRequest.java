// Stand-in for AppAuth's TokenRequest: the parameters of a code exchange.
package net.openid.appauth;

import java.util.Map;

public class TokenRequest {

    public final Map<String, String> additionalParameters;

    TokenRequest(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }
}
