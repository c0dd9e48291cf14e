/*
 * Base for log destinations, each with a tag and a mutable minimum level against which message
 * severities are compared.
 */
package app.logging;

public abstract class LogSink {
    public final String tag;
    public int minLevel;

    public LogSink(String tag, int minLevel) {
        this.tag = tag;
        this.minLevel = minLevel;
    }

    public abstract void write(int level, int msgLevel, String message);

    public abstract void writeThrowable(int level, String message, Throwable throwable);

    /**
     * Sinks compare equal by tag only, and a sink with a null tag equals nothing, not even itself.
     */
    @Override
    public final boolean equals(Object obj) {
        String tag;
        return obj != null && (obj instanceof LogSink) && (tag = this.tag) != null && tag.equals(((LogSink) obj).tag);
    }
}
