// Stand-in for AppAuth's TokenResponse.
package net.openid.appauth;

import org.json.JSONObject;

public class TokenResponse {

    private final JSONObject json;
    public final String refreshToken;

    public TokenResponse(JSONObject json) {
        this.json = json;
        refreshToken = json.optString("refresh_token", null);
    }

    /**
     * Returns the stored object; AppAuth builds new JSON.
     */
    public JSONObject jsonSerialize() {
        return json;
    }
}
