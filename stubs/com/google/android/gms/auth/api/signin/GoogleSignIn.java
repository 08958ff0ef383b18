// Stand-in for Google Sign-In's GoogleSignIn. There is no Google account service here: the
// sign-in intent is answered by whoever picks the account (in a test, the test), with the account's e-mail, name,
// id and id token as extras of the result; the account read back is kept as the last signed-in one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "idToken";

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The last signed-in account, as the sign-in service keeps it. */
    public static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        if (!store.contains(EXTRA_ID)) return null;
        return new GoogleSignInAccount(store.getString(EXTRA_EMAIL, null), store.getString(EXTRA_DISPLAY_NAME, null),
                store.getString(EXTRA_ID, null), store.getString(EXTRA_ID_TOKEN, null));
    }

    /** Fails with SIGN_IN_CANCELLED when the result names no account */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            source.setException(new ApiException(12501));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                    data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_ID_TOKEN));
            store(android.app.ActivityThread.currentApplication()).edit().putString(EXTRA_EMAIL, account.getEmail())
                    .putString(EXTRA_DISPLAY_NAME, account.getDisplayName()).putString(EXTRA_ID, account.getId())
                    .putString(EXTRA_ID_TOKEN, account.getIdToken()).commit();
            source.setResult(account);
        }
        return source.getTask();
    }
}
