/*
 * Routes many unrelated callback interfaces through one class: each instance stores a kind code
 * and a target object, and every callback casts the target to the type that callback needs and
 * forwards to it. Most callbacks ignore the kind; invoke, onComplete, onExpandFailed and then
 * branch on it, so a kind and target that don't match end in a ClassCastException. The largest
 * paths rebuild launcher shortcuts from stored records, send a device report to the crash
 * reporter, turn window insets into a page script, and parse push-token responses.
 */
package app.dispatch

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.DisplayCutout
import android.view.RoundedCorner
import android.view.View
import android.view.WindowInsets

import androidx.core.graphics.drawable.IconCompat
import androidx.media3.common.Metadata
import androidx.room.a0_2

import ads.ClientInfoSource
import ads.CornerRadii
import ads.InsetsBridge

import analytics.MetricsListener

import callbacks.ValueCallback

import captions.CueList

import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtil

import com.applovin.impl.h5_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.ads.dr0
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.mbridge.msdk.config.component.vc.VCCpt
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.ng.DeviceInfo
import com.smaato.sdk.ng.NextGen
import com.smaato.sdk.ng.api.RequestManager
import com.smaato.sdk.ng.contentinfo.AdFeedbackActivity
import com.smaato.sdk.ng.contentinfo.AdFeedbackView
import com.smaato.sdk.ng.models.AdRequest
import com.smaato.sdk.ng.models.AdRequestFactory
import com.smaato.sdk.ng.mraid.MRAIDView
import com.smaato.sdk.ng.utils.NextGenAdvertisingId
import com.smaato.sdk.ng.utils.browser.BrowserActivity
import com.smaato.sdk.ng.views.TouchAreaDelegate

import components.ComponentRegistry

import concurrent.FutureCompleter
import concurrent.FutureResolver

import coroutines.CoroutineBuilders
import coroutines.CoroutineJob
import coroutines.DeferredValue

import crashlytics.CrashReporter

import db.OpenHelper
import db.OpenHelperFactory

import errors.Errors

import fcm.TokenClient

import framework.FrameworkOpenHelper

import functions.Mapper

import handlers.CompletionCallback

import insets.InsetsCompat
import insets.InsetsListener

import ads4.AppContextHolder

import java.io.IOException
import java.io.InputStream

import kotlin.math.ceil
import kotlin.math.floor

import launcher.LauncherShortcuts

import listeners.ListenerEvent

import media.TrackFormat

import playback.MediaInfo
import playback.PlaybackError
import playback.PlayerListener
import playback.TrackSelectionSettings

import player.DecoderStats
import player.PlayerHolder

import shortcutcompat.ShortcutEntry
import shortcutcompat.ShortcutHelper
import shortcutcompat.ShortcutSaver

import shortcuts.ShortcutRecord

import strings.Strings

import ads.core.DispatchRunnable
import ads.core.Helpers

