/*
 * Adapts one stored target object to several interfaces, and the constructor decides what that
 * target is: a map chosen by a version number, a ContextHolder, a content-info object picked by
 * API level, or any object as given. Each method casts target to the type it needs, such as
 * NestedScrollView, StatusLine, MediaViewHolder or ConcurrentHashMap. A method therefore works
 * only on a holder built with a matching target and otherwise throws ClassCastException.
 */
package ads.bridge;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.ads.an_2;
import com.google.android.gms.internal.ads.mn_2;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import appcontext.ContextHolder;
import app.bridge.ConfigRef;
import compat.LegacyContentInfo;
import content.ContentInfo;
import logging.AdsLog;
import media.MediaState;
import model.StateModel;
import nativead.MediaViewHolder;
import provider.StateProvider;
import scroll.FlingTarget;
import app.shared.StatusLine;
import wrapper.ValueWrapper;

public final class WrappedHolder implements FlingTarget, StateProvider, an_2 {
    public final Object target;

    public WrappedHolder(int version) {
        // Version 7 gets a plain HashMap and every other value gets a ConcurrentHashMap, which
        // getBytes requires.
        switch (version) {
            case 7:
                this.target = new HashMap();
                break;
            default:
                this.target = new ConcurrentHashMap();
        }
    }

    public WrappedHolder(Context context) {
        ContextHolder impl = new ContextHolder(context);
        this.target = impl;
    }

    public WrappedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        // API 25 and up use ContentInfo; older devices use LegacyContentInfo, built with 24 as its
        // first argument.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfo(contentUri, description, linkUri);
        } else {
            this.target = new LegacyContentInfo(24, contentUri, description, linkUri);
        }
    }

    public WrappedHolder(Object target) {
        this.target = target;
    }

    @Override
    public boolean scrollBy(float dy) {
        // A zero delta returns false without stopping any running scroll.
        if (dy == 0.0f) {
            return false;
        }
        // Any running animation is stopped before the new offset is applied; the int cast
        // truncates toward zero, so 2.7f scrolls by 2.
        abortScroll();
        NestedScrollView nestedScrollView = (NestedScrollView) this.target;
        nestedScrollView.k((int) dy);
        return true;
    }

    @Override
    public float getScrollFactor() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.target;
        float vertical = nestedScrollView.getVerticalScrollFactorCompat();
        // The sign is flipped, so a factor of 64 is returned as -64.
        return -vertical;
    }

    @Override
    public Object createMediaState() {
        StatusLine statusLine = (StatusLine) this.target;
        Object obj = statusLine.first;
        Object obj2 = statusLine.second;
        return new MediaState((StateModel) obj, (ConfigRef) obj2);
    }

    @Override
    public void abortScroll() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.target;
        nestedScrollView.e.abortAnimation();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        MediaViewHolder holder = (MediaViewHolder) this.target;
        mn_2 delegate = holder.delegate;
        // A missing delegate or a null scale type makes this a no-op.
        if (delegate != null && scaleType != null) {
            try {
                ValueWrapper wrapped = new ValueWrapper(scaleType);
                delegate.V3(wrapped);
            } catch (RemoteException ex) {
                // A RemoteException from the delegate is logged as a warning and not rethrown.
                AdsLog.warn("Unable to call setMediaViewImageScaleType on delegate", ex);
            }
        }
    }

    public byte[] getBytes() {
        ConcurrentHashMap map = (ConcurrentHashMap) this.target;
        // The lookup uses the boxed Integer key 1; a missing entry throws IllegalArgumentException
        // whose message ends with "1".
        VersionTag versionTag = (VersionTag) map.get(1);
        if (versionTag == null) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + "1");
        }
        byte[] src = versionTag.bytes;
        // Returning a fresh copy lets callers change the array without touching the bytes held in
        // the VersionTag.
        byte[] dst1 = Arrays.copyOf(src, src.length);
        byte[] dst2 = new byte[dst1.length];
        System.arraycopy(dst1, 0, dst2, 0, dst1.length);
        return dst2;
    }
}
