/*
 * An empty class implementing `ComponentMarker`, with no members.
 */
package injection;

import components.ComponentMarker;

public final class NoOpComponent implements ComponentMarker {}
