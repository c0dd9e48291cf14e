/*
 * Log categories, each carrying a numeric level that is forwarded to Logger2 as the category,
 * while the method chosen sets the severity, from 0 for trace to 4 for logAlways. Each method
 * compares that severity with the logger's minLevel before building any text. The text is the
 * caller name from IntegrationHelper, followed by " - " and the message when a message is given.
 */
package app.logging;

import ads.core.IntegrationHelper;

import strings.StringConcat;

public enum LogTag {
   /**
    * Constants are not declared in level order; for example, CALLBACK is 3 while ADAPTER_API is 2.
    */
   API(1),
   CALLBACK(3),
   ADAPTER_API(2),
   ADAPTER_CALLBACK(4),
   NETWORK(5),
   INTERNAL(6),
   NATIVE(7),
   EVENT(8);

   public final int level;
   LogTag(int level) { this.level = level; }

   public final void logWarning(String message) {
      Logger2 logger = Logger2.getInstance();
      // Severity 3. With the logger's default minLevel of 3, this method and logAlways pass, while
      // info, debug and trace are dropped.
      if (3 >= logger.minLevel) {
         String text = message != null && message.length() != 0 ? StringConcat.concat(IntegrationHelper.getCallerName(), " - ", message) : IntegrationHelper.getCallerName();
         logger.dispatch(level, text, 3);
      }
   }

   public final void logInfo(String message) {
      Logger2 logger = Logger2.getInstance();
      if (2 >= logger.minLevel) {
         String text = message != null && message.length() != 0 ? StringConcat.concat(IntegrationHelper.getCallerName(), " - ", message) : IntegrationHelper.getCallerName();
         logger.dispatch(level, text, 2);
      }
   }

   public final void logDebugMessage(String message) {
      Logger2 logger = Logger2.getInstance();
      if (1 >= logger.minLevel) {
         String text = message != null && message.length() != 0 ? StringConcat.concat(IntegrationHelper.getCallerName(), " - ", message) : IntegrationHelper.getCallerName();
         logger.dispatch(level, text, 1);
      }
   }

   public final void logTrace() {
      Logger2 logger = Logger2.getInstance();
      // Severity 0 passes only when minLevel is 0 or below.
      if (logger.minLevel <= 0) {
         String text = IntegrationHelper.getCallerName();
         logger.dispatch(level, text, 0);
      }
   }

   public final void logTraceMessage(String message) {
      Logger2 logger = Logger2.getInstance();
      if (logger.minLevel <= 0) {
         String text = message != null && message.length() != 0 ? StringConcat.concat(IntegrationHelper.getCallerName(), " - ", message) : IntegrationHelper.getCallerName();
         logger.dispatch(level, text, 0);
      }
   }

   public final void logError(String message, Exception e) {
      Logger2 logger = Logger2.getInstance();
      // The message must be non-null here, since its length is read without a check. Output goes
      // through writeThrowable, which reaches every sink without checking sink levels.
      if (3 < logger.minLevel) {
         return;
      }
      String text = message.length() == 0 ? IntegrationHelper.getCallerName() : StringConcat.concat(IntegrationHelper.getCallerName(), " - ", message);
      logger.writeThrowable(level, text, e);
   }

   public final void logDebug() {
      Logger2 logger = Logger2.getInstance();
      if (1 >= logger.minLevel) {
         String text = IntegrationHelper.getCallerName();
         logger.dispatch(level, text, 1);
      }
   }

   public final void logAlways(String message) {
      Logger2 logger = Logger2.getInstance();
      if (4 >= logger.minLevel) {
         String text = message != null && message.length() != 0 ? StringConcat.concat(IntegrationHelper.getCallerName(), " - ", message) : IntegrationHelper.getCallerName();
         logger.dispatch(level, text, 4);
      }
   }
}
