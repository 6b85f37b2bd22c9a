// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's data, in memory: named tables, each a JSONArray of JSONObject rows, seeded from
 * shop-data.json (one key per table). Rows are live objects: change them under the store's lock
 * (handlers already run holding it). Rows are matched by the text of their values, so the id 3
 * matches "3" as the app sends it.
 */
public class ShopStore {
    public static final String SEED = "/com/ixsanex/stub/server/shop-data.json";

    private final Map<String, JSONArray> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    /** A store holding the seed data from the class path. */
    public static ShopStore seeded() {
        ShopStore store = new ShopStore();
        store.load(resource(SEED));
        return store;
    }

    /** The text of a seed file on the class path. */
    public static String resource(String path) {
        return new String(bytes(path), StandardCharsets.UTF_8);
    }

    /** The bytes of a file on the class path. */
    private static byte[] bytes(String path) {
        try (InputStream in = ShopStore.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("seed data not on the class path: " + path);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    /** Appends the rows of an area's own seed file {"table": [rows], ...} to the tables. */
    public synchronized void seed(String path) {
        JSONObject data = JSON.parseObject(resource(path), Feature.OrderedField);
        for (String name : data.keySet()) {
            table(name).addAll(data.getJSONArray(name));
        }
    }

    /** Adds (or replaces) the tables of a JSON object {"table": [rows], ...}. */
    public synchronized void load(String json) {
        JSONObject data = JSON.parseObject(json, Feature.OrderedField);
        for (String name : data.keySet()) {
            tables.put(name, data.getJSONArray(name));
        }
    }

    /** The live table, created empty when it does not exist yet. */
    public synchronized JSONArray table(String name) {
        JSONArray table = tables.get(name);
        if (table == null) {
            table = new JSONArray();
            tables.put(name, table);
        }
        return table;
    }

    /** A copy of the table's row list (the rows themselves are live). */
    public synchronized List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table)) {
            rows.add((JSONObject) row);
        }
        return rows;
    }

    /** The first row whose values match every key/value pair given, or null. */
    public synchronized JSONObject find(String table, Object... keyValues) {
        for (JSONObject row : rows(table)) {
            if (matches(row, keyValues)) {
                return row;
            }
        }
        return null;
    }

    /** The last row (the newest, as rows are appended) matching every key/value pair, or null. */
    public synchronized JSONObject findLast(String table, Object... keyValues) {
        List<JSONObject> rows = rows(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (matches(rows.get(i), keyValues)) {
                return rows.get(i);
            }
        }
        return null;
    }

    /** Every row matching every key/value pair, in table order. */
    public synchronized List<JSONObject> findAll(String table, Object... keyValues) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (matches(row, keyValues)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JSONObject findById(String table, Object id) {
        return id == null ? null : find(table, "id", id);
    }

    /**
     * Appends the row; it gets the next id and a createDate of now unless it has them. Returns the
     * stored row.
     */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (row.get("id") == null) {
            row.put("id", nextId(table));
        }
        if (row.get("createDate") == null) {
            row.put("createDate", now());
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JSONObject row) {
        return table(table).remove(row);
    }

    /** One more than the largest numeric id in the table (1 for an empty table). */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JSONObject row : rows(table)) {
            Integer id = null;
            try {
                id = row.getInteger("id");
            } catch (RuntimeException notNumeric) {
                // ids that are not numbers do not count
            }
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }

    /** Keeps an uploaded file; returns the path it is served at (GET on the server), e.g. "/upload/3-a.png". */
    public synchronized String saveUpload(String filename, byte[] bytes) {
        String name = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + (uploads.size() + 1) + "-" + name;
        uploads.put(path, bytes);
        return path;
    }

    /** The bytes of an upload kept at that path, or of a seeded picture there (beside the seed files), or null. */
    public synchronized byte[] upload(String path) {
        if (!uploads.containsKey(path) && ShopStore.class.getResource("/com/ixsanex/stub/server" + path) != null) {
            uploads.put(path, bytes("/com/ixsanex/stub/server" + path));
        }
        return uploads.get(path);
    }

    /** Now as the backend writes dates: "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean matches(JSONObject row, Object[] keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object have = row.get(String.valueOf(keyValues[i]));
            Object want = keyValues[i + 1];
            if (have == null || want == null) {
                if (have != want) {
                    return false;
                }
            } else if (!String.valueOf(have).equals(String.valueOf(want))) {
                return false;
            }
        }
        return true;
    }
}
