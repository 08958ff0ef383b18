// Stand-in for AppAuth's TokenRequest (shortened name): the parameters of a code exchange.
package net.openid.appauth;

import java.util.Map;

public class h_2 {

    public final Map<String, String> additionalParameters;

    h_2(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }
}
