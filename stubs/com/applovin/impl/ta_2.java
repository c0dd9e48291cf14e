// Stand-in for AppLovin's obfuscated ta_2: here the promo dialog's store button, which opens its link.
package com.applovin.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

public final class ta_2 implements View.OnClickListener {
    public final Object owner;
    public final View view;
    public final String url;
    public final String tag;
    public final int kind;

    public ta_2(Object owner, View view, String url, String tag, int kind) {
        this.owner = owner;
        this.view = view;
        this.url = url;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            v.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
