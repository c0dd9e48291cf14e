/*
 * Continuation-passing download contract taking target file, URL, name, optional timeout, attempt
 * count and scope.
 */
package app.lifecycle2;

import coroutines.Continuation2;
import java.io.File;
import scopes.AdScope;

public interface FileDownloader {
    Object download(File file, String url, String name, Integer timeout, int attempts, AdScope scope, Continuation2 continuation);
}
