/*
 * Contract for building a TimedAdConfig from a JSON object and an encoder.
 */
package app.config;

import app.codec.ChunkEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public interface ConfigParser {

    TimedAdConfig parse(ChunkEncoder encoder, JSONObject obj) throws JSONException;
}
