/*
 * Opens the gif preview with the gif string and the gifW and gifH extras from the launching intent
 * (missing sizes default to 0), passing an ActionRunnable as its callback.
 */
package io.beldato.xiconchanger.activity;

import android.content.Intent;
import android.os.Bundle;

import io.beldato.xiconchanger.base.XicPreviewGifActivity;

import app.callbacks2.ActionRunnable;

public class IconPickPreviewGifActivity extends XicPreviewGifActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showPreviewGif(intent.getStringExtra("gif"),
                intent.getIntExtra("gifW", 0),
                intent.getIntExtra("gifH", 0),
                new ActionRunnable(18, this)
        );
    }
}
