/*
 * Wraps one file download and turns its outcome into a Result passed to onFinish. The public
 * constructors pick the mode. Type 0 is used for a PrimarySource: its file gets the fixed name
 * abTestMap.json and is parsed as JSON on success. Type 1 is used for an AlternateSource: its
 * downloaded FileRequest is handed back unchanged. onError and onSuccess are the listener
 * callbacks that end the task.
 */
package ads.core

import alternatesource.AlternateSource
import primarysource.PrimarySource
import kotlin.jvm.functions.Function1
import ads.network.InitError
import storage.FileUtils
import org.json.JSONObject

class DownloadTask private constructor(
    val type: Int,
    val source: ContentSource,
    val downloadManager: EventForwarder,
    val onFinish: Function1<Any?, Unit>,
    val destinationFile: FileRequest
) : ResultListener2 {

    constructor(
        fileUrl: AlternateSource,
        destinationPath: String,
        downloadManager: EventForwarder,
        onFinish: Function1<Any?, Unit>
    ) : this(1, fileUrl, downloadManager, onFinish, FileRequest(destinationPath))

    constructor(
        fileUrl: PrimarySource,
        destinationPath: String,
        downloadManager: EventForwarder,
        onFinish: Function1<Any?, Unit>
    ) : this(0, fileUrl, downloadManager, onFinish, FileRequest(destinationPath, "abTestMap.json"))

    override fun onError(file: FileRequest, error: InitError) {
        when (type) {
            0 -> onFinish.invoke(Result.failure<Any?>(Exception("Unable to download abTestMap.json: ${error.message}")))
            else -> onFinish.invoke(Result.failure<Any?>(Exception("Unable to download mobileController.html: ${error.message}")))
        }
    }

    override fun onSuccess(file: FileRequest) {
        when (type) {
            0 -> {
                // In type 0, a finished file with any other name reaches no branch, so onFinish is
                // not invoked at all.
                if (file.name == "abTestMap.json") {
                    try {
                        onFinish.invoke(Result.success(JSONObject(FileUtils.readText(file))))
                    } catch (error: Exception) {
                        AdLogging.logger.logException(error)
                        onFinish.invoke(Result.failure<Any?>(error))
                    }
                }
            }
            else -> {
                onFinish.invoke(Result.success<Any?>(file))
            }
        }
    }

}
