// Stand-in for the realtime database's DataSnapshot: a key and the value under it, as read.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    static DataSnapshot of(String key, Object value) {
        return new DataSnapshot(key, value);
    }

    /** Also by a path of several segments */
    public DataSnapshot child(String path) {
        // No check of the path's characters here, where the library throws a DatabaseException for
        // ones such as '.', '#', '$', '[' or ']'.
        String[] parts = FirebaseDatabase.segments(path);
        Object node = value;
        for (String part : parts) node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        return of(parts.length == 0 ? key : parts[parts.length - 1], node);
    }

    public boolean exists() {
        return value != null;
    }

    /** In key order */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(of((String) e.getKey(), e.getValue()));
        return children;
    }

    public String getKey() {
        return key;
    }

    /** A String, Long, Double, Boolean, a map of children, or null */
    public Object getValue() {
        // Always gives a map for children, whereas the library gives a List when the keys look
        // like array indexes.
        return plain(value);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + plain(value) + " }";
    }

    /** Keys that are integers come first in numeric order, then the others as strings. */
    static Map<String, Object> newNode() {
        return new TreeMap<>((x, y) -> {
            Long a = integer(x), b = integer(y);
            if (a != null && b != null) return a.compareTo(b);
            if (a != null || b != null) return a != null ? -1 : 1;
            return x.compareTo(y);
        });
    }

    private static Long integer(String key) {
        if (!key.matches("-?[0-9]{1,10}")) return null;
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? n : null;
    }

    /** The stored form of a value: maps become nodes (empty ones and nulls dropped), whole numbers Long. */
    static Object normalise(Object value) {
        if (value instanceof JSONObject) value = node((JSONObject) value);
        if (value instanceof Map) {
            Map<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalise(e.getValue());
                if (child != null) node.put(String.valueOf(e.getKey()), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if ((value instanceof Double || value instanceof Float) && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
            return ((Number) value).longValue();
        }
        return value;
    }

    static Map<String, Object> node(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String k = it.next();
            map.put(k, json.opt(k));
        }
        @SuppressWarnings("unchecked") Map<String, Object> node = (Map<String, Object>) normalise(map);
        return node == null ? newNode() : node;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> node = newNode();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) node.put((String) e.getKey(), copy(e.getValue()));
        return node;
    }

    private static Object plain(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), plain(e.getValue()));
        return map;
    }
}
