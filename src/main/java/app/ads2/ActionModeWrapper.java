/*
 * Reuses four untyped fields for several unrelated jobs, and each job casts them to its own types.
 * The jobs are: adapting platform action-mode callbacks to wrapped modes and menus, registering a
 * property-change receiver once, ordering graph nodes so dependencies come first, writing a call
 * or a request as JSON, building a SessionController from providers, and indexing glyph entries
 * from a ByteBuffer-backed table. Which job an instance can do depends on what its constructor
 * stored, and a method whose casts do not match the stored types throws ClassCastException. The
 * action-mode methods all route through getWrapper and the menu cache, so a given mode or menu
 * gets the same wrapper on every callback.
 */
package app.ads2;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.session.SessionController;
import app.session.SessionScope;

import app.continuation.ContinuationRegistry;

import glyph.ActionClickListener;
import glyph.DisplayEvents;

import events.EventSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import menu.MenuItemWrapper;
import menu.MenuWrapper;
import menu.NetworkUtils;

import menuitem.ExtendedMenuItem;

import metadata.GlyphItem;
import metadata.GlyphTable;

import org.json.JSONException;
import org.json.JSONObject;

import ads.core.AdLogging;

import tracing.TaskRunner;

import compat.ReceiverCompat;

import ads.bridge.TaggedWrapper;

import collection.KeyedCache;

import actionmode.ActionModeAdapter;
import actionmode.ActionModeCallback;
import actionmode.ActionModeHandle;

import diagnostics.DebugLog;

import inject.ProviderFactory;
import inject.ScopedProvider;

import json.JsonHelper;
import json.JsonWritable;

import watchdog.PropertyChangeReceiver;

import app.logging.LogTag;

public final class ActionModeWrapper implements ProviderFactory, ActionModeCallback, JsonWritable {
   /**
    * Holds a KeyedCache of menu wrappers for the action-mode role, the parameters JSONObject for
    * toJsonObject, the request body bytes for writeTo, a scope provider for get, or the Typeface
    * in the glyph constructor.
    */
   public Object menuCache;
   public Object callback;
   public Object items;
   public Object context;

   /**
    * Parameter order is callback, context, items, menuCache, which differs from the field
    * declaration order, so callers must pass values matching the types each role method casts to.
    */
   public ActionModeWrapper(Object callback, Object context, Object items, Object menuCache) {
      this.callback = callback;
      this.context = context;
      this.items = items;
      this.menuCache = menuCache;
   }

   @Override
   public boolean onCreateActionMode2(ActionModeHandle actionMode, Menu menu) {
      ActionMode.Callback mCallback = (ActionMode.Callback)this.callback;
      ActionModeAdapter mWrapper = this.getWrapper(actionMode);
      KeyedCache mMenuCache = (KeyedCache)this.menuCache;
      // A miss creates a MenuWrapper and caches it under the platform menu, so a later prepare
      // callback for the same menu reuses it; the menu must also be a NetworkUtils or the cast
      // fails.
      Menu mWrapper2 = (Menu)mMenuCache.get(menu);
      if (mWrapper2 == null) {
         mWrapper2 = new MenuWrapper((Context)this.context, (NetworkUtils)menu);
         mMenuCache.put(menu, mWrapper2);
      }
      // Returns whatever the wrapped platform callback answers, using the adapted mode and menu.
      return mCallback.onCreateActionMode(mWrapper, mWrapper2);
   }

   @Override
   public boolean onPrepareActionMode2(ActionModeHandle actionMode, Menu menu) {
      ActionMode.Callback mCallback = (ActionMode.Callback)this.callback;
      ActionModeAdapter mWrapper = this.getWrapper(actionMode);
      KeyedCache mMenuCache = (KeyedCache)this.menuCache;
      // Same lookup as in onCreateActionMode2, so create and prepare share one cached wrapper per
      // menu.
      Menu mWrapper2 = (Menu)mMenuCache.get(menu);
      if (mWrapper2 == null) {
         mWrapper2 = new MenuWrapper((Context)this.context, (NetworkUtils)menu);
         mMenuCache.put(menu, mWrapper2);
      }
      return mCallback.onPrepareActionMode(mWrapper, mWrapper2);
   }

