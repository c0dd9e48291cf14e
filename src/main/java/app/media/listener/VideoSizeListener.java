/*
 * Relays a video size change, with its new width and height, to one of three static handlers
 * selected by the kind given at construction. The target is cast to the type of the chosen branch,
 * so kind and target have to be paired to match.
 */
package app.media.listener;

import android.media.MediaPlayer;

import com.inmobi.media.jw;
import com.inmobi.media.ts_2;
import com.vungle.ads.internal.ui.view.d_2;

public final class VideoSizeListener
  implements MediaPlayer.OnVideoSizeChangedListener
{
  public final int kind;
  public final Object target;

  public VideoSizeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    switch (kind) {
        case 0:
            d_2.a(((d_2) target), mediaPlayer, width, height);
            break;
        case 1:
            jw.a(((jw) target), mediaPlayer, width, height);
            break;
        // Any kind other than 0 or 1 falls through to the ts_2 handler.
        default:
            ts_2.a(((ts_2) target), mediaPlayer, width, height);
            break;
    }
  }
}
