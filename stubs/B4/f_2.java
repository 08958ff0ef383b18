// Stand-in for AppAuth's AuthorizationRequest (shortened name); AuthStateManager only keeps it.
package B4;

public class f_2 {
}
