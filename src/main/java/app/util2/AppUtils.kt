/*
 * Groups helpers exposed as static methods: moving the database file named androidx.work.workdb
 * into the no-backup directory, converting bytes and strings to protobuf ByteStrings, and
 * reporting ad events and ad errors through FirebaseAnalytics and AppsFlyerLib. It also holds one
 * lazily created AddContinuation in a mutable field, guarded by the object's lock. The two banner
 * methods share a path: require a container inside a live AppCompatActivity, skip the ad for
 * ad-free users, clear the container with destroyAdViews, attach the new view and register a
 * lifecycle observer. The remaining helpers cover reflection, TLS names, nullable serialization,
 * nullable Parcel values and spans.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import solrivia.AdViewLifecycleObserver
import solrivia.BannerAdListener2
import solrivia.ViewLifecycleObserver
import app.ads.AdErrorInfo
import app.config2.ConfigListener
import app.extractor.CueIndex
import app.format.ConfigFormatter
import app.util.IconPackUtils
import app.model.IconPackItem
import strings.StringConcat.concatIntString
import app.ui2.ActivityStateHandler
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.appsflyer.AppsFlyerLib
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import io.beldato.xiconchanger.XicApp
import io.beldato.xiconchanger.activity.IconStoreActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArrayList

object AppUtils {
    @JvmStatic
    fun migrateWorkDatabase(context: Context) {
        // Migration runs only while the file still exists in the default database directory, so a
        // call after a successful move does nothing.
        val oldDbFile = context.getDatabasePath("androidx.work.workdb")
        if (oldDbFile.exists()) {
            c5.z_2.e().a(d5.o_2.a, "Migrating WorkDatabase to the no-backup directory")
            val oldDb = context.getDatabasePath("androidx.work.workdb")
            val newDb = File(context.noBackupFilesDir, "androidx.work.workdb")
            // Create a Map of File Pairs that need to be migrated
            val oldToNewFiles = d5.o_2.b.map { suffix ->
                File(oldDb.getPath() + suffix) to File(newDb.getPath() + suffix)
            }.toMap() + mapOf(oldDb to newDb)
            // The map pairs each old path plus a suffix from the list with the same name under
            // noBackupFilesDir, and the main database file is added after these so it is moved
            // too.
            for ((oldFile, newFile) in oldToNewFiles.entries) {
                // Files missing from the old location are skipped, so a partly finished earlier
                // migration is tolerated.
                if (oldFile.exists()) {
                    val newFileExists = newFile.exists()
                    // The existing target is not deleted first; whether the rename replaces it
                    // depends on File.renameTo, which is platform-dependent.
                    if (newFileExists) {
                        c5.z_2.e().h(
                            d5.o_2.a,
                            "Over-writing contents of $newFile"
                        )
                    }
                    // renameTo returns false instead of throwing, so a failed move only changes
                    // the message and the loop goes on to the next pair.
                    val renamed: Boolean = oldFile.renameTo(newFile)
                    c5.z_2.e().a(
                        d5.o_2.a, if (renamed) "Migrated $oldFile" +
                                "to $newFile" else "Renaming $oldFile to $newFile failed"
                    )
                }
            }
        }
    }

    @JvmStatic
    fun toByteString(byteArray: ByteArray): com.google.protobuf.ByteString {
        // Offset 0 and the full length copy the whole array, so later changes to byteArray do not
        // affect the result.
        return com.google.protobuf.ByteString.copyFrom(byteArray, 0, byteArray.size)
    }

    @JvmStatic
    fun toUtf8ByteString(string: String): com.google.protobuf.ByteString {
        // The string is encoded as UTF-8, so non-ASCII characters take several bytes; for example
        // "é" becomes 2 bytes.
        val protoString = com.google.protobuf.ByteString.copyFromUtf8(string)
        return protoString
    }

    @JvmStatic
    fun logAdEvent(impressionEvent: String) {
        // Without an application instance there is no Context, so the event is dropped without any
        // error.
        val context = XicApp.instance ?: return
        // firebase
        FirebaseAnalytics.getInstance(context).a(null, "ad_event")

        // appsflyer
        val eventValues = HashMap<String, Any>()
        // The AppsFlyer event is named by the caller's string and sent with an empty value map.
        AppsFlyerLib.getInstance().logEvent(context, impressionEvent, eventValues, ConfigListener(16))
    }

    @JvmStatic
    fun logAdError(adError: String, adErrorInfo: AdErrorInfo) {
        val noMediation = adErrorInfo.isNotMediated

        val context = XicApp.instance ?: return

        val errorCode = adErrorInfo.errorCode
        val mediatedErrorCode = adErrorInfo.mediatedNetworkErrorCode

        // This changes the caller's AdErrorInfo, so the "None" placeholder is also what goes into
        // the bundle and stays on that object afterwards.
        if (!noMediation && TextUtils.isEmpty(adErrorInfo.mediatedNetworkName)) adErrorInfo.mediatedNetworkName = "None"

        // isNotMediated chooses the format; in the mediated branch the network name, an underscore
        // and the mediated error code are appended after the builder's text, so they end the
        // string.
        val combined = if (noMediation) {
            concatIntString(errorCode, "_")
        } else {
            ConfigFormatter.buildWithInt(errorCode, "_", "_")
                .append(adErrorInfo.mediatedNetworkName)
                .append("_")
                .append(mediatedErrorCode)
                .toString()
        }
        // The same data is sent twice: once joined in "detail" and once as separate fields.
        val bundle = Bundle()
        bundle.putString("detail", combined)
        bundle.putInt("errorCode", errorCode)
        bundle.putString("errorMessage", adErrorInfo.errorMessage)
        bundle.putString("mediatedNetworkName", adErrorInfo.mediatedNetworkName)
        bundle.putInt("mediatedNetworkErrorCode", mediatedErrorCode)
        bundle.putString("mediatedNetworkErrorMessage", adErrorInfo.mediatedNetworkErrorMessage)
        // firebase
        FirebaseAnalytics.getInstance(context).a(bundle, "ad_event")

        // appsflyer
        val eventValues = HashMap<String, Any>()
        // adError and combined are joined with no separator added here, so each distinct code and
        // network pair yields its own event name.
        AppsFlyerLib.getInstance().logEvent(context, adError + combined, eventValues, ConfigListener(16))
    }

    /**
     * Because this field is public and mutable, setting it to null makes the next getInstance call
     * build a new continuation.
     */
    @JvmField
    var instance: AddContinuation? = null

    /**
     * The lock stops two threads from both seeing null and creating two instances. Only the first
     * call's context and intent are used, and only the application context is stored, so an
     * Activity passed in is not retained.
     */
    @Synchronized
    @JvmStatic
    fun getInstance(context: Context, intent: Intent): ContinuationProvider {
        if (instance == null) {
            val continuation = AddContinuation(context.applicationContext, intent)
            // The callback is given a reference to its continuation, and the continuation is then
            // added to its own registry's listener list; the cast requires that list to be a
            // CopyOnWriteArrayList.
            continuation.callback = ContinuationCallback(continuation)
            (continuation.registry.listeners as CopyOnWriteArrayList<Any>).add(continuation)
            instance = continuation
        }
        return instance!!
    }

    @JvmStatic
    fun showAdMobBanner(
        logPrefix: String,
        adViewContainer: ViewGroup?,
        adUnitId: String,
        collapsibleSetting: String
    )
    {
        // A null container, or one whose context is not itself an AppCompatActivity, ends the call
        // without showing anything.
        if (adViewContainer?.context !is AppCompatActivity) return
        val activity = adViewContainer.context as AppCompatActivity
        // Finishing or destroyed activities get no ad view and no observer.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // For ad-free users the container keeps whatever it already held.
            if (!IconPackUtils.isAdFree(activity.applicationContext)) {
                val mAdView = AdView(activity)

                // The banner width is computed in dp as pixels divided by density; for example
                // 1080 px at density 2.75 gives 392.7, which toInt truncates to 392.
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val widthPixels = outMetrics.widthPixels.toFloat()
                val density = outMetrics.density
                val adWidth = (widthPixels / density).toInt()
                @Suppress("DEPRECATION") val adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)

                // Set the adaptive ad size on the ad view.
                mAdView.setAdSize(adSize)

                mAdView.setAdListener(com.google.ads.mediation.e_2(1, logPrefix, adUnitId))

                mAdView.setAdUnitId(adUnitId)

                // The "collapsible" value reaches the adapter as a network extra; this code does
                // not check it.
                val bundle = Bundle()
                bundle.putString("collapsible", collapsibleSetting)
                val adRequestBuilder = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                val adRequest = adRequestBuilder.build()
                mAdView.loadAd(adRequest)

                // Full width with wrapped height lets the container take the banner's adaptive
                // height.
                mAdView.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                mAdView.requestLayout()
                // Old ad views are destroyed and removed before the new one is added, so repeated
                // calls do not stack banners; the new view has already started loading.
                destroyAdViews(adViewContainer)
                adViewContainer.addView(mAdView)

                activity.lifecycle.addObserver(ViewLifecycleObserver(mAdView, adViewContainer, activity))
            }
        }
    }


    @JvmStatic
    fun showMaxBanner(
        logPrefix: String,
        adPlacement: String,
        adUnitId: String,
        adViewContainer: ViewGroup?,
        onBannerAvailable: ActivityStateHandler?
    ) {

        if (adViewContainer?.context !is AppCompatActivity) return
        val activity = adViewContainer.context as AppCompatActivity

        if (!activity.isFinishing && !activity.isDestroyed) {
            // The listener is created even for ad-free users, because the code after the ad-free
            // block reads its adView to decide whether an observer is registered.
            val adViewListener = BannerAdListener2(
                logPrefix, adUnitId, activity, adViewContainer, onBannerAvailable
            )

            if (!IconPackUtils.isAdFree(activity.applicationContext)) {

            val mAdView = MaxAdView(adUnitId, activity)
            mAdView.setListener(adViewListener)
            mAdView.setPlacement(adPlacement)

            mAdView.loadAd()

            adViewListener.load()

            // The height is 90 dp on tablets and 50 dp otherwise, converted to pixels; for example
            // 50 dp at density 3 gives 150 px.
            val height =
                AppLovinSdkUtils.dpToPx(
                    activity, if (AppLovinSdkUtils.isTablet(activity)) 90 else 50
                )

            mAdView.layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )

            // Storing the view on the listener is what lets the code after the ad-free block find
            // it.
            adViewListener.adView = mAdView
            mAdView.requestLayout()
            destroyAdViews(adViewContainer)
            adViewContainer.addView(mAdView)
            }

            // If the listener holds no ad view, as when the ad-free block was skipped and nothing
            // else set one, no observer is registered.
            val adView = adViewListener.adView ?: return

            // The flag is true only when the host activity is an IconStoreActivity.
            val isInAppBilling = activity is IconStoreActivity

            activity.lifecycle.addObserver(
                AdViewLifecycleObserver(
                    adView, adViewContainer, activity, isInAppBilling, adViewListener
                )
            )
        }
    }

    @JvmStatic
    fun destroyAdViews(viewGroup: ViewGroup?) {
        // Focus is cleared before the children are removed, so no focused view is left in the
        // container.
        viewGroup?.findFocus()?.clearFocus()
        // Only direct children are checked. A MaxAdView also has auto-refresh stopped and its
        // listener removed before destroy, so no refresh or callback reaches a removed view. Other
        // children are only removed.
        for (index in 0 until viewGroup!!.childCount) {
            when (val nextChild = viewGroup.getChildAt(index)) {
                is AdView -> {
                    nextChild.destroy()
                }

                is MaxAdView -> {
                    nextChild.stopAutoRefresh()
                    nextChild.setListener(null)
                    nextChild.destroy()
                }
            }
        }
        // Removal comes after the loop, so the indexes stay valid while iterating.
        viewGroup.removeAllViews()
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun invokeStaticMethod(
        cls: Class<*>,
        method: String,
        vararg params: CueIndex
    ): Any? {
        // Each CueIndex supplies one parameter type (primary) and one argument (secondary), in
        // order. getDeclaredMethod finds only methods declared on cls itself, and the null
        // receiver means the method must be static; exceptions thrown by the method come back
        // wrapped in InvocationTargetException.
        return cls.getDeclaredMethod(method, *params.map { it.primary as Class<*> }.toTypedArray())
            .invoke(null, *params.map { it.secondary }.toTypedArray())
    }

    @JvmStatic
    fun tlsVersionFromJavaName(javaName: String): okhttp3.TlsVersion {
        // Matching is exact and case-sensitive, so names such as "tlsv1.2" or "TLSv1.0" throw
        // IllegalArgumentException.
        return when (javaName) {
            "TLSv1.3" -> okhttp3.TlsVersion.TLS_1_3
            "TLSv1.2" -> okhttp3.TlsVersion.TLS_1_2
            "TLSv1.1" -> okhttp3.TlsVersion.TLS_1_1
            "TLSv1" -> okhttp3.TlsVersion.TLS_1_0
            "SSLv3" -> okhttp3.TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }

    }

    @JvmStatic
    fun encodeNullableSerializable(output: kotlinx.serialization.encoding.Encoder, serial: kotlinx.serialization.KSerializer<Any?>, value: Any?) {
        // A nullable descriptor means the serializer handles null itself. Otherwise null is
        // written with encodeNull, and a non-null value is preceded by encodeNotNullMark so a
        // decoder can tell the two cases apart.
        if (serial.descriptor.isNullable) return output.encodeSerializableValue(serial, value)
        if (value == null) return output.encodeNull()
        output.encodeNotNullMark()
        output.encodeSerializableValue(serial, value)
    }

    @JvmStatic
    fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        // This reads the flag written by writeNullableParcelable: 0 means null and nothing more is
        // read, while any other value means the creator reads the object's data that follows.
        return when (parcel.readInt() != 0) {
            false -> null
            else -> creator.createFromParcel(parcel)
        }
    }

    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, value: Parcelable?, f: Int) {
        // A flag of 0 marks null, and 1 precedes the object's own data, which is written with
        // flags f. This must pair with readNullableParcelable in the same position of the Parcel.
        if (value == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        value.writeToParcel(parcel, f)
    }

    @JvmStatic
    fun setUniqueSpan(spannable: SpannableStringBuilder, what: Any, start: Int, end: Int) {
        // Candidates are spans of what's runtime class that overlap the range. A candidate is
        // removed only if it covers exactly start to end with SPAN_EXCLUSIVE_EXCLUSIVE, so
        // reapplying a style to the same range does not stack duplicates, while spans over other
        // ranges or with other flags stay.
        for (span in spannable.getSpans(start, end, what.javaClass)) {
            when {
                spannable.getSpanStart(span) == start &&
                        spannable.getSpanEnd(span) == end &&
                        spannable.getSpanFlags(span) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE -> {
                    spannable.removeSpan(span)
                }
            }

        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannable.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun getProductId(itemInfo: IconPackItem): String {
        // The default id is the item name with only spaces removed, for example "Neon Pack"
        // becomes "NeonPack". The two listed item ids return fixed ids regardless of the name.
        val productId = itemInfo.name.replace(" ", "")
        if (itemInfo.id == "own.purchase.1") {
            return "SHJ1"
        } else if (itemInfo.id == "own.purchase.2") {
            return "SHJ2"
        }
        return productId
    }

}
