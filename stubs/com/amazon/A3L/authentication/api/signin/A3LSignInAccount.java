// Stand-in for the A3L authentication library's A3LSignInAccount: the account JSON its helpers build.
package com.amazon.A3L.authentication.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class A3LSignInAccount {

    private final JSONObject account;

    public A3LSignInAccount(JSONObject account) throws JSONException {
        this.account = account;
    }

    public String getIdToken() {
        return account.optString("id_token", null);
    }

    public String getEmail() {
        return account.optString("email", null);
    }

    @Override
    public String toString() {
        return account.toString();
    }
}
