/*
 * Static helpers that share nothing but one HTTP client. No method depends on another having run
 * first. Failures surface in different ways: saveBitmap throws, fetch returns code -1, and the
 * link openers fall back or do nothing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import app.net.InitError;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the screens: preference writes, bitmaps, hashing and outside links.
 */
public final class AnalyticsTracker {

    /**
     * One client serves every fetch, so its connection pool and threads are reused between calls.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private AnalyticsTracker() {
    }

    // keyValues holds key, value pairs; each value is stored under the type it has.
    public static void record(Context context, String prefsName, Object[] keyValues) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Walks the array two items at a time, and an odd last key has no value and is skipped: an
        // array of length 5 stores two pairs. Keys must be Strings, or the cast throws.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value == null) {
                editor.remove(key);
            } else {
                // Any other type is stored as its toString text, so a Double 1.5 becomes the
                // string "1.5".
                editor.putString(key, value.toString());
            }
        }
        editor.apply();
    }

    /** The key a loaded first page of trending GIFs is kept under: the current locale, which that list depends on. */
    public static String currentKey() {
        return java.util.Locale.getDefault().toString();
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 keeps each byte at two hex digits, giving 32 lowercase
                // characters for the 16-byte digest.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is, so recycling the result also affects
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is at least 1 pixel; a
        // ColorDrawable becomes a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // The smallest power of two that brings both sides within the requested size.
    public static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Uses integer division. A 4000x3000 image with a 1000x1000 request goes 1, 2, 4 and stops
        // at 4, since 1000 and 750 both fit.
        while (width / sampleSize > reqWidth || height / sampleSize > reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compressing, so the bytes are complete, but the bitmap cannot be
        // drawn afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false from compress becomes an IOException, and the partly written file is left in
            // place.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write " + file);
            }
        }
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Lets this start from a non-activity context, which needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    // referrer, when not empty, is passed on as the store link's referrer.
    public static void openStorePage(Context context, String packageName, String referrer) {
        // A null or empty referrer adds nothing. "a=b" becomes "&referrer=a%3Db", since Uri.encode
        // escapes the equals sign.
        String query = referrer == null || referrer.isEmpty() ? "" : "&referrer=" + Uri.encode(referrer);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + query));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a store app, the same details and referrer go to the web store page, and
            // openUrl swallows any failure there.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName + query);
        }
    }

    // A GET of url (its query encoded by OkHttp): the status code and the body text; code -1 and no body when it could not be made.
    public static InitError fetch(String url) {
        // execute blocks until the response arrives, so this must run off the main thread;
        // try-with-resources closes the response after the body is read.
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A status that is not a success still returns its body, and a missing body gives an
            // empty string, not null.
            return new InitError(response.code(), body == null ? "" : body.string());
        } catch (IOException | IllegalArgumentException e) {
            return new InitError(-1, null);
        }
    }
}