   public void startWatchdog() {
      String format = "%s : start";
      Object[] args = new Object[] {"OneDTPropertyWatchdog"};
      DebugLog.log(format, args);
      Context appContext = (Context)this.context;
      // A null context makes the call a no-op, as does a null receiver or one already flagged as
      // registered.
      if (appContext != null) {
         PropertyChangeReceiver receiver = (PropertyChangeReceiver)this.callback;
         if (receiver != null && !receiver.registered) {
            IntentFilter filter = new IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED");
            // From API level 33 registration is delegated to ReceiverCompat; older levels call
            // registerReceiver directly.
            if (Build.VERSION.SDK_INT >= 33) {
               ReceiverCompat.register(appContext, receiver, filter);
            } else {
               appContext.registerReceiver(receiver, filter);
            }
            ((PropertyChangeReceiver)this.callback).registered = true;
         }
      }
   }

   /**
    * Appends node to result only after every node reachable through the edge lists in the
    * KeyedCache held in context, giving a depth-first post-order. For example, edges A to [B, C]
    * and B to [C] yield [C, B, A] when starting from A.
    */
   public void addInDependencyOrder(Object node, ArrayList result, HashSet visiting) {
      // Nodes already placed are skipped, so a shared dependency appears only once.
      if (result.contains(node)) return;
      // visiting holds the current recursion path, so meeting a node in it means a cycle; edges A
      // to B and B to A throw when B recurses back to A.
      if (visiting.contains(node)) throw new RuntimeException("This graph contains cyclic dependencies");
      visiting.add(node);
      ArrayList edges = (ArrayList)((KeyedCache)this.context).get(node);
      if (edges != null) {
         int size = edges.size();
         int i = 0;
         while (i < size) {
            this.addInDependencyOrder(edges.get(i), result, visiting);
            ++i;
        }
      }
      // Removed before the node is appended, so visiting again holds only the path above this
      // node.
      visiting.remove(node);
      result.add(node);
   }

   @Override
   public boolean onActionItemClicked2(ActionModeHandle actionMode, MenuItem item) {
      // Unlike menus, the clicked item is wrapped in a new MenuItemWrapper on every click.
      return ((ActionMode.Callback)this.callback).onActionItemClicked(this.getWrapper(actionMode), new MenuItemWrapper((Context)this.context, (ExtendedMenuItem)item));
   }

   /**
    * Builds a function-call description: callback holds the function name, menuCache the
    * parameters object, and context and items the success and fail strings.
    */
   public JSONObject toJsonObject() {
      JSONObject object = new JSONObject();
      try {
         object.put("functionName", (String)this.callback);
         object.put("functionParams", (JSONObject)this.menuCache);
         object.put("success", (String)this.context);
         object.put("fail", (String)this.items);
      }
      catch (JSONException e) {
         AdLogging.reporter.report(e);
         LogTag tag = LogTag.INTERNAL;
         tag.logWarning(e.toString());
      }
      return object;
   }

   @Override
   public void writeTo(JsonWriter jsonWriter) throws IOException {
      // Writes a params object containing a firstline object with uri and verb, then the header
      // map via JsonHelper, then an optional body.
      String uri = (String)this.callback;
      String verb = (String)this.context;
      Map headers = (Map)this.items;
      byte[] body = (byte[])this.menuCache;
      jsonWriter.name("params").beginObject();
      jsonWriter.name("firstline").beginObject();
      jsonWriter.name("uri").value(uri);
      jsonWriter.name("verb").value(verb);
      jsonWriter.endObject();
      JsonHelper.writeMap(jsonWriter, headers);
      if (body != null) {
         // Flag 0 is Base64.DEFAULT, so the encoded text may contain line breaks; a null body
         // leaves out the body key entirely.
         String encoded = Base64.encodeToString(body, 0);
         jsonWriter.name("body").value(encoded);
      }

      jsonWriter.endObject();
   }

   @Override
   public Object get() {
      // The event source is unwrapped from the TaggedWrapper, and the other three dependencies are
      // fetched from their providers on each call, so every get returns a new SessionController.
      EventSource source = ((EventSource)((TaggedWrapper)this.callback).target);
      ContinuationRegistry registry = ((ContinuationRegistry)((ScopedProvider)this.context).get());
      CoroutineContext coroutineContext = ((CoroutineContext)((ScopedProvider)this.items).get());
      SessionScope scope = ((SessionScope)((ScopedProvider)this.menuCache).get());
      return new SessionController(source, registry, coroutineContext, scope);
   }