/**
 * Instances are meant to be built with one kind and target per callback role; nothing checks that
 * the target fits the interface being called.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : FutureResolver, OnSuccessListener<Any?>,
   ListenerEvent, CodecScorer, Mapper, com.applovin.impl.sdk.c_2.b_2, Continuation<Any?, Any?>, OnCompleteListener<Any?>,
   com.mbridge.msdk.config.component.base.sub.c_2, com.mbridge.msdk.config.activity.backdispatcher.b_2,
   NextGenAdvertisingId.Listener, AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener,
   BrowserActivity.WebViewCloseListener, TouchAreaDelegate.ClickStateProvider, OpenHelperFactory,
   NextGen.InitialisationListener, InsetsListener, ValueCallback {

   // The middle argument is ignored; only the last one is kept as the target.
   constructor(kind: Int, ignored: Any?, target: Any?) : this(kind, target)

   /**
    * Ignores kind and hands the target to a static helper of its own class.
    */
   override fun a() {
      VCCpt.g(target as VCCpt)
   }

   /**
    * Mapper entry: both target and value are cast to fixed types before the static call, so a
    * wrong input type fails with a cast error rather than a null result.
    */
   override fun apply(value: Any?): Any? {
      return com.applovin.impl.sdk.ad.b_2.a(target as com.applovin.impl.sdk.ad.e_2, value as h5_2)
   }

   /**
    * Builds a lazy iterator; the target must be a SeparatorMatcher, and no splitting happens until
    * the iterator is advanced.
    */
   fun splitSequence(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
      val matcher = target as SeparatorMatcher
      return SplitIterator(splitter, sequence, matcher)
   }

   /**
    * Expects a Pair of parallel lists: stored ShortcutRecords first and matching ShortcutEntry
    * labels second, read by the same index. An empty record list skips everything, including the
    * report.
    */
   override fun reportShortcuts(result: Any?) {
      val context = target as ContextWrapper
      val pair = result as Pair<*, *>
      if (!(pair.first as List<*>).isEmpty()) {
         // Device section of the report, one labelled line per value, ending in launcher version
         // name and code joined by a hyphen.
         val builder = StringBuilder("厂商=").append(Build.MANUFACTURER)
            .append("\n型号=").append(Build.MODEL).append("\n系统=Android-")
            .append(Build.VERSION.RELEASE).append("\n启动器=").append(LauncherShortcuts.getLauncherPackage(context))
            .append("\n启动器版本=")

         val namePackage = LauncherShortcuts.getLauncherPackage(context)
         var versionName: String? = ""
         // A missing launcher package leaves the empty name in place, so the line ends "-"
         // followed by the code.
         try {
            versionName = context.packageManager.getPackageInfo(namePackage, 0).versionName
         } catch (e: PackageManager.NameNotFoundException) {
         }

         val versionBuilder = builder.append(versionName).append("-")
         val codePackage = LauncherShortcuts.getLauncherPackage(context)
         // -1 is kept when the package lookup fails, giving for example "...=-1" when both lookups
         // fail.
         var versionCode = -1
         try {
            versionCode = context.packageManager.getPackageInfo(codePackage, 0).versionCode
         } catch (e: PackageManager.NameNotFoundException) {
         }

         val deviceInfo = versionBuilder.append(versionCode).toString()
         val records = pair.first as List<*>
         val entries = pair.second as List<*>
         val listBuilder = StringBuilder("list [\n")
         val size = records.size

         // Indexes the second list by the record index, so it must be at least as long as the
         // records or this throws.
         for (i in 0 until size) {
            val record = records[i] as ShortcutRecord
            val entry = entries[i] as ShortcutEntry
            val itemBuilder = StringBuilder("{bade_label=").append(entry.label as Any?).append(", createTime=")
               .append(record.createTime).append(", shortcutId='").append(record.shortcutId).append("', iconLen=")
               .append(record.iconBytes.size).append(", label='").append(record.label).append("', adaptive=")
               .append(record.adaptive).append(", setActivity=").append(record.activity).append(", method=")
            val method = record.method
            // Methods 0 and 1 get a readable label through Helpers.withLabel; any other value is
            // printed as its bare number.
            val methodText = when (method) {
               0 -> Helpers.withLabel(method, "(normal)")
               1 -> Helpers.withLabel(method, "(widget)")
               else -> method.toString()
            }
            listBuilder.append(itemBuilder.append(methodText).append(", launcher").append(record.launcher).append('}').toString())
            listBuilder.append(',')
         }

         // Items are joined by commas with no line breaks, so two records give "SI=[list
         // [\n{...},{...},\n]]".
         val report = Strings.concat("DI=[", deviceInfo, "]\nSI=[", listBuilder.append("\n]").toString(), "]")
         val reportTask = androidx.fragment.app.y_2(report, 11)
         // The crash reporter must be registered; without it the method throws before any shortcut
         // is touched.
         val reporter = ComponentRegistry.getInstance().get(CrashReporter::class.java) as CrashReporter?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
         val core = reporter.core
         // The report is sent on the reporter's common worker pool, so it runs asynchronously and
         // does not delay the update below.
         core.workers.common.submit(DispatchRunnable(core, reportTask))

         val currentRecords = pair.first as List<*>?
         if (currentRecords != null && !currentRecords.isEmpty()) {
            // Maps records by shortcut id; if two records share an id, the later one wins.
            val recordsById = HashMap<Any?, ShortcutRecord>()
            for (item in currentRecords) {
               val record = item as ShortcutRecord
               recordsById[record.shortcutId] = record
            }

            // Walks the shortcuts the system already knows; ones with no matching record are
            // skipped, and records with no matching shortcut are never added.
            val existing = ShortcutHelper.getShortcuts(context)
            var updated = ArrayList<ShortcutEntry>()
            for (item in existing) {
               val current = item as ShortcutEntry
               val record = recordsById[current.id] ?: continue
               val id = current.id
               val rebuilt = ShortcutEntry()
               rebuilt.context = context
               rebuilt.id = id
               // Each rebuilt shortcut gets exactly one intent, the one stored in its record.
               rebuilt.intents = arrayOf(record.intent)
               val iconBytes = record.iconBytes
               rebuilt.icon = IconCompat.b(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size))
               val label: String? = record.label
               rebuilt.label = label
               val activity = record.activity
               if (activity != null) {
                  rebuilt.activity = activity
               }

               // Either check throws and abandons the whole update, not just this entry.
               if (TextUtils.isEmpty(label)) {
                  throw IllegalArgumentException("Shortcut must have a non-empty label")
               }

               val intents = rebuilt.intents
               if (intents == null || intents.isEmpty()) {
                  throw IllegalArgumentException("Shortcut must have an intent")
               }

               updated.add(rebuilt)
            }

            if (!updated.isEmpty()) {
               if (Build.VERSION.SDK_INT <= 32) {
                  updated = ArrayList(updated)
               }

               if (Build.VERSION.SDK_INT <= 29) {
                  // Older platforms cannot use URI-based icons, so they are decoded into bitmaps.
                  val snapshot = ArrayList(updated)
                  for (entry in snapshot) {
                     val icon = entry.icon
                     if (icon != null) {
                        val type = icon.a
                        // Only the two URI icon types need converting; every other icon type is
                        // kept as it is.
                        if (type != 6 && type != 4) {
                           continue
                        }

                        val stream: InputStream? = icon.g(context)
                        if (stream != null) {
                           val bitmap: Bitmap? = BitmapFactory.decodeStream(stream)
                           if (bitmap != null) {
                              val converted: IconCompat
                              // The adaptive URI type becomes an adaptive bitmap icon holding the
                              // decoded bitmap; the plain URI type becomes an ordinary bitmap
                              // icon.
                              if (type == 6) {
                                 converted = IconCompat(5)
                                 converted.b = bitmap
                              } else {
                                 converted = IconCompat.b(bitmap)
                              }

                              entry.icon = converted
                              continue
                           }
                        }
                     }

                     // Reached when the icon is null, its stream can't be opened, or it doesn't
                     // decode, so that entry is dropped from the update.
                     updated.remove(entry)
                  }
               }

               // From API 25 the platform ShortcutManager does the update; a false result, for
               // example when rate-limited, ends the method before the saver and listeners are set
               // up.
               if (Build.VERSION.SDK_INT >= 25) {
                  val infos = ArrayList<ShortcutInfo>()
                  for (entry in updated) {
                     infos.add(entry.toShortcutInfo())
                  }

                  if (!context.getSystemService(ShortcutManager::class.java)!!.updateShortcuts(infos)) {
                     return
                  }
               }

               // The saver is cached in a static field: it is looked up once by reflection, and
               // any failure falls back to a default ShortcutSaver.
               if (ShortcutHelper.saver == null) {
                  try {
                     ShortcutHelper.saver = Class.forName(
                           "androidx.sharetarget.ShortcutInfoCompatSaverImpl", false, ShortcutHelper::class.java.classLoader
                        )
                        .getMethod("getInstance", Context::class.java)
                        .invoke(null, context) as ShortcutSaver?
                  } catch (e: Exception) {
                  }

                  if (ShortcutHelper.saver == null) {
                     ShortcutHelper.saver = ShortcutSaver()
                  }
               }

               // Listener discovery also runs once and is cached; it queries activities in this
               // app's own package that handle the listener action.
               if (ShortcutHelper.listeners == null) {
                  val found = ArrayList<Any?>()
                  val packageManager = context.packageManager
                  val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
                  intent.setPackage(context.packageName)
                  // GET_META_DATA is needed so that activityInfo.metaData is populated.
                  for (info in packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)) {
                     // Activities without info, without meta-data or without the implementation
                     // key are skipped, and reflection errors are swallowed.
                     val activityInfo = info.activityInfo ?: continue
                     val metaData = activityInfo.metaData ?: continue
                     val className = metaData.getString("androidx.core.content.pm.shortcut_listener_impl") ?: continue
                     try {
                        if (Class.forName(className, false, ShortcutHelper::class.java.classLoader)
                              .getMethod("getInstance", Context::class.java)
                              .invoke(null, context) != null) {
                           throw ClassCastException()
                        }

                        found.add(null)
                     } catch (e: Exception) {
                     }
                  }

                  // Stores the result only if no other call filled the field meanwhile.
                  if (ShortcutHelper.listeners == null) {
                     ShortcutHelper.listeners = found
                  }
               }

               // A non-empty listener list ends the method by throwing whatever Errors.nextFailure
               // builds from the iterator.
               val iterator = ShortcutHelper.listeners.iterator()
               if (iterator.hasNext()) {
                  throw Errors.nextFailure(iterator)
               }
            }
         }
      }
   }

   /**
    * The value arrives later: the callback passes the deferred job's outcome to the completer when
    * the job finishes, and the returned string is only a label.
    */
   override fun asListenableFuture(completer: FutureCompleter): Any {
      val deferred: CoroutineJob = target as DeferredValue
      deferred.onCompletion(CompletionCallback(2, completer, deferred))
      return "Deferred.asListenableFuture"
   }

   /**
    * An absent tracker counts as not clicked.
    */
   override fun hasImpressionBeenClicked(): Boolean {
      val tracker = (target as com.smaato.sdk.ng.selnoto.y_2).c
      return tracker != null && tracker.l()
   }

   /**
    * Kinds 3 to 7 forward to a player listener, and 24 stores a pending error on a metrics
    * listener. Any other kind treats the target as decoder stats.
    */
   override fun invoke(listener: Any?) {
      when (kind) {
         3 -> (listener as PlayerListener).onMediaMetadataChanged(target as MediaInfo)
         4 -> (listener as PlayerListener).onTrackSelectionParametersChanged(target as TrackSelectionSettings)
         5 -> (listener as PlayerListener).onCues(target as CueList)
         6 -> (listener as PlayerListener).onMediaMetadataChanged((target as PlayerHolder).player.mediaMetadata)
         7 -> (listener as PlayerListener).onMetadata(target as Metadata)
         24 -> (listener as MetricsListener).pendingError = target as PlaybackError
         else -> {
            // Counts add up over calls; for example 3 dropped and 57 rendered buffers add 3 and 57
            // to the listener's running totals.
            val stats = target as DecoderStats
            val metrics = listener as MetricsListener
            metrics.droppedFrames += stats.droppedBuffers
            metrics.playedFrames += stats.renderedBuffers
         }
      }
   }

   /**
    * The callback is checked before the name, so a configuration missing both reports the callback
    * error.
    */
   override fun createOpenHelper(configuration: dr0): OpenHelper {
      val context = target as Context
      val name = configuration.e as String?
      val callback = configuration.f as a0_2?
      if (callback == null) {
         throw IllegalArgumentException("Must set a callback to create the configuration.")
      }

      // Both null and empty names are rejected, because the helper is created with both boolean
      // flags set to true.
      if (name == null || name.isEmpty()) {
         throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
      }

      dr0(context, name, callback, true, true)
      return FrameworkOpenHelper(context, name, callback, true, true)
   }

   /**
    * Kind 14 passes the target intent to a static handler; any other kind completes the target's
    * task source with null, whatever the task's outcome.
    */
   override fun onComplete(task: Task<Any?>) {
      when (kind) {
         14 -> com.google.firebase.messaging.b0_2.b(target as Intent)
         else -> (target as com.google.firebase.messaging.e0_2).b.trySetResult(null)
      }
   }

   /**
    * Kind 20 handles a feedback activity, and every other kind a feedback view.
    */
   override fun onExpandFailed() {
      when (kind) {
         20 -> AdFeedbackActivity.b(target as AdFeedbackActivity)
         else -> AdFeedbackView.a(target as AdFeedbackView)
      }
   }

   override fun onInitialisationFinished(success: Boolean) {
      SmaatoSdk.a(target as SmaatoSdk.SmaatoSdkInitialisationListener, success)
   }

   override fun onNextGenAdvertisingIdFinish(id: String?, value: Boolean?) {
      DeviceInfo.c(target as DeviceInfo, id, value)
   }

   override fun onRequestCreated(request: AdRequest) {
      RequestManager.a(target as RequestManager, request)
   }

   override fun onSuccess(value: Any?) {
      com.vungle.ads.internal.platform.c_2.a(target as com.vungle.ads.internal.platform.c_2, value as AppSetIdInfo)
   }

   override fun onWebViewCloseRequested() {
      BrowserActivity.b(target as BrowserActivity)
   }

   /**
    * Kind 12 is a retry continuation that returns a Task; any other kind parses a response Bundle
    * into a string.
    */
   override fun then(task: Task<Any?>): Any? {
      when (kind) {
         12 -> {
            val client = target as TokenClient
            var result: Task<*> = task
            // A successful task, or a failure without the FID_ALREADY_USED marker in its message,
            // is returned unchanged.
            if (!task.isSuccessful) {
               val exception = task.exception
               if (exception != null && !TextUtils.isEmpty(exception.message)
                  && exception.message!!.contains("FID_ALREADY_USED:")) {
                  Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!")
                  (client.installations as FirebaseInstallations).c.l().delete()
                  // After the cached entry is deleted, a fresh token request replaces the failed
                  // task as the continuation's result.
                  result = client.requestToken()
               }
            }

            return result
         }
         else -> {
            // A failure of type IOException is rethrown as is, and a null bundle is treated as the
            // service being unavailable.
            val result = task.getResult(IOException::class.java) as Bundle?
            if (result == null) {
               throw IOException("SERVICE_NOT_AVAILABLE")
            }

            // Lookup order: registration_id, then unregistered, then error. "RST" maps to
            // INSTANCE_ID_RESET, any other error text is thrown as it is, and a bundle with none
            // of the keys is logged and reported as unavailable.
            var value = result.getString("registration_id")
            if (value == null) {
               value = result.getString("unregistered")
               if (value == null) {
                  val error = result.getString("error")
                  if ("RST" == error) {
                     throw IOException("INSTANCE_ID_RESET")
                  }

                  if (error != null) {
                     throw IOException(error)
                  }

                  Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                  throw IOException("SERVICE_NOT_AVAILABLE")
               }
            }

            return value
         }
      }
   }

   /**
    * Turns the current insets into CSS variables in density-independent pixels and hands a script
    * to the bridge. The insets are returned unchanged, so normal inset handling continues.
    */
   override fun applyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
      val bridge = target as InsetsBridge
      val impl = insets.impl
      // Two inset masks are read; each side then uses the larger of the two values.
      val systemInsets = impl.getInsets(519)
      val cutoutInsets = impl.getInsets(128)
      val appContext = AppContextHolder.context
      val density: Float
      // Falls back to density 1.0 when there is no app context or reading the metrics fails, so
      // values then stay in raw pixels.
      if (appContext != null) {
         val value = runCatching { appContext.resources.displayMetrics.density }.getOrNull()
         density = value ?: 1.0f
      } else {
         density = 1.0f
      }

      // Insets are reported in density-independent pixels.
      val left = (Math.max(systemInsets.left, cutoutInsets.left) / density).toInt()
      // Division truncates toward zero; for example 111 px at density 2.75 gives 40.
      val top = (Math.max(systemInsets.top, cutoutInsets.top) / density).toInt()
      val right = (Math.max(systemInsets.right, cutoutInsets.right) / density).toInt()
      val bottom = (Math.max(systemInsets.bottom, cutoutInsets.bottom) / density).toInt()

      val rects: List<List<Int>>
      if (Build.VERSION.SDK_INT >= 28) {
         val windowInsets: WindowInsets? = insets.toWindowInsets()
         val displayCutout: DisplayCutout? = windowInsets?.displayCutout
         val boundingRects: List<Rect>? = displayCutout?.boundingRects
         // Edges are floored and far edges ceiled so the rectangle is never shrunk: left 300,
         // right 780 and bottom 88 at 2.75 give x 109 and width 175 (284 − 109), and height 32.
         rects = (boundingRects ?: emptyList()).map { rect ->
            val x = floor(rect.left / density).toInt()
            val y = floor(rect.top / density).toInt()
            // Each rectangle becomes [x, y, width, height] in that order, which the cutout naming
            // below relies on.
            listOf(x, y, ceil(rect.right / density).toInt() - x, ceil(rect.bottom / density).toInt() - y)
         }
      } else {
         rects = emptyList()
      }

      val insetPairs = listOf("inset-left" to left, "inset-right" to right, "inset-top" to top, "inset-bottom" to bottom)
      val cornerPairs: List<kotlin.Pair<String, Int>>
      if (Build.VERSION.SDK_INT >= 31) {
         val windowInsets: WindowInsets? = insets.toWindowInsets()
         // Corner order: top-left, top-right, bottom-left, bottom-right.
         val radii = listOf(0, 1, 3, 2).map { position ->
            val roundedCorner: RoundedCorner? = windowInsets?.getRoundedCorner(position)
            val radius = roundedCorner?.radius ?: 0
            // Radii are rounded up; 100 px at density 2.75 gives 37.
            ceil(radius / density).toInt()
         }
         cornerPairs = CornerRadii.withNames(radii)
      } else {
         // Below API 31 one zero is written per corner name, so the same variable names are always
         // present.
         val size = CornerRadii.names.size
         val zeros = ArrayList<Int>(size)
         for (i in 0 until size) {
            zeros.add(0)
         }
         cornerPairs = CornerRadii.withNames(zeros)
      }

      // Order in the script: counts, then cutout fields, then corner radii, then the four insets.
      val metricPairs = cornerPairs + insetPairs
      // One x/y/width/height entry per cutout rectangle.
      val cutoutPairs = rects.flatMapIndexed { index, rect ->
         listOf("x", "y", "width", "height").zip(rect) { field, value -> "cutout-$index-$field" to value }
      }
      // Every metric gets a "px" suffix; the cutout count and the fixed fold count of 0 are added
      // unsuffixed.
      val cssValues = (cutoutPairs + metricPairs).map { (name, value) -> name to "${value}px" }
      // The lines sit inside an immediately invoked function that first reads the document root
      // element.
      val script = (listOf("cutout-count" to rects.size.toString(), "fold-count" to "0") + cssValues).joinToString(
         "\n",
         "(function() {\n    const root = document.documentElement;\n",
         "\n})();",
         transform = com.appsflyer.internal.l_2(26) as (kotlin.Pair<String, String>) -> CharSequence
      )
      // The script is delivered from a coroutine in the bridge's scope, so it runs after this
      // method returns.
      CoroutineBuilders.launch(bridge.scope, null, null, ClientInfoSource(bridge, script, null), 3)
      return insets
   }

   override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
      com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)
   }

   override fun a(component: com.mbridge.msdk.config.component.base.d_2, z: Boolean) {
      com.mbridge.msdk.config.component.base.a_2.c(target as com.mbridge.msdk.config.component.base.e_2, component, z)
   }

   /**
    * Scores a codec for the target format: 0 for no match, 1 for a match.
    */
   override fun matchPriority(candidate: Any?): Int {
      val format = target as TrackFormat
      val codec = candidate as CodecInfo
      val mimeType = codec.mimeType
      // Matches on the format's own MIME type or its alternative; for example, a codec whose type
      // is neither scores 0 without being queried.
      if (mimeType != format.sampleMimeType && mimeType != CodecUtil.getAlternativeMimeType(format)) {
         return 0
      }

      // Support is checked with the boolean flag false; a codec of the right MIME type that
      // rejects the format still scores 0.
      return if (codec.isFormatSupported(format, false)) 1 else 0
   }
}
