// Stand-in for Google Sign-In's GoogleSignInClient (shortened name): its sign-in intent asks for an account to
// be picked; signing out forgets the last signed-in account.
package b1;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class b_2 {

    private final Context context;
    private final GoogleSignInOptions options;

    public b_2(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** getSignInIntent */
    public Intent b() {
        return new Intent(a_2.ACTION_SIGN_IN).putExtra("serverClientId", options.serverClientId);
    }

    public Task<Void> signOut() {
        a_2.store(context).edit().clear().commit();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** revokeAccess */
    public Task<Void> c() {
        return signOut();
    }
}
