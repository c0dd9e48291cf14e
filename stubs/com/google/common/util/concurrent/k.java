// Stand-in for Guava's obfuscated k: an async callable (AsyncCallable under another name).
package com.google.common.util.concurrent;

public interface k<V> {
    ListenableFuture<V> call() throws Exception;
}
