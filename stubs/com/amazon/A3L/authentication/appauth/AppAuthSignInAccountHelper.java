// Stand-in for the A3L authentication library's AppAuthSignInAccountHelper: an account from the OpenID user info
// and the token response, in the JSON form that GoogleAuthHelper builds.
package com.amazon.A3L.authentication.appauth;

import com.amazon.A3L.authentication.api.signin.A3LSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class AppAuthSignInAccountHelper {

    private JSONObject account;

    public A3LSignInAccount getA3LSignInAccount(JSONObject userInfo, JSONObject tokenResponse) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("display_name", userInfo.optString("name"));
        json.put("given_name", userInfo.optString("given_name"));
        json.put("family_name", userInfo.optString("family_name"));
        json.put("email", userInfo.optString("email"));
        json.put("sub", userInfo.getString("sub"));
        json.put("picture", userInfo.optString("picture"));
        json.put("id_token", tokenResponse.optString("id_token"));
        json.put("granted_scopes", tokenResponse.optString("scope"));
        account = json;
        return new A3LSignInAccount(json);
    }

    public String getAccountAsString() {
        return account == null ? null : account.toString();
    }
}
