/*
 * Background task that parses an icon pack file with AXmlParser, collects icon entries through
 * IconXmlHandler and hands the list to a ResultListener in deliverResult.
 */
package app.iconpack2;

import app.tasks.BaseTask;

import io.beldato.xiconchanger.util.axml.AXmlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listener.ResultListener;

public final class IconPackParseTask extends BaseTask {
   public final AXmlParser parser;
   public final File file;
   public final ResultListener callback;

   public IconPackParseTask(AXmlParser parser, File file, ResultListener callback) {
      super(5);
      this.parser = parser;
      this.file = file;
      this.callback = callback;
   }

   @Override
   public final void deliverResult(Object arg) {
      List icons = (List)arg;
      this.callback.onResult(icons);
   }

   @Override
   public final Object runInBackground() {
      ArrayList icons = new ArrayList();
      IconXmlHandler handler = new IconXmlHandler(icons);
      AXmlParser parser = this.parser;
      parser.setHandler(handler);

      try {
         // Any parse error is swallowed, so the listener gets the entries read before the failure,
         // possibly none at all.
         parser.parse(this.file.getPath());
      } catch (Throwable ignored) {
      }

      return icons;
   }
}
