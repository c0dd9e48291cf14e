/*
 * Holds one log sink for the whole process, which any thread may swap out and see at once.
 */
package ads.core;

import reporting.LogSink;

public abstract class AdLogging {
    public static volatile LogSink logger = new LogSink();
}
