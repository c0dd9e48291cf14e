/*
 * Lazily supplies a data store for either the WebView config file (mode 0) or the GL info file
 * (any other mode), built from the application context that AppContext holds statically.
 */
package app.di;

import android.content.Context;

import app.datastore.AdTypeChecker;

import ads4.AppContext;
import ads4.ContextProvider;

import kotlin.jvm.functions.Function0;

public final class ConfigFileSupplier implements Function0 {
   public final int mode;
   public final ContextProvider holder;

   public ConfigFileSupplier(ContextProvider holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            // The getClass call only dereferences holder, so a null holder fails with
            // NullPointerException before the context is read.
            this.holder.getClass();
            Context ctx = AppContext.appContext;
            // Throws instead of returning null when the application context has not been assigned
            // yet, so this must only be invoked after it is set.
            if (ctx == null) {
               throw new IllegalStateException("WebViewConfigDataStore: ApplicationContext not initialized");
            }

            return AdTypeChecker.createDataStore(ctx, "webview_config.pb");
         default:
            this.holder.getClass();
            Context ctx1 = AppContext.appContext;
            if (ctx1 == null) {
               throw new IllegalStateException("GlInfoDataStore: ApplicationContext not initialized");
            }

            return AdTypeChecker.createDataStore(ctx1, "glinfo.pb");
      }
   }
}
