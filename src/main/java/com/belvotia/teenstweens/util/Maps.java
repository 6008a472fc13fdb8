/*
 * Builds string-keyed maps from one flat argument list of alternating keys and values.
 */
package com.belvotia.teenstweens.util;

import java.util.HashMap;
import java.util.Map;

public class Maps {

    public static Map<String, Object> of(Object... source) {
        Map<String, Object> map = new HashMap<>();
        addToMap(map, source);
        return map;
    }

    /**
     * Each key is turned into a string with toString, so a null key throws NullPointerException. A
     * repeated key keeps its last value. Example: ("a", 1, "a", 2) gives {a=2}.
     */
    public static void addToMap(Map<String, Object> map, Object... source) {
        if (source.length % 2 != 0) {
            throw new IllegalArgumentException("You need to provide, 'key', 'value', 'key1', 'value1', ...");
        }
        for (int i = 0; i < source.length; i += 2) {
            map.put(source[i].toString(), source[i + 1]);
        }
    }
}
