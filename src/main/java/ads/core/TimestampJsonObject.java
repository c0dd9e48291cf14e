package ads.core;

import org.json.JSONObject;

/**
 * JSONObject'i genişletmek için yardımcı sınıf.
 */
public final class TimestampJsonObject extends JSONObject {
}
