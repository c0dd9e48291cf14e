/*
 * Empty marker interface that declares no methods or constants.
 */
package ads.core;

public interface AdTag {
}
