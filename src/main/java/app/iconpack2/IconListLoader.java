package app.iconpack2;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.applinks.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.ChunkEncoder;

import app.gif.TenorResponse;

import app.tenor.TenorListener;

import app.util.AnalyticsTracker;
import app.net.InitError;

import app.model.IconItem;

import app.listener.ResultListener;

/**
 * Two-mode b_2 subclass: mode 0 lists the asset files under a folder and hands IconItem entries to
 * a ResultListener, while mode 1 fetches a page of trending GIFs and reports a parsed
 * TenorResponse or a failure to a TenorListener. The constructor that is used fixes the mode. x
 * does the work for its argument and returns a list or a response; r takes a context or listener
 * as its first argument and a list or response as its second, and forwards them.
 */
public final class IconListLoader extends b_2 {
   public final int mode;
   public final String path;
   /**
    * Holds the ResultListener in mode 0 and the ChunkEncoder in mode 1; each branch casts it
    * according to the mode.
    */
   public final Object source;

   public IconListLoader(String path, ResultListener listener) {
      super();
      this.mode = 0;
      this.path = path;
      this.source = listener;
   }

   public IconListLoader(ChunkEncoder encoder, String path) {
      super();
      this.mode = 1;
      this.source = encoder;
      this.path = path;
   }

   @Override
   public final void r(Object first, Object second) {
      switch(this.mode) {
         case 0:
            // The context is unused here; only the list is forwarded.
            Context context = (Context)first;
            List icons = (List)second;
            ((ResultListener)this.source).onResult(icons);
            return;
         default:
            TenorListener listener = (TenorListener)first;
            TenorResponse response = (TenorResponse)second;
            // x returns null for a non-200 status or an empty body, and this branch reports a null
            // response as a failure.
            if (response == null) {
               listener.onFailure();
            } else {
               listener.onSuccess(response);
            }
      }
   }

   @Override
   public final Object x(Object arg) {
      int mode = this.mode;
      String path = this.path;
      switch(mode) {
         case 0:
            Context context = (Context)arg;
            ArrayList icons = new ArrayList();

            Object result;
            try {
               // Asset names are relative, so each one is prefixed with the folder; for example,
               // path iconpack/Cute and name a.png give iconpack/Cute/a.png.
               String[] names = context.getAssets().list(path);
               if (names != null) {
                  for(String name : names) {
                     StringBuilder builder = new StringBuilder();
                     builder.append(path);
                     builder.append("/");
                     builder.append(name);
                     icons.add(new IconItem(builder.toString()));
                  }
               }

               return icons;
            } catch (IOException e) {
               result = icons;
               return result;
            }
         default:
            TenorListener listener = (TenorListener)arg;
            ChunkEncoder encoder = (ChunkEncoder)this.source;
            // Here path supplies the page value that buildPageUrl adds to the trending URL. The
            // gif.api.base system property points it at another server; the real host is the default.
            InitError response = AnalyticsTracker.fetch(ChunkEncoder.buildPageUrl(encoder, System.getProperty("gif.api.base", "https://api.tenor.com/v1") + "/trending?key=YOUR_TENOR_API_KEY", path));
            String body = response.body;
            Object parsed;
            // Only a 200 status with a non-empty body is parsed; anything else yields null.
            if (response.code == 200 && !TextUtils.isEmpty(body)) {
               parsed = TenorResponse.parse(body);
            } else {
               parsed = null;
            }

            return parsed;
      }
   }
}
