/*
 * Entry point for the Google Sign-In path. It turns A3LSignInOptions into a configured
 * A3LSignInClient, and reads signed-in accounts either from the last sign-in stored by Google
 * Sign-In or from the Intent returned by the sign-in activity. Both read paths convert through
 * GoogleAuthHelper. The stored-account path gives null on any failure, while the Intent path
 * reports failures through the returned Task.
 */
package com.amazon.A3L.authentication.googlesignin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amazon.A3L.authentication.api.signin.A3LSignInAccount;
import com.amazon.A3L.authentication.api.signin.A3LSignInClient;
import com.amazon.A3L.authentication.api.signin.A3LSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

//Helper for initiating interactions with the Google Sign In SDK and fetching user info
public class GoogleSignInHelper {
    private final GoogleAuthHelper googleAuthHelper;
    private final GoogleSignInOptionsHelper googleSignInOptionsHelper;

    public GoogleSignInHelper(GoogleAuthHelper googleAuthHelper, GoogleSignInOptionsHelper googleSignInOptionsHelper) {
        this.googleAuthHelper = googleAuthHelper;
        this.googleSignInOptionsHelper = googleSignInOptionsHelper;
    }

    //Get the account of the current signed in account from the given context,exception thrown means we weren't able to successfully build user information
    public A3LSignInAccount getLastSignedInAccount(Context context){
        try {
            // GoogleSignIn returns null when no one is signed in. The conversion then throws, and
            // the catch below turns that, like any other exception, into a null result.
            GoogleSignInAccount lastSignedGoogleSignInAccount = GoogleSignIn.getLastSignedInAccount(context);
            return googleAuthHelper.getA3LSignInAccount(lastSignedGoogleSignInAccount);
        }catch(Exception e){
            return null;
        }
    }

    public Task<A3LSignInAccount> getSignedInAccountFromIntent(Intent data){
        //get account details as a task
        Task<GoogleSignInAccount> googleSignTask = GoogleSignIn.getSignedInAccountFromIntent(data);
        // The returned Task completes only after the Google task does, so callers must attach
        // listeners rather than read it at once.
        return googleAuthHelper.fetchA3LSignInAccountTask(googleSignTask);
    }

    //Get Google SignIn Client
    public A3LSignInClient getA3LSignInClient(Context context, A3LSignInOptions a3lSignInOptions){
        // Options are built fresh on each call, so each returned client reflects the
        // A3LSignInOptions passed at that time.
        GoogleSignInOptions googleSignInOptions = googleSignInOptionsHelper.fetchGoogleSignInOptions(a3lSignInOptions);
        GoogleSignInClient googleSignInClient = googleAuthHelper.fetchGoogleSignInClient(context,googleSignInOptions);
        GoogleSignInClientHelper googleSignInClientHelper = new GoogleSignInClientHelper(googleSignInClient,googleAuthHelper);
        return new A3LSignInClient(googleSignInClientHelper);
    }

    //Get Google SignIn Client
    public A3LSignInClient getA3LSignInClient(Activity context, A3LSignInOptions a3lSignInOptions){
        GoogleSignInOptions googleSignInOptions = googleSignInOptionsHelper.fetchGoogleSignInOptions(a3lSignInOptions);
        // Same chain as the Context overload, but the Activity is passed so the Activity overload
        // of GoogleSignIn.getClient is used.
        GoogleSignInClient googleSignInClient = googleAuthHelper.fetchGoogleSignInClient(context,googleSignInOptions);
        GoogleSignInClientHelper googleSignInClientHelper = new GoogleSignInClientHelper(googleSignInClient,googleAuthHelper);
        return new A3LSignInClient(googleSignInClientHelper);
    }

}
