// Stand-in for the realtime database's DatabaseError under its plain name: a V2.b_2.
package realtime;

public class DatabaseError extends V2.b_2 {
}
