/*
 * Lets a type add its own members to a JSON object that is already open in the writer.
 */
package ads.core;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes itself as members of the JSON object the writer is in.
 */
public interface JsonWritable {

    void writeJson(JsonWriter writer) throws IOException;
}
