/*
 * Runs one bridge request, chosen by mode, using the JSON payload text as its arguments. Modes 0,
 * 1 and 4 to 6 pass the payload to a host handler with a ResultCallback bound to the bridge, so
 * the reply comes later from that handler. Mode 3 fetches ad data and sends a script call back
 * itself. Modes 2, 7, 8 and every other value build their own reply and send it through
 * BridgeMessage. Every branch reads the handler's host for its log tag, storage root and
 * sendScript, and most caught exceptions go to ErrorReporter and the INTERNAL log category.
 */
package app.bridge

import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import com.google.android.gms.internal.ads.mq_2
import ads.core.AdEventHandler
import ads.core.DeviceMemory
import core.ErrorReporter
import ads.core.IntegrationHelper
import ads.core.MediationUtils
import core.ResultCallback
import core.StorageFile
import java.io.File
import java.util.Locale
import json.TypedHolder
import logging.AdapterNameMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.RequestParser
import reporting.LogCategory
import util.DeviceConstants
import util.FileStore

/**
 * mode picks the branch in run, and payload is the raw JSON text that branch parses; file branches
 * also pass payload to BridgeMessage.sendFileResult with each result. A task keeps no other state,
 * so running it again repeats the same request.
 */
class BridgeCallTask(
    val bridge: BridgeHandler,
    val payload: String,
    val mode: Int
) : Runnable {
    /**
     * Rebuilds the payload through TypedHolder and hands on its string form, not the raw text. The
     * handler replies through the ResultCallback, so this method sends nothing itself. A thrown
     * exception is only reported and logged, and the caller then gets no reply.
     */
    private fun runSharedSignals() {
        val handler = bridge
        try {
            AdapterNameMapper.log(handler.host.logTag, "dsSharedSignalsAPI($payload)")
            handler.host.sharedSignalsHandler.getSharedSignals(TypedHolder(payload).toString(), ResultCallback(24, handler))
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
            LogCategory.INTERNAL.logWarning(e.toString())
            AdapterNameMapper.log(handler.host.logTag, "dsSharedSignalsAPI failed with exception " + e.message)
        }
    }

    /**
     * Same pattern as runSharedSignals, but it goes to deviceDataHandler: the reply comes from the
     * handler, and an exception only produces logs.
     */
    private fun runDeviceData() {
        val handler = bridge
        try {
            AdapterNameMapper.log(handler.host.logTag, "deviceDataAPI($payload)")
            handler.host.deviceDataHandler.getDeviceData(TypedHolder(payload).toString(), ResultCallback(24, handler))
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
            LogCategory.INTERNAL.logWarning(e.toString())
            AdapterNameMapper.log(handler.host.logTag, "deviceDataAPI failed with exception " + e.message)
        }
    }

    /**
     * Same pattern for iabTokenHandler: the reply is left to the ResultCallback, and an exception
     * is only reported and logged.
     */
    private fun runIabToken() {
        val handler = bridge
        try {
            AdapterNameMapper.log(handler.host.logTag, "iabTokenAPI($payload)")
            handler.host.iabTokenHandler.getIabToken(TypedHolder(payload).toString(), ResultCallback(24, handler))
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
            LogCategory.INTERNAL.logWarning(e.toString())
            AdapterNameMapper.log(handler.host.logTag, "iabTokenAPI failed with exception " + e.message)
        }
    }

    /**
     * Dispatches on mode. 0, 1 and 3 run inline, 2 and 4 to 8 go to private methods, and any other
     * value, negatives included, deletes a folder.
     */
    override fun run() {
        val handler = bridge
        when (mode) {
            0 -> try {
                AdapterNameMapper.log(handler.host.logTag, "permissionsAPI($payload)")
                handler.host.permissionsHandler.handlePermissions(TypedHolder(payload).toString(), ResultCallback(24, handler))
            } catch (e: Exception) {
                ErrorReporter.instance.report(e)
                LogCategory.INTERNAL.logWarning(e.toString())
                AdapterNameMapper.log(handler.host.logTag, "permissionsAPI failed with exception " + e.message)
            }

            1 -> try {
                AdapterNameMapper.log(handler.host.logTag, "adViewAPI($payload)")
                handler.host.adViewHandler.handleAdView(TypedHolder(payload).toString(), ResultCallback(24, handler))
            } catch (e: Exception) {
                ErrorReporter.instance.report(e)
                LogCategory.INTERNAL.logWarning(e.toString())
                AdapterNameMapper.log(handler.host.logTag, "adViewAPI failed with exception " + e.message)
            }

            2 -> this.getDeviceStatus()
            3 -> try {
                // Parses the payload into a request, asks the ad data provider for data using the
                // host view's context, and calls back the callback name the provider returns.
                val request = RequestParser.parse(payload)
                val host = handler.host
                val adData = host.adDataProvider.getAdData(host.hostView.getContext(), request)
                val callbackName = adData.callbackName
                // adData.data is copied by reparsing its string form before productType and
                // demandSourceName are added, and put overwrites any existing key with either
                // name.
                val data = JSONObject(adData.data.toString())
                    .put("productType", adData.productType)
                    .put("demandSourceName", adData.demandSourceName)
                handler.host.sendScript(BridgeMessage.buildCall(callbackName, data.toString()))
            } catch (e: Exception) {
                ErrorReporter.instance.report(e)
                LogCategory.INTERNAL.logWarning(e.toString())
            }

            4 -> this.runSharedSignals()
            5 -> this.runDeviceData()
            6 -> this.runIabToken()
            7 -> this.deleteFile2()
            8 -> this.getCachedFilesMap2()
            else -> try {
                // Folder deletion: the payload must carry a path, which is resolved under
                // storageRoot, validated, checked for existence, and then deleted.
                AdapterNameMapper.log(handler.host.logTag, "deleteFolder($payload)")
                val typedHolder = TypedHolder(payload)
                val path = typedHolder.optJsonString("path")
                if (path == null) {
                    // A null path fails at once with the fixed message and "1" as the last
                    // argument, before any file system access.
                    BridgeMessage.sendFileResult(
                        handler.host,
                        payload,
                        false,
                        "Missing parameters for file",
                        "1"
                    )
                    return
                }
                // If validatePath throws on the resolved path, the exception lands in the catch
                // below and the failure carries the exception's message.
                val storageFile = StorageFile(
                    FileStore.resolve(handler.host.storageRoot, path)
                )
                FileStore.validatePath(storageFile, handler.host.storageRoot)
                if (!storageFile.exists()) {
                    BridgeMessage.sendFileResult(
                        handler.host,
                        payload,
                        false,
                        "Folder not exist",
                        "1"
                    )
                    return
                }
                // The success flag of the reply is whatever deleteDirectory returns for the
                // resolved path, with no message or code.
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    FileStore.deleteDirectory(
                        storageFile.path
                    ),
                    null,
                    null
                )
            } catch (e: Exception) {
                ErrorReporter.instance.report(e)
                // Any exception here, including one from validatePath, becomes a failed result
                // carrying e.message, which may be null.
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    false,
                    e.message,
                    null
                )
                LogCategory.INTERNAL.logWarning(e.toString())
            }
        }
    }

    /**
     * Deletes one named file inside a directory under storageRoot. path must be present and file
     * must be non-empty, so {"path":"a"} alone fails with "Missing parameters for file".
     * Validation, the existence check and result reporting follow the folder branch in run.
     */
    private fun deleteFile2() {
        val handler = bridge
        try {
            AdapterNameMapper.log(handler.host.logTag, "deleteFile($payload)")
            val typedHolder = TypedHolder(payload)
            val fileName = typedHolder.optJsonString("file")
            val path = typedHolder.optJsonString("path")
            if (path == null || TextUtils.isEmpty(fileName)) {
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    false,
                    "Missing parameters for file",
                    "1"
                )
                return
            }
            // The file is addressed as child fileName of the resolved directory, and validatePath
            // checks that combined location, not just the directory.
            val storageFile = StorageFile(
                FileStore.resolve(handler.host.storageRoot, path),
                fileName
            )
            FileStore.validatePath(storageFile, handler.host.storageRoot)
            if (!storageFile.exists()) {
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    false,
                    "File not exist",
                    "1"
                )
                return
            }
            // The success flag comes straight from FileStore.delete on the validated file.
            BridgeMessage.sendFileResult(
                handler.host,
                payload,
                FileStore.delete(
                    storageFile
                ), null, null
            )
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
            BridgeMessage.sendFileResult(
                handler.host,
                payload,
                false,
                e.message,
                null
            )
            LogCategory.INTERNAL.logWarning(e.toString())
        }
    }

    /**
     * Returns the JSON contents of the files in one cache directory to the success callback from
     * the payload. With no success callback the method returns without any reply, not even a
     * failure. Each check below stops at the first problem and sends a failure with a fixed
     * message and no code argument.
     */
    private fun getCachedFilesMap2() {
        val handler = bridge
        AdapterNameMapper.log(handler.host.logTag, "getCachedFilesMap($payload)")
        val successCallback: String? = BridgeMessage.getSuccessCallback(handler.host, payload)
        if (!TextUtils.isEmpty(successCallback)) {
            val typedHolder = TypedHolder(payload)
            // A missing key and a non-string value are told apart: {"path":5} passes this check
            // but fails the next one with "path key is not a string".
            if (!(typedHolder.value as JSONObject).has("path")) {
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    false,
                    "path key does not exist",
                    null
                )
                return
            }
            val path = typedHolder.getJsonValue("path") as? String
            if (path == null) {
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    false,
                    "path key is not a string",
                    null
                )
                return
            }
            try {
                // Validation runs before the existence check, so a rejected path reports the
                // exception's message instead of the not-on-disk message.
                FileStore.validatePath(
                    StorageFile(
                        FileStore.resolve(handler.host.storageRoot, path)
                    ),
                    handler.host.storageRoot
                )
            } catch (e: Exception) {
                ErrorReporter.instance.report(e)
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    false,
                    e.message,
                    null
                )
                LogCategory.INTERNAL.logWarning(e.toString())
                return
            }
            // Existence is tested on File(storageRoot, path), the same location that is listed
            // below.
            if (!File(
                    handler.host.storageRoot, path
                ).exists()
            ) {
                BridgeMessage.sendFileResult(
                    handler.host,
                    payload,
                    false,
                    "path file does not exist on disk",
                    null
                )
                return
            }
            val storageRoot = handler.host.storageRoot
            val logCategory = LogCategory.INTERNAL
            val folder = File(storageRoot, path)
            val result = JSONObject()
            // listFiles returns null when the folder is not a directory or cannot be read, and the
            // reply then carries only the path.
            val files = folder.listFiles()
            if (files != null) {
                for (child in files) {
                    try {
                        // Each child is read as JSON. An array goes under the shared key "files",
                        // so when two files hold arrays the one listed later replaces the earlier.
                        // An object goes under the child's file name, and any other parsed type is
                        // dropped.
                        val content = FileStore.readJson(
                            child
                        )
                        if (content is JSONArray) {
                            result.put(
                                "files", FileStore.readJson(
                                    child
                                )
                            )
                        } else if (content is JSONObject) {
                            result.put(
                                child.name, FileStore.readJson(
                                    child
                                )
                            )
                        }
                    } catch (e: JSONException) {
                        // A file that fails to parse is reported and skipped, and the loop goes on
                        // with the remaining files.
                        ErrorReporter.instance.report(e)
                        logCategory.logWarning(e.toString())
                    }
                }
            }
            try {
                // The requested path is added to the reply so the receiver can tell which
                // directory the map describes.
                result.put("path", path)
            } catch (e2: JSONException) {
                ErrorReporter.instance.report(e2)
                logCategory.logWarning(e2.toString())
            }
            // The collected map is sent through buildCallback with the success callback name and
            // the two fixed event names.
            handler.host.sendScript(
                BridgeMessage.buildCallback(
                    successCallback,
                    result.toString(),
                    "onGetCachedFilesMapSuccess",
                    "onGetCachedFilesMapFail"
                )
            )
        }
    }

    /**
     * Collects device, app and environment properties into one JSON object and sends it to either
     * the success or the fail callback from the payload. Most keys and string values pass through
     * DeviceConstants.encode before they are stored. hasMissingValues picks the callback, and it
     * is set only in the branches for model, OS, OS version, connection type and screen width.
     */
    private fun getDeviceStatus() {
        val logCategory = LogCategory.INTERNAL
        val handler = bridge
        AdapterNameMapper.log(handler.host.logTag, "getDeviceStatus($payload)")
        val successCallback: String? = BridgeMessage.getSuccessCallback(handler.host, payload)
        // The fail callback name is read from the payload's "fail" key and is the default choice
        // when the reply is sent below.
        val failCallback: String? = TypedHolder(payload).optJsonString("fail")
        val host = handler.host
        val context = host.hostView.getContext()
        val deviceProperties: mq_2 = mq_2.f(context)
        val result = JSONObject()
        // Set when a required device value is unavailable; the fail callback is used then
        var hasMissingValues = false
        try {
            result.put("appOrientation", "none")
            // 1 and 2 are Configuration's portrait and landscape constants, and any other value,
            // undefined included, maps to "none".
            val orientation = context.getResources().getConfiguration().orientation
            result.put(
                "deviceOrientation",
                if (orientation != 1) if (orientation != 2) "none" else "landscape" else "portrait"
            )
            // The OEM value is optional: when it is null the key is left out and hasMissingValues
            // stays as it was, unlike model just below.
            val oem = deviceProperties.d as String?
            if (oem != null) {
                result.put(DeviceConstants.encode("deviceOEM"), DeviceConstants.encode(oem))
            }
            val model = deviceProperties.c as String?
            if (model != null) {
                result.put(DeviceConstants.encode("deviceModel"), DeviceConstants.encode(model))
            } else {
                hasMissingValues = true
            }
            // A fresh advertising id or limit-ad-tracking value replaces the copy kept in
            // DeviceConstants only when it is non-empty. An empty read therefore falls back to a
            // value an earlier call stored, and the key is left out only if none was ever stored.
            val memory = AdEventHandler.getConfig().getDeviceMemory()
            val advertisingId = memory.getAdvertisingId(context)
            val limitAdTracking = memory.getLimitAdTracking(context)
            if (!TextUtils.isEmpty(advertisingId)) {
                DeviceConstants.advertisingId = advertisingId
            }
            if (!TextUtils.isEmpty(limitAdTracking)) {
                DeviceConstants.limitAdTracking = limitAdTracking
            }
            val storedAdvertisingId = DeviceConstants.advertisingId
            if (!TextUtils.isEmpty(storedAdvertisingId)) {
                AdapterNameMapper.log(host.logTag, "add AID")
                result.put("deviceIds[AID]", DeviceConstants.encode(storedAdvertisingId))
            }
            val storedLimitAdTracking = DeviceConstants.limitAdTracking
            if (!TextUtils.isEmpty(storedLimitAdTracking)) {
                AdapterNameMapper.log(host.logTag, "add LAT")
                // The stored string becomes a JSON boolean: parseBoolean gives true only for
                // "true", ignoring case, and any other text gives false.
                result.put(
                    "isLimitAdTrackingEnabled",
                    java.lang.Boolean.parseBoolean(storedLimitAdTracking)
                )
            }
            val os = deviceProperties.a as String?
            if (os != null) {
                result.put(DeviceConstants.encode("deviceOs"), DeviceConstants.encode(os))
            } else {
                hasMissingValues = true
            }
            val osVersion = deviceProperties.e as String?
            if (osVersion != null) {
                // Only digits, dots and slashes are kept, and this value is not encoded; "13 beta"
                // becomes "13".
                result.put(
                    DeviceConstants.encode("deviceOSVersion"),
                    osVersion.replace("[^0-9/.]".toRegex(), "")
                )
            } else {
                hasMissingValues = true
            }
            val osVersionFull = deviceProperties.e as String?
            if (osVersionFull != null) {
                result.put(DeviceConstants.encode("deviceOSVersionFull"), DeviceConstants.encode(osVersionFull))
            }
            result.put(DeviceConstants.encode("deviceApiLevel"), deviceProperties.b.toString())
            result.put("asel", IntegrationHelper.getAsel().toString())
            result.put(DeviceConstants.encode("SDKVersion"), DeviceConstants.encode("9.8.0"))
            // The carrier key is written only for a non-empty carrier, and no missing-value flag
            // is set when it is absent.
            val carrier = deviceProperties.f as String?
            if (carrier != null && carrier.isNotEmpty()) {
                result.put(DeviceConstants.encode("mobileCarrier"), DeviceConstants.encode(deviceProperties.f as String))
            }
            val connectionType = IntegrationHelper.getConnectionType(context)
            // A connection type of "none" leaves the key out and marks missing values, which sends
            // the reply to the fail callback.
            if (connectionType != "none") {
                result.put(DeviceConstants.encode("connectionType"), DeviceConstants.encode(connectionType))
            } else {
                hasMissingValues = true
            }
            result.put(
                DeviceConstants.encode("rawConnectionType"),
                DeviceConstants.encode(IntegrationHelper.getRawConnectionType(context))
            )
            result.put(DeviceConstants.encode("hasVPN"), IntegrationHelper.hasVpn(context))
            result.put("uxt", FileStore.uxt)
            val language = context.getResources().getConfiguration().locale.language
            if (!TextUtils.isEmpty(language)) {
                result.put(
                    DeviceConstants.encode("deviceLanguage"),
                    DeviceConstants.encode(language.uppercase(Locale.getDefault()))
                )
            }
            // Free space on the storage root's file system in whole MiB, rounded down. A block
            // size of 4096 bytes with 262144 available blocks gives 1073741824 / 1048576 = 1024.
            val storageFolder = File(host.storageRoot)
            val statFs = StatFs(storageFolder.path)
            val availableBlocksLong = statFs.availableBlocksLong
            result.put(
                "diskFreeSize",
                DeviceConstants.encode(
                    (statFs.blockSizeLong * availableBlocksLong / 1048576L).toString()
                )
            )
            val width = Resources.getSystem().getDisplayMetrics().widthPixels.toString()
            if (!TextUtils.isEmpty(width)) {
                result.put(
                    DeviceConstants.encode("deviceScreenSize") + "[" + DeviceConstants.encode(
                        "width"
                    ) + "]", DeviceConstants.encode(
                        width
                    )
                )
            } else {
                hasMissingValues = true
            }
            val height = Resources.getSystem().getDisplayMetrics().heightPixels.toString()
            result.put(
                DeviceConstants.encode("deviceScreenSize") + "[" + DeviceConstants.encode(
                    "height"
                ) + "]", DeviceConstants.encode(
                    height
                )
            )
            val packageName = host.hostView.getContext().getPackageName()
            if (!TextUtils.isEmpty(packageName)) {
                result.put(DeviceConstants.encode("bundleId"), DeviceConstants.encode(packageName))
            }
            val density = Resources.getSystem().getDisplayMetrics().density.toString()
            if (!TextUtils.isEmpty(density)) {
                result.put(
                    DeviceConstants.encode("deviceScreenScale"),
                    DeviceConstants.encode(density)
                )
            }
            val unlocked = DeviceMemory.isUnlocked().toString()
            if (!TextUtils.isEmpty(unlocked)) {
                result.put(
                    DeviceConstants.encode("unLocked"),
                    DeviceConstants.encode(unlocked)
                )
            }
            val volume = DeviceMemory.getVolume(context)
            result.put(DeviceConstants.encode("deviceVolume"), volume.toDouble())
            result.put(
                DeviceConstants.encode("batteryLevel"),
                DeviceMemory.getBatteryLevel(context)
            )
            result.put(DeviceConstants.encode("mcc"), MediationUtils.getMcc(context))
            result.put(DeviceConstants.encode("mnc"), MediationUtils.getMnc(context))
            result.put(DeviceConstants.encode("phoneType"), MediationUtils.getPhoneType(context))
            result.put(
                DeviceConstants.encode("simOperator"),
                DeviceConstants.encode(MediationUtils.getSimOperator(context))
            )
            // When package info is missing, each timestamp becomes -1 instead of stopping the
            // collection, so the keys are still written.
            val lastUpdateTime: Long = try {
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime
            } catch (e3: PackageManager.NameNotFoundException) {
                ErrorReporter.instance.report(e3)
                logCategory.logWarning(e3.toString())
                -1L
            }
            result.put(DeviceConstants.encode("lastUpdateTime"), lastUpdateTime)
            val firstInstallTime: Long = try {
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime
            } catch (e3: PackageManager.NameNotFoundException) {
                ErrorReporter.instance.report(e3)
                logCategory.logWarning(e3.toString())
                -1L
            }
            result.put(DeviceConstants.encode("firstInstallTime"), firstInstallTime)
            // On failure appVersion falls back to the empty string. versionName itself may also be
            // null, and that value is passed to encode as it is.
            var appVersion: String? = ""
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
            } catch (e4: PackageManager.NameNotFoundException) {
                ErrorReporter.instance.report(e4)
                logCategory.logWarning(e4.toString())
                appVersion = ""
            }
            result.put(DeviceConstants.encode("appVersion"), DeviceConstants.encode(appVersion))
            val installerPackageName = IntegrationHelper.getInstallerPackageName(context)
            if (!TextUtils.isEmpty(installerPackageName)) {
                result.put(DeviceConstants.encode("installerPackageName"), DeviceConstants.encode(installerPackageName))
            }
            // Version of the first installed Play Store package
            val storeContext = host.hostView.getContext()
            // Tries each store package in order and keeps the first non-empty versionName. A
            // package that throws counts as empty, and if neither package gives a version, gpv
            // holds the encoded empty string.
            val storePackages = arrayOf("com.android.vending", "com.google.market")
            var storeVersion: String? = ""
            for (storePackage in storePackages) {
                val versionName: String? = try {
                    storeContext.getPackageManager().getPackageInfo(storePackage, 0).versionName
                } catch (e: Exception) {
                    ""
                }
                if (!TextUtils.isEmpty(versionName)) {
                    storeVersion = versionName
                    break
                }
            }
            result.put(
                DeviceConstants.encode("gpv"),
                DeviceConstants.encode(storeVersion)
            )
            // getInt returns the default -1 when the brightness setting is absent.
            result.put(
                DeviceConstants.encode("screenBrightness"),
                Settings.System.getInt(context.getContentResolver(), "screen_brightness", -1)
            )
        } catch (e5: JSONException) {
            // Only JSONException is caught here. It stops the collection at the put that failed,
            // but the keys stored so far are still sent below.
            ErrorReporter.instance.report(e5)
            logCategory.logWarning(e5.toString())
        }
        val jsonString = result.toString()
        // Callback choice: with missing values the fail callback is used if it is non-empty, and
        // without them the success callback is used if it is non-empty. For example, with no model
        // and fail "f" the reply goes to "f". With every value present but an empty success
        // callback, nothing is sent, even when a fail callback exists.
        var callbackName: String? = failCallback
        if (hasMissingValues) {
            if (TextUtils.isEmpty(callbackName)) {
                callbackName = null
            }
        } else if (!TextUtils.isEmpty(successCallback)) {
            callbackName = successCallback
        } else {
            callbackName = null
        }
        // When the chosen name is empty the method sends nothing, and the caller gets no reply at
        // all.
        if (!TextUtils.isEmpty(callbackName)) {
            handler.host.sendScript(
                BridgeMessage.buildCallback(
                    callbackName,
                    jsonString,
                    "onGetDeviceStatusSuccess",
                    "onGetDeviceStatusFail"
                )
            )
        }
    }
}
