// Stand-in for Guava's obfuscated q_2: the run state of a sequenced task.
package com.google.common.util.concurrent;

public enum q_2 {
    NOT_RUN,
    CANCELLED,
    STARTED
}
