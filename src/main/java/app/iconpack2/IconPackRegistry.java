/*
 * Shared holder, obtained through a TaskFactory created with 4, for the set of purchased pack ids
 * and the lazily built pack list that IconPackLoadTask uses, plus a "qpi" executor.
 */
package app.iconpack2;

import app.iconpack.TaskFactory;

import app.tasks.ExecutorBuilder;
import app.tasks.ExecutorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;

public final class IconPackRegistry {
   public static final TaskFactory poolProvider = new TaskFactory(4);
   public final HashSet ids = new HashSet();
   public final ThreadPoolExecutor executor;
   /**
    * Null until the load task first builds it; that task reads and fills it while synchronized on
    * this instance.
    */
   public ArrayList packs;

   public IconPackRegistry() {
      ExecutorBuilder builder = ExecutorFactory.newBuilder();
      builder.name = "qpi";
      ThreadPoolExecutor executor = builder.build();
      this.executor = executor;
   }

   public static IconPackRegistry getInstance() {
      return (IconPackRegistry)poolProvider.get();
   }
}
