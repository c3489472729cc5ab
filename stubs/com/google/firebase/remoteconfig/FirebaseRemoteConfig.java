// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which needs Google
// Play services and Google's servers. A fetch reads the values a server would deliver from the JSON
// object file named by the system property remoteconfig.values (keys to values; objects and arrays
// are delivered as their JSON text); with no file, nothing is fetched and the app's defaults stay.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String VALUES_PROPERTY = "remoteconfig.values";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Fetches the values and makes them active; the task's result says whether any were fetched. */
    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty(VALUES_PROPERTY);
        if (file == null || file.isEmpty()) {
            return Tasks.forResult(false);
        }
        Path path = Paths.get(file);
        Map<String, String> fetched = new HashMap<>();
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonObject values = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                JsonElement v = e.getValue();
                fetched.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new IllegalStateException("remote config fetch failed: " + path, e));
        }
        active = fetched;
        return Tasks.forResult(true);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String v = active.get(key);
        return new FirebaseRemoteConfigValue(v == null ? "" : v, v == null ? VALUE_SOURCE_STATIC : VALUE_SOURCE_REMOTE);
    }
}
