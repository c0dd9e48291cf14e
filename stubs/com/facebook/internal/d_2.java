// Stand-in for Facebook's obfuscated internal d_2: here the app's broadcast receivers by kind; kind 14
// fires the pin-shortcut IntentSender once the ordered install broadcast is done; kind 19 takes the
// launcher's "x.icon.shortcut" pin callback to the icon picker's result screen.
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

public final class d_2 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 14) {
            try {
                ((IntentSender) target).sendIntent(context, 0, null, null, null);
            } catch (IntentSender.SendIntentException ignored) {
            }
        } else if (kind == 19) {
            io.beldato.xiconchanger.activity.IconPickActivity picker = (io.beldato.xiconchanger.activity.IconPickActivity) target;
            picker.shortcutDialogShown = true;
            if (!picker.isUiUnavailable()) picker.showResult(picker.pendingIcon, false);
        }
    }
}
