// Stand-in for Play's in-app ReviewManager (shortened name): the request gives a ReviewInfo, and the launched
// flow completes at once without showing anything.
package m2;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2 {

    /** requestReviewFlow */
    public Task<b_2> b() {
        TaskCompletionSource<b_2> source = new TaskCompletionSource<>();
        source.setResult(new b_2());
        return source.getTask();
    }

    /** launchReviewFlow */
    public Task<Void> a(Activity activity, b_2 info) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
