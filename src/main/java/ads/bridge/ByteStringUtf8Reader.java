/*
 * Turns a protobuf ByteString, passed as the first argument, into a String by decoding its bytes
 * as UTF-8.
 */
package ads.bridge;

import com.explorestack.protobuf.ByteString;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ByteStringUtf8Reader implements AdFunction {

  @Override
  public final Object apply(ArrayList args, TypedHolder holder) {
    return ((ByteString) args.get(0)).toStringUtf8();
  }
}
