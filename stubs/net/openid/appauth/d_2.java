// Stand-in for AppAuth's AuthorizationResponse (shortened name).
package net.openid.appauth;

import java.util.Collections;
import java.util.Map;

public class d_2 {

    /** createTokenExchangeRequest */
    public h_2 f() {
        return g(Collections.emptyMap());
    }

    /** createTokenExchangeRequest(additionalParameters) */
    public h_2 g(Map<String, String> additionalParameters) {
        return new h_2(additionalParameters);
    }
}
