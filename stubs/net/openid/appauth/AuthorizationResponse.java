// Stand-in for AppAuth's AuthorizationResponse.
package net.openid.appauth;

import java.util.Collections;
import java.util.Map;

public class AuthorizationResponse {

    public TokenRequest createTokenExchangeRequest() {
        return createTokenExchangeRequest(Collections.emptyMap());
    }

    /**
     * Unlike AppAuth, holds no authorization code.
     */
    public TokenRequest createTokenExchangeRequest(Map<String, String> additionalParameters) {
        return new TokenRequest(additionalParameters);
    }
}
