/*
 * Forwards a MediaPlayer error callback to a static handler picked by kind. The handler's boolean
 * is returned unchanged, so it tells the player whether the error counts as handled.
 */
package app.media.listener;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.e1_2;
import com.vungle.ads.internal.ui.view.d_2;

public final class ErrorListener
  implements MediaPlayer.OnErrorListener
{
  public final int kind;
  public final Object target;

  public ErrorListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    switch (kind) {
        case 0:
            return d_2.b(((d_2) target), mediaPlayer, what, extra);
        // Every kind except 0 lands here, so target must then be an e1_2.
        default:
            return e1_2.b(((e1_2) target), mediaPlayer, what, extra);
    }
  }
}
