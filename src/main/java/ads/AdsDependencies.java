/*
 * Immutable bundle of five collaborators, set once by the constructor and exposed as public final
 * fields. Go by the field types, since the field names don't describe them.
 */
package ads;

import app.ads3.AdEventSink;
import ads4.ContextProvider;
import ads.internal.FocusRepository;
import repository.ReportRepository;
import ads.internal.SessionRepository;

public final class AdsDependencies {
    public final ReportRepository reporter;
    public final AdEventSink session;
    public final SessionRepository loader;
    public final FocusRepository store;
    public final ContextProvider tracker;

    /**
     * Parameter order differs from field order: callers pass loader, tracker, store, session,
     * reporter, in that order.
     */
    public AdsDependencies(SessionRepository loader, ContextProvider tracker, FocusRepository store, AdEventSink session, ReportRepository reporter) {
        this.loader = loader;
        this.tracker = tracker;
        this.store = store;
        this.session = session;
        this.reporter = reporter;
    }
}
