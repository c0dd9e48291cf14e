/*
 * Gives a named type to two-argument functions; it adds no members of its own.
 */
package ads;

import kotlin.jvm.functions.Function2;

public interface WebBridgeAction extends Function2 {
}
