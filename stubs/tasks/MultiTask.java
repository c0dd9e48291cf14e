// Stand-in for an ad network adapter's task by kind; kind 23 loads a native ad, which the unbundled network answers with no fill.
package tasks;

import ads.core.AdLoadListener;
import formats.AdFormatType;

public final class MultiTask implements Runnable {
    private final Object owner;
    private final Object listener;
    private final Object extras;
    private final boolean flag;
    private final int kind;

    public MultiTask(Object owner, Object listener, Object extras, boolean flag, int kind) {
        this.owner = owner;
        this.listener = listener;
        this.extras = extras;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23 && listener instanceof AdLoadListener) {
            ((AdLoadListener) listener).reportLoadFailure(AdFormatType.NATIVE_AD, null, null);
        }
    }
}
