// Stand-in for Play's in-app review ReviewException (shortened name).
package m2;

public class a_2 extends Exception {

    private final int errorCode;

    public a_2(int errorCode) {
        super("review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
