// Stand-in for Guava's obfuscated r_2: a sequenced task's run state, starting at NOT_RUN.
package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class r_2 extends AtomicReference<q_2> {
    public r_2() {
        super(q_2.NOT_RUN);
    }
}
