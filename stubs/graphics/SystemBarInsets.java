// Stand-in for AndroidX's Insets under its other plain name: the same type as geometry.SystemBarInsets.
package graphics;

public class SystemBarInsets extends geometry.SystemBarInsets {

    public SystemBarInsets(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
