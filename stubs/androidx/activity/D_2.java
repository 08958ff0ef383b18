// Stand-in for AndroidX's OnBackPressedCallback (shortened name).
package androidx.activity;

public abstract class D_2 {

    private boolean enabled;

    public D_2(boolean enabled) {
        this.enabled = enabled;
    }

    /** handleOnBackPressed */
    public abstract void d();

    public boolean isEnabled() {
        return enabled;
    }
}
