package org.fenlario.core;

import com.google.gson.Gson;

/**
 * The one Gson of the node: console lines, agent bodies and copies of entities into inventories.
 */
public class Json {
    public static final Gson gson = new Gson();

    public static <T> T copy(Object source, Class<T> type) {
        return gson.fromJson(gson.toJsonTree(source), type);
    }
}
