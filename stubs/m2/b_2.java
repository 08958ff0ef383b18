// Stand-in for Play's in-app review ReviewInfo (shortened name).
package m2;

public class b_2 {
}
