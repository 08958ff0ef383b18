// Stand-in for the realtime database's DatabaseReference (shortened name; get, addValueListener and
// removeValueListener under the plain names that DailyPercentChart calls): a path into the local tree of V2.g_2.
package V2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import realtime.DataSnapshot;
import realtime.ValueListener;

public class d_2 {

    private final String[] path;

    d_2(String[] path) {
        this.path = path;
    }

    /** child */
    public d_2 j(String child) {
        String[] more = g_2.segments(child);
        String[] joined = new String[path.length + more.length];
        System.arraycopy(path, 0, joined, 0, path.length);
        System.arraycopy(more, 0, joined, path.length, more.length);
        return new d_2(joined);
    }

    /** push: a child under a new key that sorts after the ones made before */
    public d_2 m() {
        return j(g_2.pushKey());
    }

    /** getKey */
    public String k() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /** setValue; null removes */
    public void o(Object value) {
        g_2.write(path, value);
    }

    /** removeValue */
    public void n() {
        g_2.write(path, null);
    }

    /** addListenerForSingleValueEvent */
    public void b(p_2 listener) {
        g_2.deliver(path, listener, true);
    }

    /** addValueEventListener */
    public p_2 c(p_2 listener) {
        g_2.listen(path, listener);
        return listener;
    }

    /** removeEventListener */
    public void h(p_2 listener) {
        g_2.unlisten(listener);
    }

    public ValueListener addValueListener(ValueListener listener) {
        c(listener);
        return listener;
    }

    public void removeValueListener(ValueListener listener) {
        h(listener);
    }

    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        b(new p_2() {
            @Override
            public void a(a_2 snapshot) {
                source.setResult(new DataSnapshot(snapshot));
            }

            @Override
            public void b(b_2 error) {
            }
        });
        return source.getTask();
    }
}
