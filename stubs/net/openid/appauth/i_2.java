// Stand-in for AppAuth's TokenResponse (shortened name).
package net.openid.appauth;

import org.json.JSONObject;

public class i_2 {

    private final JSONObject json;
    /** refreshToken */
    public final String f;

    public i_2(JSONObject json) {
        this.json = json;
        f = json.optString("refresh_token", null);
    }

    /** jsonSerialize */
    public JSONObject b() {
        return json;
    }
}
