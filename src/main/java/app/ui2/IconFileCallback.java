/*
 * Receives the file written from a picked bitmap and continues one of two flows, chosen by kind.
 * Kind 0 opens the icon editor with default edit settings. Any other kind hands the bitmap and
 * file to the activity's adLoader and runs it, then shows the gallery interstitial unless the user
 * is ad-free. A null file, or isUiUnavailable reporting true, ends the flow with no action.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.android.gms.internal.ads.lr1;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;

import java.io.File;

import solrivia.InterstitialAdManager;
import app.util.DensityUtils;
import app.listener.ResultListener;
import app.util.IconPackUtils;

public final class IconFileCallback implements ResultListener {
    public final int kind;
    public final IconPickActivity activity;
    public final Bitmap bitmap;

    public IconFileCallback(IconPickActivity iconPickActivity, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.activity = iconPickActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        Bitmap bitmap = this.bitmap;
        boolean canShowAd = false;
        IconPickActivity iconPickActivity = this.activity;
        File file = (File) obj;
        switch (kind) {
            case 0: {
                Float zero = Float.valueOf(0.0f);
                if (file != null) {
                    // Arguments passed to the icon editor
                    Object[] args = new Object[14];
                    args[0] = 0;
                    args[1] = file.getPath();
                    args[2] = Integer.valueOf(bitmap.getWidth());
                    args[3] = Integer.valueOf(bitmap.getHeight());
                    // Slots 4 to 7 hold 1, 0, 0, 0, the same defaults IconPickCallback uses when
                    // it reads IMAGE_SHAPE, IMAGE_EFFECT, IMAGE_COLOR and IMAGE_ROTATE from the
                    // editor result, so a fresh edit starts from those values.
                    args[4] = 1;
                    args[5] = 0;
                    args[6] = 0;
                    args[7] = 0;
                    args[8] = Integer.valueOf((int) DensityUtils.dpToPx(iconPickActivity.self, 300.0f));
                    args[9] = Float.valueOf(1.0f);
                    args[10] = zero;
                    args[11] = zero;
                    args[12] = ((TextView) iconPickActivity.findCachedView(R.id.et_app_name)).getText().toString();
                    // TRUE here, where the re-edit path in IconPickCallback kind 5 passes FALSE.
                    args[13] = Boolean.TRUE;
                    if (!iconPickActivity.isUiUnavailable()) {
                        iconPickActivity.editorLauncher.launch(args, null);
                    }
                }
                return;
            }
            default: {
                lr1 loader = iconPickActivity.adLoader;
                if (file != null && !iconPickActivity.isUiUnavailable()) {
                    loader.d = bitmap;
                    loader.e = file;
                    boolean adFree = IconPackUtils.isAdFree(iconPickActivity.getApplicationContext());
                    if (!adFree) {
                        InterstitialAdManager interstitialAdManager = iconPickActivity.iconFromGalleryAd;
                        // canShowAd becomes true only when the user is not ad-free, the show
                        // policy is skippable and the interstitial is ready, and it is stored on
                        // the loader before run.
                        if (interstitialAdManager.showPolicy.isSkippable() && interstitialAdManager.interstitial.isReady()) {
                            canShowAd = true;
                        }
                    }
                    loader.c = canShowAd;
                    loader.run();
                    // showInterstitial is called for every user who is not ad-free, whatever
                    // canShowAd was.
                    if (!adFree) {
                        iconPickActivity.iconFromGalleryAd.showInterstitial();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
