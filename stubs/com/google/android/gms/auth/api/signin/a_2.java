// Stand-in for Google Sign-In's GoogleSignIn (shortened name). There is no Google account service here: the
// sign-in intent is answered by whoever picks the account (in a test, the test), with the account's e-mail, name,
// id and id token as extras of the result; the account read back is kept as the last signed-in one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class a_2 {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "idToken";

    /** getClient */
    public static b1.b_2 a(Activity activity, GoogleSignInOptions options) {
        return new b1.b_2(activity, options);
    }

    /** getClient */
    public static b1.b_2 b(Context context, GoogleSignInOptions options) {
        return new b1.b_2(context, options);
    }

    /** The last signed-in account, as the sign-in service keeps it. */
    public static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    /** getLastSignedInAccount */
    public static GoogleSignInAccount c(Context context) {
        SharedPreferences store = store(context);
        if (!store.contains(EXTRA_ID)) return null;
        return new GoogleSignInAccount(store.getString(EXTRA_EMAIL, null), store.getString(EXTRA_DISPLAY_NAME, null),
                store.getString(EXTRA_ID, null), store.getString(EXTRA_ID_TOKEN, null));
    }

    /** getSignedInAccountFromIntent: fails with SIGN_IN_CANCELLED when the result names no account */
    public static Task<GoogleSignInAccount> d(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            source.setException(new b_2(12501));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                    data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_ID_TOKEN));
            store(android.app.ActivityThread.currentApplication()).edit().putString(EXTRA_EMAIL, account.P())
                    .putString(EXTRA_DISPLAY_NAME, account.O()).putString(EXTRA_ID, account.T())
                    .putString(EXTRA_ID_TOKEN, account.U()).commit();
            source.setResult(account);
        }
        return source.getTask();
    }
}
