/*
 * Keeps a JSON object in memory and writes it to one file only when flush is called, replacing the
 * file's whole content. set walks a dotted key down nested objects and creates each missing level,
 * so set("a.b.c", 5) on empty data gives {"a":{"b":{"c":5}}}. Every method locks the instance, so
 * flush never writes a half-done set.
 */
package app.storageprovider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONException;
import org.json.JSONObject;

/** Key-value data kept as JSON in one file; dotted keys name nested objects. */
public final class Storage {
    private final File file;
    private JSONObject data = new JSONObject();

    public Storage(File file) {
        this.file = file;
    }

    /** Loads the file; a missing or unreadable file leaves the data empty. */
    synchronized boolean read() {
        if (!file.exists()) return true;
        try {
            data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return true;
        } catch (IOException | JSONException e) {
            data = new JSONObject();
            return false;
        }
    }

    public synchronized boolean set(String key, Object value) {
        String[] parts = key.split("\\.");
        JSONObject node = data;
        try {
            for (int i = 0; i < parts.length - 1; i++) {
                // optJSONObject gives null both for a missing key and for a value that is not an
                // object, so an existing non-object value at a middle key is replaced by a new
                // object.
                JSONObject child = node.optJSONObject(parts[i]);
                if (child == null) {
                    child = new JSONObject();
                    node.put(parts[i], child);
                }
                node = child;
            }
            node.put(parts[parts.length - 1], value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public synchronized boolean flush() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
