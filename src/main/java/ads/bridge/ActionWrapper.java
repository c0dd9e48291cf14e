/*
 * Wraps an optional ValueResolver as a MatchRule: resolve hands the request and context to it, and
 * equality, hashing and text form are all derived from that one field.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class ActionWrapper extends MatchRule {

  public final ValueResolver delegate;

  public ActionWrapper(ValueResolver delegate) {
    this.delegate = delegate;
  }

  @Override
  public ModifierResult resolve(RequestContext request, BridgeContext context) {
    ValueResolver delegate = this.delegate;
    // With no delegate, resolve returns a ModifierResult wrapping null instead of returning null
    // itself, so callers still receive a result object.
    if (delegate != null) {
      return delegate.resolve(request, context);
    }

    return new ModifierResult(null);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!super.equals(other)) {
      return false;
    } else {
      boolean equal = true;
      // Two wrappers whose delegates are both null compare equal, while a null and a non-null
      // delegate never do.
      if ((delegate != null ? !delegate.equals(((ActionWrapper) other).delegate) : ((ActionWrapper) other).delegate != null)) {
        equal = false;
      }

      return equal;
    }
  }

  @Override
  public final int hashCode() {
    ValueResolver delegate = this.delegate;
    // Equal delegates give equal hashes, and a null delegate hashes to 0.
    return delegate != null ? delegate.hashCode() : 0;
  }

  @Override
  public String toString() {
    ValueResolver delegate = this.delegate;
    if (delegate != null) {
      return ArgUtils.toCheckedString(new StringBuilder().append(delegate), "", "");
    }

    return StringFog.decrypt("", "");
  }
}
