/*
 * Holds one shared instance, created eagerly when the class loads.
 */
package app.http2;

public final class SharedInstanceHolder {
	public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
