// Stand-in for AndroidX's Insets (shortened name): left, top, right, bottom.
package K;

public class b_2 {

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public b_2(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
