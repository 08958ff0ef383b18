// Stand-in for AppCompat's ActionBar (members under shortened and plain names), acting on the framework's.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void s(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void t(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled */
    public void u(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    /** setTitle */
    public void w(CharSequence title) {
        bar.setTitle(title);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        s(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        t(enabled);
    }
}
