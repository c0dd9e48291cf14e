/*
 * Class with no members, so it carries no state and no behavior.
 */
package ads.core;

public final class EmptyMarker {

}
