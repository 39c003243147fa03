// Stand-in for React Native (see README).
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Unlike React Native, where WritableMap is an interface, this stub is a plain HashMap.
 */
public class WritableMap extends HashMap<String, Object> {

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putArray(String key, WritableArray value) {
        put(key, value);
    }

}
