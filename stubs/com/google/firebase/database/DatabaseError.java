// Stand-in for the realtime database's DatabaseError; the local tree raises none.
package com.google.firebase.database;

public class DatabaseError {
}
