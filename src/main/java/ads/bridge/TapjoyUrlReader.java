/*
 * Returns the URL of the Tapjoy placement data passed as the first argument; any other argument
 * type fails the cast.
 */
package ads.bridge;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class TapjoyUrlReader implements AdFunction {

  @Override
  public final Object apply(ArrayList args, TypedHolder holder) {
    return ((TJPlacementData) args.get(0)).getUrl();
  }
}
