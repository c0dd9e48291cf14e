/*
 * Process-wide logger that fans messages out to a list of sinks, starting with a console sink at
 * minimum level 0 that accepts every severity. The instance is created lazily with double-checked
 * locking on a volatile field. Its own minLevel of 3 gates write and the LogTag methods, while
 * dispatch filters again per sink.
 */
package app.logging;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger2 extends LogSink {

   public static volatile Logger2 instance = null;
   /**
    * CopyOnWriteArrayList lets the sinks be iterated while other threads add or remove sinks,
    * without locking.
    */
   public final CopyOnWriteArrayList sinks;

   public static Logger2 getInstance() {
      Logger2 local = instance;
      if (local == null) {
         synchronized(Logger2.class) {
            local = instance;
            if (local == null) {
               instance = local = new Logger2(Logger2.class.getSimpleName());
            }
         }
      }
      return local;
   }

   public Logger2(String tag) {
      super(tag, 3);
      this.sinks = new CopyOnWriteArrayList();
      ConsoleSink sink = new ConsoleSink("console", 0);
      this.sinks.add(sink);
   }

   @Override public final void write(int level, int msgLevel, String message) {
      if (msgLevel < this.minLevel) return;
      this.dispatch(level, message, msgLevel);
   }

   @Override
   public final void writeThrowable(int level, String message, Throwable throwable) {
      CopyOnWriteArrayList sinks = this.sinks;
      // With no throwable, the message goes to every sink through write as severity 3, bypassing
      // the per-sink filter in dispatch.
      if (throwable == null) {
         for (Object sink : sinks) {
            ((LogSink)sink).write(level, 3, message);
         }
      } else {
         for (Object sink : sinks) {
            ((LogSink)sink).writeThrowable(level, message, throwable);
         }
      }
   }

   public final void dispatch(int level, String message, int type) {
      Iterator iter = this.sinks.iterator();
      while(iter.hasNext()) {
         LogSink sink = (LogSink)iter.next();
         // Each sink applies its own threshold; for example, the console sink at 0 receives
         // severity 1, but a sink at 3 does not.
         if (sink.minLevel <= type) {
            sink.write(level, type, message);
         }
      }
   }
}
