/*
 * Holds sign-in state for the AppAuth flow in static fields shared by the whole process: the
 * AppAuth AuthState, the authorization request and service, the app client id, a context, the
 * signed-in account and the refresh token as a char array. When encrypted shared preferences were
 * created successfully, the account JSON and refresh token are also written there so they can be
 * restored by getLastSignedInAccount on a later launch. Every persistence method does nothing
 * while the preferences object is null, so createEncryptedSharedPreferences has to run first for
 * anything to be saved or restored. The update methods forward results into the AuthState and
 * require setCurrentState to have been called.
 */
package com.amazon.A3L.authentication.appauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.amazon.A3L.authentication.api.signin.A3LSignInAccount;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthStateManager {

    /**
     * Preference key under which the account JSON string is stored; the refresh token is stored
     * under its own key beside it.
     */
    private static final String ACCOUNT = "account";
    // Empty until a token response or the stored state gives one, as a missing stored token reads.
    private static char[] refreshToken = new char[0];
    private static A3LSignInAccount a3LSignInAccount;
    private static String appClientId;
    private static AuthorizationRequest authorizationRequest;
    private static AuthorizationService authorizationService;
    private static AuthState authState;
    private static Context context;
    /**
     * Stays null if createEncryptedSharedPreferences was never called or failed; all reads and
     * writes below then fall back to memory only.
     */
    private static SharedPreferences sharedPreferences;

    public static AuthorizationService getAuthorizationService() {
        return authorizationService;
    }

    public static void setAuthorizationService(AuthorizationService authorizationService) {
        AuthStateManager.authorizationService = authorizationService;
    }

    public static AuthorizationRequest getAuthorizationRequest() {
        return authorizationRequest;
    }

    public static void setAuthorizationRequest(AuthorizationRequest authorizationRequest) {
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
     * Drops the in-memory service and account and wipes every stored preference. The in-memory
     * refresh token, AuthState, client id and context are left as they are.
     */
    public static void removeSavedAuthData() {
        authorizationService = null;
        a3LSignInAccount=null;
        if (sharedPreferences != null) {
            SharedPreferences.Editor myEditor = sharedPreferences.edit();
            myEditor.clear();
            // commit writes synchronously, so the cleared file is on disk when this method
            // returns.
            myEditor.commit();
        }
    }

    //Created shared pref for saving A3LSignInAccount
    public static void createEncryptedSharedPreferences(Context context) {
        MasterKey masterKey;
        try {
            //Create or retrieve a master key for encryption/decryption using the AES256_GCM key scheme.
            MasterKey.Builder specBuilder = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            masterKey = specBuilder.build();

            //Create or get a reference to an encrypted shared preferences file that uses authenticated encryption
            //AES256_SIV is the scheme used to encrypt keys.
            //AES256_GCM is the scheme used to encrypt values
            sharedPreferences = EncryptedSharedPreferences.create(context, "a3l_secured_preferences", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (IOException | GeneralSecurityException e) {
            // sharedPreferences keeps its previous value, which is null on a first call, so later
            // saves and restores are skipped.
            Log.w("A3L_Authentication", "Unable to create encrypted shared preferences.User might be prompted to login everytime the app is opened anew");
        }
    }

    //Retrieve the last signed in account info from shared preferences if available
    public static A3LSignInAccount getLastSignedInAccount() {
        if (sharedPreferences != null) {
            String accountAsString = sharedPreferences.getString(ACCOUNT, "");
            // Loaded before the account check, so the in-memory token is replaced even when no
            // account is stored; a missing entry gives an empty array.
            refreshToken = sharedPreferences.getString("refresh_token","").toCharArray();
            if (!accountAsString.isEmpty()) {
                try {
                    // Also caches the restored account in memory, so getA3LSignInAccount returns
                    // it afterwards.
                    a3LSignInAccount = new A3LSignInAccount(new JSONObject(accountAsString));
                    return a3LSignInAccount;
                } catch (JSONException e) {
                    // A stored string that is not valid JSON yields null, the same result as
                    // having no saved account.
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
            // Writes whatever token is currently in memory; if resetRefreshToken ran earlier, the
            // stored value is the zero-filled characters.
            myEditor.putString("refresh_token",String.valueOf(refreshToken));
            myEditor.commit();
        }

    }

    public static AuthState getCurrentState() {
        return authState;
    }

    public static void setCurrentState(AuthState authState) {
        AuthStateManager.authState = authState;
    }

    public static String getAppClientId() {
        return appClientId;
    }

    public static void setAppClientId(String clientId) {
        AuthStateManager.appClientId = clientId;
    }

    public static void updateWithAuthResponse(AuthorizationResponse response, AuthorizationException ex) {
        // Throws NullPointerException if setCurrentState has not been called yet; the same holds
        // for the next two methods.
        authState.update(response, ex);
    }

    public static void updateWithTokenResponse(TokenResponse response, AuthorizationException ex) {
        authState.update(response, ex);
    }

    public static void updateWithFutureTokenException(Exception e) {
        // Any exception from the user-info step is recorded as an AppAuth network error, with the
        // original exception as its cause.
        AuthorizationException ex = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR, e);
        authState.update((TokenResponse) null, ex);
    }

    public static char[] getRefreshToken() {
        return refreshToken;
    }

    public static void setRefreshToken(char[] refreshToken) {
        // Keeps the caller's array reference as given, so clearing it here or in the caller
        // affects both.
        AuthStateManager.refreshToken = refreshToken;
    }

    //Reset the refresh token to 0s
    public static void resetRefreshToken() {
        // Overwrites the array in place, so every holder of this reference sees zeros.
        Arrays.fill(refreshToken, '0');
    }

}
