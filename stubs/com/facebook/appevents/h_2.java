// Stand-in for androidx emoji2's default config (under an obfuscated name): finds the system emoji font provider.
package com.facebook.appevents;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import emoji.FontConfig;
import emoji.FontRequestLoader;

import java.util.List;

public final class h_2 {
    private h_2() {
    }

    /** The config for the installed system emoji font provider, or null when there is none. */
    public static FontConfig b(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Only the authority is passed; androidx emoji2 also builds its font request from
                // the provider's package and signing certificates.
                return new FontConfig(new FontRequestLoader(context, provider.authority));
            }
        }
        return null;
    }
}
