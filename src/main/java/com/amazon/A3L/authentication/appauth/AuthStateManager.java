package com.amazon.A3L.authentication.appauth;

import B4.f_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazon.A3L.authentication.api.signin.A3LSignInAccount;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import net.openid.appauth.a_2;
import net.openid.appauth.d_2;
import net.openid.appauth.e_2;
import net.openid.appauth.i_2;

import org.json.JSONException;
import org.json.JSONObject;

import x0.b_2;

/**
 * Process-wide sign-in state kept in static fields, shared by every caller. Only the account and
 * refresh token are persisted, and only when encrypted preferences could be created.
 */
public class AuthStateManager {

    private static final String ACCOUNT = "account";
    // Empty until a token response or the stored state gives one, as a missing stored token reads.
    private static char[] refreshToken = new char[0];
    private static A3LSignInAccount a3LSignInAccount;
    private static String appClientId;
    private static f_2 authorizationRequest;
    private static e_2 authorizationService;
    private static a_2 authState;
    private static Context context;
    private static SharedPreferences sharedPreferences;

    public static e_2 getAuthorizationService() {
        return authorizationService;
    }

    public static void setAuthorizationService(e_2 authorizationService) {
        AuthStateManager.authorizationService = authorizationService;
    }

    public static f_2 getAuthorizationRequest() {
        return authorizationRequest;
    }

    public static void setAuthorizationRequest(f_2 authorizationRequest) {
        AuthStateManager.authorizationRequest = authorizationRequest;
    }

    public static A3LSignInAccount getA3LSignInAccount() {
        return a3LSignInAccount;
    }

    public static void setA3LSignInAccount(A3LSignInAccount a3LSignInAccount) {
        AuthStateManager.a3LSignInAccount = a3LSignInAccount;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AuthStateManager.context = context;
    }

    /**
     * Clears the whole preferences file, not just the account key. The in-memory refresh token,
     * auth state and client id are left as they are.
     */
    public static void removeSavedAuthData() {
        authorizationService = null;
        a3LSignInAccount=null;
        if (sharedPreferences != null) {
            SharedPreferences.Editor myEditor = sharedPreferences.edit();
            myEditor.clear();
            myEditor.commit();
        }
    }

    //Created shared pref for saving A3LSignInAccount
    public static void createEncryptedSharedPreferences(Context context) {
        b_2 masterKey;
        try {
            //Create or retrieve a master key for encryption/decryption using the AES256_GCM key scheme.
            b_2.a_2 specBuilder = new b_2.a_2(context).b(b_2.b_3.AES256_GCM);
            masterKey = specBuilder.a();

            //Create or get a reference to an encrypted shared preferences file that uses authenticated encryption
            //AES256_SIV is the scheme used to encrypt keys.
            //AES256_GCM is the scheme used to encrypt values
            sharedPreferences = x0.a_2.a(context, "a3l_secured_preferences", masterKey, x0.a_2.c_2.AES256_SIV, x0.a_2.d_2.AES256_GCM);
        } catch (IOException | GeneralSecurityException e) {
            // sharedPreferences stays null here, so later save, load and clear calls skip
            // persistence without failing.
            Log.w("A3L_Authentication", "Unable to create encrypted shared preferences.User might be prompted to login everytime the app is opened anew");
        }
    }

    //Retrieve the last signed in account info from shared preferences if available
    public static A3LSignInAccount getLastSignedInAccount() {
        if (sharedPreferences != null) {
            String accountAsString = sharedPreferences.getString(ACCOUNT, "");
            // Loaded before the account check, so the refresh token is read even when no account
            // is stored. It is an empty array if absent.
            refreshToken = sharedPreferences.getString("refresh_token","").toCharArray();
            if (!accountAsString.isEmpty()) {
                try {
                    a3LSignInAccount = new A3LSignInAccount(new JSONObject(accountAsString));
                    return a3LSignInAccount;
                } catch (JSONException e) {
                    // A stored account that is not valid JSON is treated as no account.
                    return null;
                }
            }
        }

        return null;
    }

    public static void setSignedInAccount(Context context, String jsonString) {

        if (sharedPreferences != null) {
            SharedPreferences.Editor myEditor = sharedPreferences.edit();
            myEditor.putString(ACCOUNT, jsonString);
            // Account and refresh token are written in one commit, so they are stored together.
            myEditor.putString("refresh_token",String.valueOf(refreshToken));
            myEditor.commit();
        }

    }

    public static a_2 getCurrentState() {
        return authState;
    }

    public static void setCurrentState(a_2 authState) {
        AuthStateManager.authState = authState;
    }

    public static String getAppClientId() {
        return appClientId;
    }

    public static void setAppClientId(String clientId) {
        AuthStateManager.appClientId = clientId;
    }

    public static void updateWithAuthResponse(d_2 response, net.openid.appauth.b_2 ex) {
        // setCurrentState must have been called first; this and the two methods below dereference
        // authState.
        authState.b(response, ex);
    }

    public static void updateWithTokenResponse(i_2 response, net.openid.appauth.b_2 ex) {
        authState.c(response, ex);
    }

    public static void updateWithFutureTokenException(Exception e) {
        // Records a user-info failure in auth state the same way as a failed token response.
        net.openid.appauth.b_2 ex = net.openid.appauth.b_2.l(net.openid.appauth.b_2.b_3.f, e);
        authState.c(null, ex);
    }

    public static char[] getRefreshToken() {
        return refreshToken;
    }

    public static void setRefreshToken(char[] refreshToken) {
        // Stores the caller's array itself, not a copy, so a later fill by the caller changes the
        // stored token.
        AuthStateManager.refreshToken = refreshToken;
    }

    //Reset the refresh token to 0s
    public static void resetRefreshToken() {
        // Overwrites the array in place, so every holder of this reference sees zeros.
        Arrays.fill(refreshToken, '0');
    }

}
