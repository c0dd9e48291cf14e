/*
 * Parser handler that adds one IconItem for each drawable attribute found on item elements, to the
 * list the caller passes in.
 */
package app.iconpack2;

import app.audio.Utils;

import app.model.IconItem;

import io.beldato.xiconchanger.util.axml.AXmlParser;

import java.util.ArrayList;

public final class IconXmlHandler extends AXmlParser.Handler {
   public final ArrayList results;
   public String currentElement;

   public IconXmlHandler(ArrayList results) {
      this.results = results;
   }

   @Override
   public final void onAttribute(String namespace, String prefix, String attrName, String attrValue) {
      // Compares against the name recorded by the latest startElement call; attributes on any
      // other element are ignored.
      if ("item".equals(this.currentElement)) {
         if ("drawable".equals(attrName)) {
            // The path is built by Utils.concatThree from a drawable folder prefix, the attribute
            // value and a .png suffix.
            IconItem icon = new IconItem(Utils.concatThree("res/drawable-nodpi-v4/", attrValue, ".png"));
            this.results.add(icon);
         }
      }
   }

   @Override
   public final void startElement(String namespace, String prefix, String elementName) {
      this.currentElement = elementName;
   }
}
