/*
 * Holds the state of a suspended QueueFetcher.fetchAll call between resumptions, extending the
 * base continuation with its completion.
 */
package app.fetch;

import java.util.Iterator;
import java.util.Map;

import zq.c_2;

public final class FetchContinuation extends c_2 {

    public final QueueFetcher owner;
    public QueueEntry currentItem;
    public Object lastResult;
    public Map cache;
    public Map buffer;
    public Iterator pendingIterator;
    public int stateBits;
    public Object result;

    public FetchContinuation(QueueFetcher owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        // Stores the resume value and sets the top bit of stateBits, then re-enters owner.fetchAll
        // with this same object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetchAll(this);
    }
}
