package app.ads3

import android.net.Uri

internal class FileExtensionExtractor(
    private val _removeUrlQuery: EventRecord
) {
    /**
     * Extracts the file extension from a URL.
     *
     * Clears any query parameters from the URI, isolates the part after the last slash,
     * and returns its trailing substring after the final dot.
     *
     * @param url The source URL or file path string to parse.
     * @return The extension substring, or null if the last part has no dot
     * or nothing follows the final dot.
     */
    fun getFileExtension(url: String): String? {
        // Strip query parameters
        val cleanUrl = Uri.parse(url).buildUpon().clearQuery().build().toString()
        return cleanUrl
            .substringAfterLast('/')
            .takeIf { filename ->
                filename.contains('.')
            }
            ?.substringAfterLast('.')
            ?.takeIf { extension -> extension.isNotEmpty() }
    }
}
