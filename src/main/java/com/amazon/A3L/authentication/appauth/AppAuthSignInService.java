/*
 * Completes an OpenID sign-in after the authorization step returns, and exposes the outcome as a
 * Play Services Task of A3LSignInAccount. If the authorization step reported an error, the Task
 * fails at once. Otherwise the authorization response is exchanged for tokens through AppAuth, and
 * the access token is used on the given executor to fetch the user's profile. The profile JSON and
 * the serialized token response are then turned into an account, which is saved before the Task
 * succeeds. Token results and user-info failures are recorded in the static AuthStateManager. The
 * single TaskCompletionSource field is what the asynchronous token callback later completes.
 */
package com.amazon.A3L.authentication.appauth;

import android.content.Context;

import com.amazon.A3L.authentication.A3LAuth;
import com.amazon.A3L.authentication.api.signin.A3LSignInAccount;
import com.amazon.A3L.authentication.common.api.APIException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class AppAuthSignInService {

    /**
     * Exactly one of the authorization response and exception is expected to be set; getTask
     * checks the exception first and uses the response only when the exception is null.
     */
    private final AuthorizationResponse authorizationResponse;
    private final AuthorizationException authorizationException;
    private final AuthorizationService authorizationService;
    private final AppAuthSignInAccountHelper appAuthSignInAccountHelper;
    private final ExecutorService executorService;
    private final Context context;
    /**
     * Not final because getTask creates a fresh source on each call. The token callback reads this
     * field when it fires, so getTask should be called once per instance.
     */
    private TaskCompletionSource<A3LSignInAccount> taskCompletionSource;

    public AppAuthSignInService(AuthorizationResponse authorizationResponse, AuthorizationException authorizationException, AuthorizationService authorizationService, Context context, AppAuthSignInAccountHelper appAuthSignInAccountHelper, ExecutorService executorService) {
        this.authorizationResponse = authorizationResponse;
        this.authorizationException = authorizationException;
        this.authorizationService = authorizationService;
        this.context = context;
        this.appAuthSignInAccountHelper = appAuthSignInAccountHelper;
        this.executorService = executorService;
    }

    public Task<A3LSignInAccount> getTask() {
        taskCompletionSource = new TaskCompletionSource<>();
        if (authorizationException != null) {
            // No token request is sent on this path; the returned Task is already failed with code
            // 12501 wrapping the AppAuth error.
            taskCompletionSource.setException(new APIException(12501, authorizationException));
            return taskCompletionSource.getTask();
        }

        //Exchange the authorization response for tokens at the token endpoint.
        TokenRequest tokenRequest = fetchTokenRequest();
        // Returns as soon as the request is queued; the Task returned on the next line completes
        // later from the token callback.
        performTokenExchange(tokenRequest);
        return taskCompletionSource.getTask();
    }

    /**
     * With a server client id of, for example, "backend-id", the exchange request carries the
     * extra parameter audience=backend-id, so the tokens are issued for that audience; with null,
     * a plain exchange request is built.
     */
    private TokenRequest fetchTokenRequest() {
        //get backend client id
        String serverClientId = A3LAuth.getServerClientId();
        //if the developer has specified a server client id, return a token request that has the audience. Else just return a regular token request
        if (serverClientId != null) {
            Map<String, String> additionalParams = new HashMap<String, String>();
            additionalParams.put("audience", serverClientId);
            return this.authorizationResponse.createTokenExchangeRequest(additionalParams);
        } else {
            return this.authorizationResponse.createTokenExchangeRequest();
        }
    }


    private void performTokenExchange(TokenRequest tokenRequest) {
        this.authorizationService.performTokenRequest(tokenRequest, new AuthorizationService.TokenResponseCallback() {
            @Override
            public void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException exception) {
                // Runs before the null check so the shared AuthState records both successful and
                // failed exchanges. It dereferences the AuthState held by AuthStateManager, so
                // setCurrentState must already have been called.
                AuthStateManager.updateWithTokenResponse(tokenResponse, exception);
                if (tokenResponse != null) {
                    try {
                        // Must run before saveState, because setSignedInAccount persists whatever
                        // refresh token is in memory at that moment.
                        saveTokens(tokenResponse);
                        //Exchange completed and now getting user information like display name, email if requested etc..
                        A3LSignInAccount a3LSignInAccount = fetchAccount(tokenResponse);
                        if(a3LSignInAccount!=null) {
                            saveState(context, a3LSignInAccount);
                            taskCompletionSource.setResult(a3LSignInAccount);
                        }
                    } catch (JSONException jsonException) {
                        // Covers a missing access_token in the token JSON and user-info bodies
                        // that are not valid JSON; both map to code 5.
                        taskCompletionSource.setException(new APIException(5, jsonException));
                    } catch (ExecutionException | InterruptedException executionException) {
                        // Passed through unwrapped; an APIException thrown by UserInfoFetcher
                        // arrives here as the cause of the ExecutionException.
                        taskCompletionSource.setException(executionException);
                    }
                } else {
                    // No token response means the exchange failed; the AppAuth exception is
                    // wrapped with code 5.
                    taskCompletionSource.setException(new APIException(5, exception));
                }
            }
        });
    }

    private A3LSignInAccount fetchAccount(TokenResponse tokenResponse) throws InterruptedException, ExecutionException, JSONException {
        // The serialized token response serves twice: as the source of the access token and as the
        // credential JSON handed to the account helper.
        JSONObject myCredentialResponse = tokenResponse.jsonSerialize();
        String userInfoResponseString = fetchUserInfo(myCredentialResponse);
        JSONObject userInfoJSONObject = new JSONObject(userInfoResponseString);
        return appAuthSignInAccountHelper.getA3LSignInAccount(userInfoJSONObject, myCredentialResponse);
    }

    private String fetchUserInfo(JSONObject myCredentialResponse) throws InterruptedException, ExecutionException, JSONException {
        //Getting userinfo occurs on background thread
        char[] accessToken = new char[0];
        try {
            // The array starts empty so the finally block has something to clear even when
            // getString throws because access_token is missing.
            accessToken = myCredentialResponse.getString("access_token").toCharArray();
            UserInfoFetcher userInfoFetcher = new UserInfoFetcher(accessToken);
            Future<String> userInfo = executorService.submit(userInfoFetcher);
            // Blocks the calling thread until the background fetch finishes or fails.
            return userInfo.get();
        } catch (JSONException | ExecutionException | InterruptedException e) {
            // Records a network-error AuthorizationException in the shared AuthState before
            // rethrowing, so the state also reflects failures after a successful token exchange.
            AuthStateManager.updateWithFutureTokenException(e);
            throw e;
        } finally {
            // Clears the same array the fetcher holds, so the token characters are overwritten on
            // both success and failure.
            Arrays.fill(accessToken, '0');
        }
    }


    private void saveTokens(TokenResponse tokenResponse) {
        // When the response carries no refresh token, the one already held by AuthStateManager is
        // kept.
        if (tokenResponse.refreshToken != null) {
            AuthStateManager.setRefreshToken(tokenResponse.refreshToken.toCharArray());
        }
    }

    private void saveState(Context context, A3LSignInAccount a3LSignInAccount) {
        AuthStateManager.setA3LSignInAccount(a3LSignInAccount);
        // Persists the helper's JSON form of the account together with the current refresh token.
        AuthStateManager.setSignedInAccount(context, appAuthSignInAccountHelper.getAccountAsString());
    }
}
