/*
 * Collects static helpers for an ads mediation layer: device and network queries, HTTP transport,
 * gzip, RSA and key-based encryption, JSON utilities and reading the cached settings response.
 * Requests go from sendGetRequest into executeRequest, which calls openConnection, applyHeaders,
 * applyBody and drainStream in that order and turns failures into either a thrown exception or an
 * HttpResponse holding an error status. Compression and decompression report out-of-memory
 * failures through sendMediationEvent, and encryptString builds an RSA public key from an embedded
 * Base64 blob and passes it to encryptRsa. Most helpers catch their own exceptions, log them and
 * return a sentinel such as -1, an empty string or null, so callers must check results rather than
 * expect exceptions.
 */
package ads.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.webkit.WebView
import app.bridge.BridgeHolder
import app.bridge.BridgeMessage
import adsdk.BridgeRegistry
import core.KeyProvider
import app.config.HttpResponse
import app.debug.DebugLogger
import app.formatters.EventFormatter
import app.flags.FeatureFlags
import app.context.ContextProvider as TypedHolder
import app.logging.LogTag
import app.logging.Logger2
import app.util.EnumOrdinals
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.InterruptedIOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.InvalidParameterException
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.net.ssl.SSLException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply handle for a MediationTask; the shared behaviour sits in the companion as
 * static members that Java can reach.
 */
abstract class MediationUtils {

    abstract fun handle(task: MediationTask)

