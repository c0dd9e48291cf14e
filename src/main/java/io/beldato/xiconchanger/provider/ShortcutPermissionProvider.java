/*
 * Content provider whose only working entry point is call, while query, insert, update, delete and
 * getType return null or 0. The "pp" method asks PermissionHolder's PermissionSourceImpl for a
 * selection for this process's uid and pid. It returns that answer as a boolean "PERMISSION" in a
 * Bundle. The "#" method returns null, and any other name throws AssertionError to the caller.
 */
package io.beldato.xiconchanger.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import permissions.PermissionSource;

import access.PermissionHolder;

import permissions.PermissionSourceImpl;

public class ShortcutPermissionProvider extends ContentProvider {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return DEFAULT_VALUE;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return DEFAULT_VALUE;
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        if ("#".equals(method)) {
            return null;
        } else if ("pp".equals(method)) {
            Bundle bundle = new Bundle();

            // The uid and pid belong to this provider's own process, not to the process calling
            // it.
            int uid = android.os.Process.myUid();
            int pid = android.os.Process.myPid();

            // Granted unless the service explicitly answers 2
            boolean result = true;

            // Any Throwable, including a failed cast to PermissionSourceImpl, is only logged and
            // leaves result at true.
            try {
                PermissionSource service = PermissionHolder.getInstance();

                if (service != null) {
                    int permissionSelection = ((PermissionSourceImpl) service).selectPermission(uid, pid);
                    Log.v("a", "holdForGetPermissionSelection permissionType: 16777216, result: " + permissionSelection);
                    result = permissionSelection != 2;
                } else {
                    Log.e("a", "service = null");
                }
            } catch (Throwable t) {
                Log.e("a", "holdForGetPermissionSelection" + t.getMessage());
            }

            bundle.putBoolean("PERMISSION", result);

            return bundle;
        } else {
            // An unknown method name throws to the caller instead of returning null.
            throw new AssertionError("unknown method: " + method);
        }
    }
}
