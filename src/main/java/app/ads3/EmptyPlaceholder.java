/*
 * Declares a final class that has no members of its own.
 */
package app.ads3;

public final class EmptyPlaceholder {
}
