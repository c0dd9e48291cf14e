/*
 * Holds an untyped tag and target, which run reads when it is called.
 */
package ads.core;

import m6.Wrapper;

/**
 * Holds a tag and a target. Made with an owner and a created wrapper, it stands for that wrapper;
 * made with kind 23 and a timeout callback, running it tells the callback the timeout passed.
 */
public final class TaggedHolder implements Wrapper, Runnable {
    public final Object tag;
    public final Object target;

    public TaggedHolder(Object tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
        // Only an Integer tag equal to 23 does anything; any other tag makes run a no-op. For that
        // tag, a target that is not a TimeoutCallback throws ClassCastException.
        if (tag instanceof Integer && (Integer) tag == 23) {
            ((TimeoutCallback) target).onTimeout();
        }
    }
}
