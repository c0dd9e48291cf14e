/*
 * Holds a thread pool executor named "mwil", built when the instance is created, plus a list and a
 * listener that other code fills in; a TaskFactory created with 3 is kept statically.
 */
package app.iconpack2;

import app.callbacks.ResListUpdater;

import app.iconpack.TaskFactory;

import app.tasks.ExecutorBuilder;
import app.tasks.ExecutorFactory;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class IconCacheStore {
   public static final TaskFactory poolProvider = new TaskFactory(3);
   public final ThreadPoolExecutor executor;
   public List list;
   public ResListUpdater listener;

   public IconCacheStore() {
      ExecutorBuilder builder = ExecutorFactory.newBuilder();
      builder.name = "mwil";
      ThreadPoolExecutor executor = builder.build();
      this.executor = executor;
   }
}
