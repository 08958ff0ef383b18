/*
 * Converts Google Sign-In results into the library's A3LSignInAccount and creates
 * GoogleSignInClient instances. A GoogleSignInAccount is flattened into a JSONObject of profile
 * fields, the ID token and space-joined scope lists, which the A3LSignInAccount constructor
 * consumes. fetchA3LSignInAccountTask attaches a completion listener to a pending Google task and
 * completes a new TaskCompletionSource from it. On failure, Google errors are mapped to
 * APIException, and JSON failures use code 5.
 */
package com.amazon.A3L.authentication.googlesignin;

import android.app.Activity;
import android.content.Context;

import com.amazon.A3L.authentication.api.signin.A3LSignInAccount;
import com.amazon.A3L.authentication.common.api.APIException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

//GoogleAuthHelper for calling relevant google methods
public class GoogleAuthHelper {

    /**
     * The Activity and Context overloads forward to the matching GoogleSignIn.getClient overload;
     * which one is chosen depends on the static type at the call site.
     */
    public GoogleSignInClient fetchGoogleSignInClient(Activity context, GoogleSignInOptions googleSignInOptions) {
        return GoogleSignIn.getClient(context, googleSignInOptions);
    }

    public GoogleSignInClient fetchGoogleSignInClient(Context context, GoogleSignInOptions googleSignInOptions) {
        return GoogleSignIn.getClient(context, googleSignInOptions);
    }

    private JSONObject getSignedInAccountDetails(GoogleSignInAccount googleSignInAccount) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // With Android's org.json, put with a null value removes the key. Profile fields Google
        // did not return, such as a missing ID token, are therefore absent from the JSON rather
        // than stored as null.
        jsonObject.put("display_name", googleSignInAccount.getDisplayName());
        jsonObject.put("given_name", googleSignInAccount.getGivenName());
        jsonObject.put("family_name", googleSignInAccount.getFamilyName());
        jsonObject.put("email", googleSignInAccount.getEmail());
        // Keys follow OpenID Connect claim names, with the Google account id stored as sub.
        jsonObject.put("sub", googleSignInAccount.getId());
        jsonObject.put("picture", googleSignInAccount.getPhotoUrl());
        jsonObject.put("id_token", googleSignInAccount.getIdToken());
        jsonObject.put("granted_scopes", fetchScopeStrings(googleSignInAccount.getGrantedScopes()));
        jsonObject.put("requested_scopes", fetchScopeStrings(googleSignInAccount.getRequestedScopes()));
        return jsonObject;
    }

    /**
     * Joins scopes with single spaces, in the set's iteration order. For example, a set of openid
     * and email gives "openid email", one scope gives just its string, and an empty set gives "".
     */
    private String fetchScopeStrings(Set<Scope> scopeList) {
        // Starting from null lets the loop add a separator only before the second and later
        // scopes, so there is no leading or trailing space.
        StringBuilder stringBuilder = null;
        for (Scope scope : scopeList) {
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
            } else {
                stringBuilder.append(" ");
            }
            stringBuilder.append(scope.toString());
        }

        if (stringBuilder != null) {
            return stringBuilder.toString();
        }

        return "";
    }

    public Task<A3LSignInAccount> fetchA3LSignInAccountTask(Task<GoogleSignInAccount> googleSignInAccountTask) {
        TaskCompletionSource<A3LSignInAccount> a3LSignInAccountTaskCompletionSource=new TaskCompletionSource<>();
        googleSignInAccountTask.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                try {
                    if(task.getException()!=null){//Task has failed.
                        // An exact class match, so only a plain ApiException is reduced to an
                        // APIException carrying its status code; subclasses and other exceptions
                        // are passed through unchanged.
                        if(task.getException().getClass()==ApiException.class){
                            a3LSignInAccountTaskCompletionSource.setException(new APIException(((ApiException)task.getException()).getStatusCode()));
                        }
                        else{
                            a3LSignInAccountTaskCompletionSource.setException(task.getException());
                        }
                        // Prevents getResult from running on a failed task.
                        return;
                    }
                    // The failure case has already returned, so the ApiException path here is a
                    // fallback; its catch below keeps the original exception as the cause.
                    GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                    A3LSignInAccount a3LSignInAccountObject = getA3LSignInAccount(googleSignInAccount);
                    a3LSignInAccountTaskCompletionSource.setResult(a3LSignInAccountObject);
                } catch (ApiException e) {
                    //Handle the case when google sign in account object fetch fails.
                    a3LSignInAccountTaskCompletionSource.setException(new APIException(e.getStatusCode(), e));
                } catch (JSONException jsonException) {
                    //Handle the case when converting to json fails.
                    a3LSignInAccountTaskCompletionSource.setException(new APIException(5, jsonException));
                }
            }
        });

        return a3LSignInAccountTaskCompletionSource.getTask();
    }

    /**
     * A JSONException from building the JSON is thrown to the caller. A null account fails inside
     * getSignedInAccountDetails with a NullPointerException.
     */
    public A3LSignInAccount getA3LSignInAccount(GoogleSignInAccount googleSignInAccount) throws JSONException {
        JSONObject jsonObject = getSignedInAccountDetails(googleSignInAccount);
        return new A3LSignInAccount(jsonObject);
    }



}
