// Stand-in for the realtime database (FirebaseDatabase): a local tree of values keyed by path segments, kept in the
// app's private storage, with listeners called on the main thread.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    /**
     * The whole database lives in this in-memory tree and, with persistence, in one local file,
     * where the library keeps it on a server and only caches it.
     */
    private static final Map<String, Object> root = DataSnapshot.newNode();
    private static final List<Object[]> listeners = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean persistent;
    private static long lastPush;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // No characters of the path are checked here, unlike the library.
        return new DatabaseReference(segments(path));
    }

    /** Loads the stored tree, and stores it after every write from now on. */
    public void setPersistenceEnabled(boolean enabled) {
        // Can be called at any time here and then empties the tree and drops every listener,
        // whereas the library throws if it comes after other use of the database.
        synchronized (root) {
            persistent = enabled;
            root.clear();
            listeners.clear();
            File file = file();
            try {
                if (enabled && file.exists()) {
                    root.putAll(DataSnapshot.node(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    static String[] segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return parts.toArray(new String[0]);
    }

    static Object read(String[] path) {
        synchronized (root) {
            Object node = root;
            for (String key : path) {
                if (!(node instanceof Map)) return null;
                node = ((Map<?, ?>) node).get(key);
            }
            return DataSnapshot.copy(node);
        }
    }

    @SuppressWarnings("unchecked")
    static void write(String[] path, Object value) {
        synchronized (root) {
            Object stored = DataSnapshot.normalise(value);
            if (path.length == 0) {
                root.clear();
                if (stored instanceof Map) root.putAll((Map<String, Object>) stored);
            } else {
                List<Map<String, Object>> parents = new ArrayList<>();
                Map<String, Object> node = root;
                for (int i = 0; i < path.length - 1; i++) {
                    parents.add(node);
                    Object next = node.get(path[i]);
                    if (!(next instanceof Map)) {
                        if (stored == null) return;
                        next = DataSnapshot.newNode();
                        node.put(path[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                if (stored == null) node.remove(path[path.length - 1]);
                else node.put(path[path.length - 1], stored);
                // a node whose last child is removed is removed too
                for (int i = path.length - 2; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path[i]);
                    node = parents.get(i);
                }
            }
            if (persistent) save();
            for (Object[] listener : new ArrayList<>(listeners)) {
                if (related((String[]) listener[0], path)) deliver((String[]) listener[0], (ValueEventListener) listener[1], false);
            }
        }
    }

    private static boolean related(String[] a, String[] b) {
        for (int i = 0; i < Math.min(a.length, b.length); i++) if (!a[i].equals(b[i])) return false;
        return true;
    }

    static void listen(String[] path, ValueEventListener listener) {
        synchronized (root) {
            listeners.add(new Object[]{path, listener});
        }
        deliver(path, listener, false);
    }

    static void unlisten(ValueEventListener listener) {
        synchronized (root) {
            for (Iterator<Object[]> it = listeners.iterator(); it.hasNext(); ) if (it.next()[1] == listener) it.remove();
        }
    }

    /** Calls the listener on the main thread with the node as it is then; a lasting listener only while it is added. */
    static void deliver(String[] path, ValueEventListener listener, boolean once) {
        main.post(() -> {
            if (!once && !listening(listener)) return;
            listener.onDataChange(DataSnapshot.of(path.length == 0 ? null : path[path.length - 1], read(path)));
        });
    }

    private static boolean listening(ValueEventListener listener) {
        synchronized (root) {
            for (Object[] entry : listeners) if (entry[1] == listener) return true;
            return false;
        }
    }

    /** Push keys: "-" and the time in 11 characters that sort as they were made. */
    static synchronized String pushKey() {
        // Keys here are '-' and 11 time characters with no random part, unlike the library's
        // 20-character keys, which add random characters.
        lastPush = Math.max(System.currentTimeMillis(), lastPush + 1);
        String chars = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        StringBuilder key = new StringBuilder();
        for (long t = lastPush, i = 0; i < 11; i++, t >>= 6) key.insert(0, chars.charAt((int) (t & 63)));
        return "-" + key;
    }

    private static File file() {
        Application app = ActivityThread.currentApplication();
        return new File(app.getFilesDir(), "database.json");
    }

    private static void save() {
        try {
            Files.write(file().toPath(), new JSONObject(new TreeMap<>(root)).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("cannot store the database", e);
        }
    }
}
