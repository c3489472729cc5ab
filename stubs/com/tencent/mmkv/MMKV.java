// Stand-in for Tencent MMKV (com.tencent:mmkv), whose every read and write is native code that
// cannot load on the JVM. A file-backed key-value store: one properties file per id under the root
// folder given to u(...). The short member names are the ones the app's code calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    /** Initialises the store under rootDir; returns the root folder. */
    public static synchronized String u(Context context, String rootDir, String cacheDir, MMKVLogLevel logLevel) {
        File dir = new File(rootDir.isEmpty() ? context.getFilesDir().getAbsolutePath() + "/mmkv" : rootDir);
        dir.mkdirs();
        if (!dir.equals(MMKV.rootDir)) {
            instances.clear();
        }
        MMKV.rootDir = dir;
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(id);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id));
            instances.put(id, kv);
        }
        return kv;
    }

    public static MMKV x(String id) {
        return mmkvWithID(id);
    }

    public static MMKV y(String id) {
        return mmkvWithID(id);
    }

    /** Reads an int, or defaultValue. */
    public synchronized Integer f(int defaultValue, String key) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Integer.valueOf(v);
    }

    /** Reads a long, or defaultValue. */
    public synchronized Long g(long defaultValue, String key) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Long.valueOf(v);
    }

    /** Reads a string, or defaultValue. */
    public synchronized String i(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    /** Writes an int. */
    public boolean m(int value, String key) {
        return put(key, String.valueOf(value));
    }

    /** Writes a long. */
    public boolean n(long value, String key) {
        return put(key, String.valueOf(value));
    }

    /** Writes a string; null removes the key. */
    public boolean q(String key, String value) {
        if (value == null) {
            remove(key);
            return true;
        }
        return put(key, value);
    }

    public synchronized void remove(String key) {
        values.remove(key);
        save();
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
