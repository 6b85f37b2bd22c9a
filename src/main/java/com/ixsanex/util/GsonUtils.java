/*
 * Converts between JSON text and objects through one shared Gson, reached by the lazily created
 * instance from getInstance. Both conversion methods only hand their arguments to that Gson.
 */
package com.ixsanex.util;

import com.google.gson.Gson;

/** JSON to objects and back through Gson. */
public class GsonUtils {
    private static GsonUtils instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtils getInstance() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }

    public <T> T jsonToClass(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
