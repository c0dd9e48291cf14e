/*
 * Routes a MediaPlayer completion callback to one of three static handlers, chosen by the kind
 * integer given at construction. The target is cast to the type that branch expects, so kind and
 * target must agree or a ClassCastException is thrown.
 */
package app.media.listener;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.e1_2;
import com.inmobi.media.sk0;
import com.vungle.ads.internal.ui.view.d_2;

public final class CompletionListener
  implements MediaPlayer.OnCompletionListener
{
  public final int kind;
  public final Object target;

  public CompletionListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    switch (kind) {
        case 0:
            d_2.b(((d_2) target), mediaPlayer);
            break;
        case 1:
            sk0.a(((sk0) target), mediaPlayer);
            break;
        // Every kind other than 0 or 1, negatives included, reaches this branch.
        default:
            e1_2.a(((e1_2) target), mediaPlayer);
            break;
    }
  }
}
