/*
 * Dispatches the prepared callback by kind. A kind of 0 calls the static d_2 helper, and any other
 * value calls an instance method on the target cast to e1_2.
 */
package app.media.listener;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.e1_2;
import com.vungle.ads.internal.ui.view.d_2;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  public final int kind;
  public final Object target;

  public MediaPreparedListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    switch (kind) {
        case 0:
            d_2.a(((d_2) target), mediaPlayer);
            break;
        // Unlike the other branch, this one calls the method on the target object itself rather
        // than through a static helper.
        default:
            ((e1_2) target).a(mediaPlayer);
            break;
     }
  }
}