   public ActionModeAdapter getWrapper(ActionModeHandle actionMode) {
      // Searches linearly by reference identity on the handle and skips null entries. On a miss it
      // appends a new adapter, so repeated callbacks for one mode get the same adapter.
      ArrayList mWrappers = (ArrayList)this.items;
      int mWrappersSize = mWrappers.size();
      for (int i = 0; i < mWrappersSize; i++) {
         ActionModeAdapter mWrapper = (ActionModeAdapter)mWrappers.get(i);
         if (mWrapper != null && mWrapper.actionMode == actionMode) {
            return mWrapper;
         }
      }
      ActionModeAdapter mWrapper = new ActionModeAdapter((Context)this.context, actionMode);
      mWrappers.add(mWrapper);
      return mWrapper;
   }

   /**
    * Destroy also goes through getWrapper, so a mode not seen before gets an adapter created just
    * to be passed here.
    */
   @Override
   public void onDestroyActionMode2(ActionModeHandle actionMode) {
      ((ActionMode.Callback)this.callback).onDestroyActionMode(this.getWrapper(actionMode));
   }

   // Builds a char pair per glyph entry and indexes every entry by its codepoint sequence.
   public ActionModeWrapper(Typeface typeface, GlyphTable table) {
      this.menuCache = typeface;
      this.callback = table;
      // Root of the lookup structure that addGlyph fills below; it is constructed with 1024.
      this.items = new ActionClickListener(1024);
      // Field slot 6 is the entry list, and an offset of 0 means the field is absent, so the count
      // is 0. The stored int is relative to its own position, and the first int of the vector is
      // its element count.
      int offset = table.fieldOffset(6);
      int count;
      if (offset != 0) {
         int position = offset + table.position;
         int vector = ((ByteBuffer)table.buffer).getInt(position) + position;
         count = ((ByteBuffer)table.buffer).getInt(vector);
      } else {
         count = 0;
      }
      // Two chars per entry, because Character.toChars may write a surrogate pair. For example, 3
      // entries give a 6-char array, and entry 2 writes at index 4.
      this.context = new char[count * 2];
      // Reads the same count again to bound the loop.
      int listOffset = table.fieldOffset(6);
      int length;
      if (listOffset != 0) {
         int position = listOffset + table.position;
         int vector = ((ByteBuffer)table.buffer).getInt(position) + position;
         length = ((ByteBuffer)table.buffer).getInt(vector);
      } else {
         length = 0;
      }

      for (int index = 0; index < length; index++) {
         // Each entry is reached through a DisplayEvents built from this instance and the entry
         // index.
         DisplayEvents glyph = new DisplayEvents(this, index);
         GlyphItem item = glyph.item();
         int codepointOffset = item.fieldOffset(4);
         // Field slot 4 is the entry's codepoint, and an absent field gives 0; a codepoint in the
         // Basic Multilingual Plane fills only the first of its two chars.
         Character.toChars(codepointOffset != 0 ? ((ByteBuffer)item.buffer).getInt(codepointOffset + item.position) : 0, (char[])this.context, index * 2);
         GlyphItem sequenceItem = glyph.item();
         int sequenceOffset = sequenceItem.fieldOffset(16);
         int sequenceLength;
         if (sequenceOffset != 0) {
            int position = sequenceOffset + sequenceItem.position;
            int vector = ((ByteBuffer)sequenceItem.buffer).getInt(position) + position;
            sequenceLength = ((ByteBuffer)sequenceItem.buffer).getInt(vector);
         } else {
            sequenceLength = 0;
         }

         // The sequence in field slot 16 must have a positive length; an absent or empty sequence
         // passes false to the check.
         TaskRunner.checkArgument(sequenceLength > 0, "invalid metadata codepoint length");
         ActionClickListener root = (ActionClickListener)this.items;
         GlyphItem endItem = glyph.item();
         int endOffset = endItem.fieldOffset(16);
         int endLength;
         if (endOffset != 0) {
            int position = endOffset + endItem.position;
            int vector = ((ByteBuffer)endItem.buffer).getInt(position) + position;
            endLength = ((ByteBuffer)endItem.buffer).getInt(vector);
         } else {
            endLength = 0;
         }

         // Indexes the entry over its sequence from position 0 through length minus 1; for
         // example, a length of 3 passes end index 2.
         root.addGlyph(glyph, 0, endLength - 1);
      }

   }

   /**
    * Leaves all four fields null; startWatchdog then does nothing because context is null, and the
    * other role methods need the fields assigned first.
    */
   public ActionModeWrapper() {
   }
}
