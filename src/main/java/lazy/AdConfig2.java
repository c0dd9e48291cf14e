package lazy;

import kotlin.Lazy;

/**
 * A value made on first use and kept after that.
 */
public interface AdConfig2 extends Lazy<Object> {
}