    companion object {

        // These flags and the counter are plain static fields exposed to Java through @JvmField,
        // so every caller in the process reads and writes the same values.
        @JvmField
        var isInitialized = false

        @JvmField
        var isEnabled = true

        @JvmField
        var isRunning = false

        @JvmField
        var retryAttempts = 0

        // Keys of the device/SDK data reported to the mediation backend.
        @JvmField
        val dataKeys: Array<String> = arrayOf("tkv", "apm", "apor", "apv", "bat", "bid", "chrgt", "cncdn", "connt", "conntr", "apilvl", "scrnh", "dfs", "lang", "lcntry", "make", "model", "os", "osv", "osvf", "mem", "availMem", "lowM", "mThreshold", "osArch", "sscl", "vol", "scrnw", "tai", "imm", "instlr", "lnchr", "chrg", "lat", "tsu", "md", "medv", "ompv", "omv", "owp", "plugin", "plv", "plfv", "ptype", "rt", "sdcrd", "sdia", "sdra", "sdkv", "simop", "ua", "usid", "gaid", "apky", "auid", "idfi", "cnst", "cnstisn", "icc", "ltime", "lpm", "carrier", "mcc", "mnc", "sid", "tkgp", "tz", "tzoff", "vpn", "debug", "ctgp", "sdba", "tca", "tcs", "asid", "itp", "eof", "do", "mt", "cte", "cmpid", "shf", "shcl", "ismao", "networks", "inm")

        // Returns the TelephonyManager phone type, or -1 on failure. A null context makes the !!
        // throw NullPointerException, and a failed cast of the service throws too; both are
        // caught, logged and turned into -1.
        @JvmStatic
        fun getPhoneType2(context: Context?): Int {
            return try {
                (context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneType
            } catch (e: java.lang.Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning(e.toString())
                -1
            }
        }

        // Returns the SIM operator code; a null telephony service gives an empty string, and a
        // null context or any other exception also gives an empty string after logging.
        @JvmStatic
        fun getSimOperator(context: Context?): String? {
            return try {
                val telephonyManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (telephonyManager != null) telephonyManager.simOperator else ""
            } catch (e: java.lang.Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning(e.toString())
                ""
            }
        }

        // Returns true only when an active network exists and reports itself connected; a null
        // context, a missing ConnectivityManager or an exception all give false.
        @JvmStatic
        fun isNetworkConnected(context: Context?): Boolean {
            context?.let {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
                return try {
                    val activeNetwork: NetworkInfo? = manager.activeNetworkInfo
                    activeNetwork != null && activeNetwork.isConnected
                } catch (e: Exception) {
                    AdLogging.logger.report(e)
                    LogTag.INTERNAL.logWarning(e.toString())
                    false
                }
            }
            return false
        }

        // The query is appended to baseUrl as an already-encoded query, so the caller must
        // URL-encode it. It is also stored as the body because executeRequest rejects an empty
        // body, so an empty query raises InvalidParameterException even for GET; applyBody writes
        // nothing because the method is not POST.
        @JvmStatic
        fun sendGetRequest(baseUrl: String, query: String, extraHeaders: ArrayList<Pair<String, String>>): HttpResponse {
            val fullUri = Uri.parse(baseUrl).buildUpon().encodedQuery(query).build()
            val requestConfig = HttpRequestConfig()
            requestConfig.url = fullUri.toString()
            requestConfig.body = query
            requestConfig.method = "GET"
            requestConfig.headers.addAll(extraHeaders)
            return executeRequest(HttpRequestConfig(requestConfig))
        }

        // An explicit format name takes priority over the activity type: the first name maps to
        // mode 0 and "outcome" to mode 1. Without a known name, activity type 2 picks mode 0 and
        // type 3 picks mode 1. For example, (3, null) gives DefaultEventFormatter(3, 1), while (5,
        // "x") logs a failure and returns null.
        @JvmStatic
        fun createEventFormatter(activityType: Int, formatType: String?): EventFormatter? {
            return if ("ironbeast" == formatType) DefaultEventFormatter(activityType, 0)
            else if ("outcome" == formatType) DefaultEventFormatter(activityType, 1)
            else if (activityType == 2) DefaultEventFormatter(activityType, 0)
            else if (activityType == 3) DefaultEventFormatter(activityType, 1)
            else {
                Logger2.getInstance().write(7, 2, "EventsFormatterFactory failed to instantiate a formatter (type: $formatType, adUnit: $activityType)")
                null
            }
        }

        // Maps transport and file error codes to fixed text. Codes 1005 and 404 share a message,
        // and any unlisted code such as 1007 gives "not defined message for 1007".
        @JvmStatic
        fun getErrorMessage(errorCode: Int): String {
            val value = "not defined message for $errorCode"
            return when (errorCode) {
                1010 -> "uri syntax exception"
                1009 -> "io exception"
                1008 -> "socket timeout exception"
                1004 -> "malformed url exception"
                1006 -> "http empty response"
                1005 -> "http not found"
                1011 -> "http error code"
                1019 -> "out of memory exception"
                1018 -> "file not found exception"
                1020 -> "failed to create folder for file"
                404 -> "http not found"
                else -> value
            }
        }

        // Keeps the text after the last dash, then the part before the first underscore;
        // "a-b-c_d_e" becomes "c". Input with neither separator comes back unchanged, a trailing
        // dash as in "a-" gives an empty string, and the original value is returned if anything
        // throws.
        @JvmStatic
        fun parseKeySegment(value: String): String {
            return try {
                val afterDash = if (value.contains("-")) value.split("-").last() else value
                if (afterDash.contains("_")) afterDash.split("_").first() else afterDash
            } catch (e: Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning(e.message)
                value
            }
        }

        // Inflates a gzip buffer as UTF-8 text. Since readLine drops line terminators, lines of
        // multi-line content are joined with no newline between them. Corrupt or non-gzip input
        // returns null, and an OutOfMemoryError also returns null after the message is sent as a
        // mediation event.
        @JvmStatic
        fun decompress(compressed: ByteArray): String? {
            return try {
                val byteArrayInputStream = ByteArrayInputStream(compressed)
                val gzipInputStream = GZIPInputStream(byteArrayInputStream)
                val br: BufferedReader? =
                        BufferedReader(InputStreamReader(gzipInputStream, "UTF-8"))
                val sb = StringBuilder()
                var line: String?
                while (br!!.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                br.close()
                gzipInputStream.close()
                byteArrayInputStream.close()
                sb.toString()
            } catch (e: Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning("exception while decompressing $e")
                null
            } catch (e: OutOfMemoryError) {
                AdLogging.logger.report(e)
                val msg = "Error while decompressing:${e.message}"
                LogTag.INTERNAL.logWarning(msg)
                sendMediationEvent(msg)
                null
            }
        }

        // Opens the connection without connecting, so headers and body can still be set. A URL
        // whose connection is not HTTP, such as a file URL, fails the cast with ClassCastException
        // rather than IOException.
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(request: HttpRequestConfig): HttpURLConnection {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            connection.connectTimeout = request.connectTimeout
            connection.readTimeout = request.readTimeout
            connection.requestMethod = request.method
            return connection
        }

        // Fetches the listed device properties, turns them into JSON text, keeps that plain text
        // in IntegrationHelper.sdkKeyCache, and returns {"data": ciphertext} encrypted with the
        // key from KeyProvider. JSONException from building the result propagates to the caller.
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEncryptedPayload(): JSONObject {
            val context: Context? = TypedHolder.getInstance().context
            val services = ServiceLocator.sharedServices
            val settings = AdEventHandler.getConfig()
            // Available memory and the low-memory flag are stored as debug values before the
            // property lookup, which asks for both keys; each is null when memoryInfo returns
            // null.
            val memoryInfo = DeviceMemory.memoryInfo(context)
            AdsHelper.putDebugValue("availMem", memoryInfo?.availMem)
            AdsHelper.putDebugValue("lowM", memoryInfo?.lowMemory)

            val sdkInfoJson = AdEventHandler.getDeviceProperties(ArrayList(listOf("lat",
                    "tca",
                    "tcs",
                    "tcac",
                    "conntr",
                    "lnchr",
                    "idfi",
                    "mem",
                    "availMem",
                    "lowM",
                    "mThreshold",
                    "osArch",
                    "adqv",
                    "networks",
                    "inm",
                    "kotlinVersion")))

            val aesPlainText = sdkInfoJson.toString()
            IntegrationHelper.sdkKeyCache = aesPlainText
            val encryptedData: String = IntegrationHelper.encryptAesString(KeyProvider.instance.key, aesPlainText)
            return JSONObject().put("data", encryptedData)
        }

        // Copies keys from each non-null argument in order, so on a duplicate key the later object
        // wins: merging {a:1,b:2} with {b:3} gives {a:1,b:3}. A key whose copy throws
        // JSONException is logged and skipped, and the remaining keys still merge.
        @JvmStatic
        fun mergeJson(vararg jsonObjects: JSONObject?): JSONObject {
            val mergedObj = JSONObject()
            for (obj in jsonObjects) {
                if (obj == null) continue
                val it = obj.keys()
                while (it!!.hasNext()) {
                    val key = it.next() as String
                    try {
                        mergedObj.put(key, obj[key])
                    } catch (e: JSONException) {
                        AdLogging.logger.report(e)
                        LogTag.INTERNAL.logWarning(e.toString())
                    }
                }
            }
            return mergedObj
        }

        // Starts an ACTION_VIEW intent for the URL, and an empty string throws before any intent
        // is built. On Android, calling startActivity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK, or with no app able to handle the URL, throws, and that
        // exception reaches the caller.
        @JvmStatic
        @Throws(Exception::class)
        fun openUrl(context: Context, urlString: String) {
            if (TextUtils.isEmpty(urlString)) {
                throw Exception("url is null")
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlString)
            if (!TextUtils.isEmpty(null)) {
                intent.setPackage(null)
            }
            context.startActivity(intent)
        }

        // Sets the WebView to fit wide pages to the screen and turns on JavaScript, DOM storage,
        // popup windows, geolocation and file access. Scrollbars and built-in zoom are turned off.
        @JvmStatic
        fun configureWebView(webView: WebView) {
            val settings = webView.settings
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            settings.allowFileAccess = true
            settings.builtInZoomControls = false
            settings.javaScriptEnabled = true
            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setGeolocationEnabled(true)
            settings.domStorageEnabled = true

            // The zoom-display and autoplay settings sit in their own try, so a failure there is
            // logged without undoing the settings applied above.
            try {
                settings.displayZoomControls = false
                settings.mediaPlaybackRequiresUserGesture = false
            } catch (t: Throwable) {
                AdLogging.logger.report(t)
                DebugLogger.log("vh", "setWebSettings - $t")
            }
        }

        // Reads in 8 KB chunks until read returns -1 and returns all the bytes as one array. The
        // stream is not closed here, so executeRequest closes it in its finally block.
        @JvmStatic
        @Throws(IOException::class)
        fun drainStream(stream: InputStream): ByteArray {
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            var read: Int
            while (stream.read(buffer, 0, buffer.size).also { read = it } != -1) {
                baos.write(buffer, 0, read)
            }
            baos.flush()
            return baos.toByteArray()
        }

        // setRequestProperty replaces an earlier value of the same name, so the last pair wins for
        // duplicate header names. It also throws once the connection is open, which is why
        // executeRequest calls this before applyBody and before reading the response.
        @JvmStatic
        fun applyHeaders(connection: HttpURLConnection, headers: ArrayList<Pair<String, String>>) {
            for (pair in headers) {
                connection.setRequestProperty(pair.first, pair.second)
            }
        }

        // Only POST sends a body; any other method returns at once. Content-Length is the byte
        // count in request.charset, so "é" in UTF-8 counts as 2. doOutput must be set before
        // outputStream is requested, or HttpURLConnection refuses to give output, and use closes
        // the stream even when write fails.
        @JvmStatic
        @Throws(IOException::class)
        fun applyBody(connection: HttpURLConnection, request: HttpRequestConfig) {
            if ("POST" != request.method) return
            val bytes = request.body.toByteArray(charset(request.charset))
            connection.setRequestProperty("Content-Length", bytes.size.toString())
            connection.doOutput = true
            DataOutputStream(connection.outputStream).use { stream ->
                stream.write(bytes)
                stream.flush()
            }
        }

        // Reads the stored back-button setting, with "2" as the default, turns it into a state and
        // looks up an action in BackButtonSwitchMap. Only action 3 is handled: it sends
        // nativeNavigationPressed with action back to the bridge host of activityContext and
        // returns true, both when a host exists and when none does. An error there returns false,
        // and every other action returns false.
        @JvmStatic
        fun handleBackButton(activityContext: Activity?): Boolean {
            val sharedPreferences = PreferenceStore.getInstance().preferences as SharedPreferences

            val backButtonStateString = sharedPreferences.getString("back_button_state",
                    "2")
            // Stored values 0 and 1 map to states 1 and 2, anything else to state 3.
            val parsedState = Integer.parseInt(backButtonStateString)
            // With the default "2", the state becomes 3. A stored value that is not an integer
            // makes parseInt throw NumberFormatException outside any try, so it reaches the
            // caller.
            val backButtonState: Int = if (parsedState == 0) 1 else if (parsedState == 1) 2 else 3
            // The table is indexed by EnumOrdinals.ordinal of the state, not by the state number
            // itself.
            val action: Int = BackButtonSwitchMap.actions[EnumOrdinals.ordinal(backButtonState)]
            return when (action) {
                3 -> {
                    try {
                        val bridgeMessage: BridgeMessage? = (BridgeRegistry.getHolder(activityContext)
                                .holder as BridgeHolder).host as BridgeMessage?
                        if (bridgeMessage != null) {
                            bridgeMessage.send(BridgeMessage.named("nativeNavigationPressed",
                                    BridgeMessage.withParams("action", "back",
                                            null, null, null, null, null, null,
                                            null, false)))
                            true
                        } else {
                            true
                        }
                    } catch (e: Exception) {
                        AdLogging.logger.report(e)
                        LogTag.INTERNAL.logWarning(e.toString())
                        false
                    }
                }
                else -> false
            }
        }

        // Compresses data at the given level into a buffer first sized to the string length, and
        // toByteArray encodes the text as UTF-8. Only OutOfMemoryError is caught: it sends a
        // mediation event and returns the empty array, while an IOException propagates as
        // declared.
        @JvmStatic
        @Throws(IOException::class)
        fun compress(compressionLevel: Int, data: String): ByteArray {
            var buffer = ByteArray(0)
            try {
                val byteStream = ByteArrayOutputStream(data.length)
                val gzipStream: OutputStream = CompressionLevelGzipStream(byteStream,
                        compressionLevel)
                gzipStream.write(data.toByteArray())
                // close runs before toByteArray so that any output still buffered by the
                // compressing stream reaches byteStream before it is copied.
                gzipStream.close()
                buffer = byteStream.toByteArray()
                byteStream.close()
            } catch (e: OutOfMemoryError) {
                AdLogging.logger.report(e)
                val msg = "Error while compressing:${e.message}"
                LogTag.INTERNAL.logWarning(msg)
                sendMediationEvent(msg)
            }
            return buffer
        }

        // Encrypts one RSA block with PKCS#1 v1.5 padding, so the input must be at most the key
        // length in bytes minus 11; a 2048-bit key, for example, allows 245 bytes. Any failure is
        // logged and thrown again as a RuntimeException, so callers must catch it.
        @JvmStatic
        fun encryptRsa(value: ByteArray, publicKey: RSAPublicKey): ByteArray {
            return try {
                // create a public key cipher and init it
                val encryptionCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                encryptionCipher.init(Cipher.ENCRYPT_MODE, publicKey)

                // encrypt the message
                encryptionCipher.doFinal(value)
            } catch (e: Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning("exception on encryption error: ${e.message}")
                throw RuntimeException(e)
            }
        }

        // Reads the mobile country code from the resource configuration. A null context gives -1
        // through the elvis operator, and the platform reports 0 when no code is known.
        @JvmStatic
        fun getMcc(context: Context?): Int {
            return try {
                context?.resources?.configuration?.mcc ?: -1
            } catch (e: java.lang.Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning(e.toString())
                -1
            }
        }

        // Scans a thread dump for the first line whose trimmed text starts with "main" in quotes.
        // It turns the "at" lines that follow into StackTraceElements, stopping at a blank line,
        // the next quoted thread header, the end of input or 256 frames. It returns an empty array
        // when no main header turns up within the line limit.
        @JvmStatic
        @Throws(IOException::class)
        fun parseMainThreadStack(reader: BufferedReader): Array<StackTraceElement> {
            var line: String? = reader.readLine()
            var lineCount = 0

            // The postfix increment compares the old count, so at most 20000 lines are checked for
            // the header.
            while (line != null && lineCount++ < 20000) {
                val header = line.trimStart()
                if (header.startsWith("\"main\"")) {
                    val frames = ArrayList<StackTraceElement>()
                    var frameLine = reader.readLine()
                    while (frameLine != null && frames.size < 256) {
                        val stripped = frameLine.trim()
                        if (stripped.isEmpty()) break // end of main thread stack
                        if (stripped.startsWith("\"")) break // next thread
                        // Lines starting with "|" or "- " are skipped without ending the stack, so
                        // any lines like these between frames are passed over.
                        if (stripped.startsWith("|") || stripped.startsWith("- ")) {
                            frameLine = reader.readLine()
                            continue
                        }
                        if (stripped.startsWith("at ")) {
                            val openParen = stripped.indexOf('(')
                            val closeParen = stripped.lastIndexOf(')')
                            // openParen greater than 3 requires at least one character after the
                            // "at " prefix, and a frame with no parentheses is dropped.
                            if (openParen > 3 && closeParen >= openParen) {
                                val methodPart = stripped.substring(3, openParen).trim()
                                val lastDot = methodPart.lastIndexOf('.')
                                // A dot at the start or end of the name leaves no class or no
                                // method, so that frame is dropped.
                                if (lastDot > 0 && lastDot != methodPart.length - 1) {
                                    val className = methodPart.substring(0, lastDot)
                                    val methodName = methodPart.substring(lastDot + 1)
                                    val fileInfo = stripped.substring(openParen + 1, closeParen)
                                    val nativeMethod = "Native method" == fileInfo
                                    var fileName: String? = null
                                    var lineNumber = -1
                                    if (!nativeMethod) {
                                        fileName = fileInfo.substringBeforeLast(':', fileInfo)
                                    }
                                    if (fileInfo.contains(':')) {
                                        lineNumber = fileInfo.substringAfterLast(':', fileInfo)
                                                .toIntOrNull() ?: -1
                                    }
                                    frames.add(StackTraceElement(className, methodName, fileName, lineNumber))
                                }
                            }
                        }
                        frameLine = reader.readLine()
                    }
                    return frames.toTypedArray()
                }
                line = reader.readLine()
            }
            return emptyArray()
        }

        // Null input gives null, not an empty list, and a JSONException from getString is not
        // caught here.
        @JvmStatic
        fun jsonArrayToList(array: JSONArray?): ArrayList<String>? {
            if (array == null) return null
            val items = ArrayList<String>()
            for (i in 0 until array.length()) {
                items.add(array.getString(i))
            }
            return items
        }

        // Puts msg under ext1 with provider Mediation into an EventRecord with a fixed id and
        // passes it to enqueueAndSend on the configured event tracker. If building the JSON fails,
        // the error is logged and the record is still sent with whatever fields were already set.
        @JvmStatic
        fun sendMediationEvent(msg: String) {
            val data = JSONObject()
            try {
                data.put("provider", "Mediation")
                data.put("ext1", msg)
            } catch (e: Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning(e.toString())
            }
            val instanceType = InstanceType.FIRST_INSTANCE
            val record = EventRecord(81321, data)
            val services = ServiceLocator.sharedServices
            AdEventHandler.getConfig().getEventTracker().enqueueAndSend(record)
        }

        // Empty input returns an empty string. Otherwise the UTF-8 bytes are RSA-encrypted with
        // the embedded X.509 public key and Base64-encoded, and any failure, including input too
        // long for one RSA block, is logged and returns an empty string.
        @JvmStatic
        fun encryptString(s: String): String {
            if (TextUtils.isEmpty(s)) {
                return ""
            }
            return try {
                val bytes = s.toByteArray(Charsets.UTF_8)
                val pubKey: ByteArray? = Base64.decode("MIGfMA0G" + "CSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaUZaiASqhU4+s" + "3JiQaIzVYtC+rZiPX2K+ZRg4C21kBZDNQM5+SEkp5GT5a" + "9W/IR2oz6Q/ucifXcc7QEo5Xl5GX1BAhFI+8KaxPmn5Km" + "5zFdH0aCvrrpDYQpH239Q+2uuUC79G5MpfSIw0zixU4Vk" + "F0WbVdHDpgQDds39cPl6cTwIDAQAB", 0)
                (Base64.encodeToString(encryptRsa(bytes, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pubKey)) as RSAPublicKey),
                        0) ?: "").replace(Regex(System.getProperty("line.separator")!!), "")
            } catch (e: Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning("exception on string encryption error: ${e.message}")
                ""
            }
        }

        // Needs a config with a non-empty url and body, or it throws InvalidParameterException; a
        // null config throws NullPointerException first. Interrupted I/O and SSL errors are thrown
        // again. Other IOExceptions are thrown again unless the server answered with headers and a
        // status of 400 or more, in which case the result carries that status and no body. The
        // finally block closes the stream and disconnects on every path.
        @JvmStatic
        fun executeRequest(reqConfig: HttpRequestConfig?): HttpResponse {
            val url = reqConfig!!.url
            val body = reqConfig.body
            if (url != null && !url.isEmpty() && body != null && !body.isEmpty()) {
                val result = HttpResponse()
                var connection: HttpURLConnection? = null
                var inputStream: InputStream? = null
                try {
                    connection = openConnection(reqConfig)
                    applyHeaders(connection, reqConfig.headers as ArrayList<Pair<String, String>>)
                    applyBody(connection, reqConfig)
                    // Reading inputStream sends the request, and HttpURLConnection throws an
                    // IOException here for a status of 400 or more, which the catch below turns
                    // into an error result.
                    inputStream = connection.inputStream
                    result.statusCode = connection.responseCode
                    inputStream?.let { result.body = drainStream(it) }
                } catch (t: Throwable) {
                    when (t) {
                        is InterruptedIOException, is SSLException -> {
                            Log.d("ISHttpService", "Failed post to ${reqConfig.url} exception: ${t.message}")
                            throw t
                        }
                        is IOException -> {
                            AdLogging.logger.report(t)
                            if (connection == null) {
                                throw t
                            }
                            // An empty header map means no response came back, so the failure
                            // becomes an AdException rather than a status.
                            if (connection.headerFields.isEmpty()) {
                                throw AdException("Missing Headers", t)
                            }
                            result.statusCode = connection.responseCode
                            // A status below 400 means the IOException was not an HTTP error
                            // reply, so it is thrown again.
                            if (result.statusCode < 400) {
                                throw t
                            }
                            Log.d("ISHttpService", "Failed post to ${reqConfig.url} StatusCode: ${result.statusCode}")
                        }
                        else -> {
                            throw t
                        }
                    }
                } finally {
                    inputStream?.close()
                    connection?.disconnect()
                }
                return result
            }
            throw InvalidParameterException("not valid params")
        }

        // True only when both the stored app key and the response text are non-empty; userId is
        // not checked.
        @JvmStatic
        fun hasCachedSettings(context: Context): Boolean {
            val settings = loadCachedSettings(context)
            return settings.cachedAppKey.isNotEmpty() && settings.cachedSettings.isNotEmpty()
        }

        // Reads the mobile network code the same way as getMcc: a null context gives -1, and the
        // platform reports 0 when no code is known.
        @JvmStatic
        fun getMnc(context: Context?): Int {
            return try {
                context?.resources?.configuration?.mnc ?: -1
            } catch (e: java.lang.Exception) {
                AdLogging.logger.report(e)
                LogTag.INTERNAL.logWarning(e.toString())
                -1
            }
        }

        // Reads last_response from the private preferences, tries to decrypt it with the key from
        // KeyProvider, and otherwise uses it only if it already parses as JSON. A missing, empty
        // or unusable value leaves jsonStr empty, and JSONObject("") throws JSONException, which
        // is caught to give an empty object. optString then returns "" for each field.
        @JvmStatic
        fun loadCachedSettings(context: Context): CachedResponse {
            val json = try {
                FeatureFlags.enabled
                val preferences =
                        context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE)
                val rawStored = preferences.getString("last_response", "")
                var jsonStr = ""

                if (!rawStored.isNullOrEmpty()) {
                    var decrypted = false
                    // Stored blob may be encrypted; fall back to plain JSON if it cannot be decrypted.
                    try {
                        val plain = IntegrationHelper.decryptString(KeyProvider.instance.key, rawStored)
                        // An empty decryption result counts as failure too, so the raw value is
                        // then checked as plain JSON.
                        if (plain.isNotEmpty()) {
                            jsonStr = plain
                            decrypted = true
                        }
                    } catch (e: Exception) {
                    }
                    if (!decrypted) {
                        try {
                            // This parse only checks the text; a value that neither decrypts nor
                            // parses leaves jsonStr empty.
                            JSONObject(rawStored)
                            jsonStr = rawStored
                        } catch (e: JSONException) {
                        }
                    }
                }
                JSONObject(jsonStr)
            } catch (e: JSONException) {
                JSONObject()
            }

            return CachedResponse().apply {
                cachedAppKey = json.optString("appKey")
                cachedUserId = json.optString("userId")
                cachedSettings = json.optString("response")
            }
        }

    }
}
