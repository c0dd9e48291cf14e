/*
 * Keeps a module-internal reference to System.currentTimeMillis for reading wall-clock time in
 * milliseconds.
 */
package ads.core

internal val CurrentTimeMillisRef = System::currentTimeMillis
