package app.iconpack;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0;

/**
 * Both live data fields start null until a caller assigns them.
 */
public class IconPackViewModel extends y0 {
  public h0_2 packsLiveData;
  public h0_2 statusLiveData;
}
