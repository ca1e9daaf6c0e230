/*
 * Holds one default Gson instance that is shared by all callers in the package.
 */
package com.dranotix.voltron;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

final class GsonProvider {
    private static final Gson GSON = new GsonBuilder().create();

    private GsonProvider() {
    }

    static Gson getGson() {
        return GSON;
    }
}
