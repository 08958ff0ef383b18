// Stand-in for the realtime database's DatabaseError (shortened name); the local tree raises none.
package V2;

public class b_2 {
}
