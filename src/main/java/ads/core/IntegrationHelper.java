/*
 * The static helpers read the active network, name the calling method, flatten JSON arrays, and
 * encrypt or decrypt strings with AES-GCM. Each instance keeps OMID state for one bridge.
 * activated must be true before startSession, which opens one session per ad view id in sessions.
 * reportImpression marks a session that is already open, and getDeclaredMethodSafe reports the
 * global OMID flag and the session count.
 */
package ads.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.iab.omid.library.ironsrc.Omid;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.ParamBundle;

/**
 * Device and caller helpers of the network integration, and the OMID state of one web view bridge.
 */
public class IntegrationHelper {

    /**
     * Event types the server enabled for tracking, comma separated; empty until configured.
     */
    public static volatile String epConfigTypes = "";

    /** The plain text of the last device data that was encrypted for sending. */
    public static volatile String sdkKeyCache;

    /**
     * Set once Omid.activate has run for this helper.
     */
    public boolean activated;

    /** Open measurement sessions by ad view id. */
    public final HashMap<String, OmidSession> sessions = new HashMap<>();

    public static String getEpConfigTypes() {
        return epConfigTypes;
    }

    /**
     * "wifi", "cellular", "ethernet" or "none" for the active network.
     */
    public static String getCurrentConnectionType(Context context) {
        // A network that is present but not connected counts as "none", the same as no network at
        // all. Other types, such as bluetooth or VPN, also give "none".
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
                return "cellular";
            default:
                return "none";
        }
    }

    /**
     * The raw subtype of the active network (TelephonyManager.NETWORK_TYPE_*), or -1 without one.
     */
    public static int getNetworkType(Context context) {
        // Unlike getCurrentConnectionType, this returns the subtype even when the network is not
        // connected.
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getSubtype();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        // Without the network-state permission, the call throws SecurityException, and that is
        // treated like having no network.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * "SimpleClass.method" of the code that called the logger, found two frames above this call.
     */
    public static String getCallerName() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int index = 0;
        // The loop stops at the first frame of this class, which is getCallerName itself. The next
        // frame is the logger, and the one after it is the logger's caller. For example,
        // [getStackTrace, getCallerName, Logger.log, Foo.bar] stops at 1, moves on to 3 and gives
        // "Foo.bar".
        while (index < trace.length && !trace[index].getClassName().equals(IntegrationHelper.class.getName())) {
            index++;
        }
        index += 2;
        // If the stack is too short, or this class was never found, the result is an empty string.
        if (index >= trace.length) {
            return "";
        }
        String className = trace[index].getClassName();
        // Keeps only the text after the last dot, so "a.b.Foo" becomes "Foo". A nested class keeps
        // its $ part, and a name without dots is kept whole.
        return className.substring(className.lastIndexOf('.') + 1) + "." + trace[index].getMethodName();
    }

    /**
     * Replaces every array value of json by its items joined with commas; null does nothing.
     */
    public static void joinListValues(JSONObject json) {
        if (json == null) {
            return;
        }
        // The keys are collected first, so the object is changed only after its key iterator has
        // finished.
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        for (String key : keys) {
            JSONArray array = json.optJSONArray(key);
            if (array == null) {
                continue;
            }
            StringBuilder joined = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                if (i > 0) {
                    joined.append(',');
                }
                // Each item is appended as text, so [1,"a",true] becomes "1,a,true" and an empty
                // array becomes an empty string.
                joined.append(array.opt(i));
            }
            try {
                json.put(key, joined.toString());
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    /** The OMID state sent back to the page. */
    public ParamBundle getDeclaredMethodSafe() {
        // A new bundle is made on each call. omidSessions counts every entry in sessions, whether
        // finished or not.
        ParamBundle bundle = new ParamBundle(22);
        bundle.put("omidActive", Omid.isActive());
        bundle.put("omidSessions", sessions.size());
        return bundle;
    }

    public void startSession(JSONObject params) {
        // The checks run in order: activation, then the ad view id, then duplicates. A null params
        // object counts as a missing id. A session is added only when all three checks pass, so
        // starting "a" twice throws on the second call.
        if (!activated) {
            throw new IllegalStateException("OMID has not been activated");
        }
        String adViewId = params == null ? "" : params.optString("adViewId");
        if (adViewId.isEmpty()) {
            throw new IllegalStateException("Missing adview id in OMID params");
        }
        if (sessions.containsKey(adViewId)) {
            throw new IllegalStateException("OMID Session has already started");
        }
        sessions.put(adViewId, new OmidSession(adViewId));
    }

    public void reportImpression(JSONObject params) {
        // Requires a started session for the id, but checks neither activation nor finished.
        // Calling it again leaves the flag true.
        OmidSession session = params == null ? null : sessions.get(params.optString("adViewId"));
        if (session == null) {
            throw new IllegalStateException("OMID Session has not started");
        }
        session.impressionOccurred = true;
    }

    /** AES-GCM under the SHA-256 of the key; the random IV leads the Base64 result. */
    public static String encryptAesString(String key, String plainText) throws Exception {
        // A fresh 12-byte IV is drawn on every call, so equal inputs encrypt to different outputs.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new GCMParameterSpec(128, iv));
        // doFinal appends a 16-byte tag. For example, 5 plain bytes seal to 21, adding the IV
        // makes 33 bytes, and that encodes to 44 Base64 characters.
        byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Reverses encryptAesString; throws when the text was not encrypted under this key. */
    public static String decryptString(String key, String encrypted) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 decoded bytes are the IV and the rest is ciphertext plus tag, so the input
        // must decode to at least 28 bytes. A wrong key or altered text fails the tag check with
        // AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new GCMParameterSpec(128, in, 0, 12));
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec aesKey(String key) throws Exception {
        // Hashing gives 32 bytes for a key of any length, so the cipher is always AES-256.
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
