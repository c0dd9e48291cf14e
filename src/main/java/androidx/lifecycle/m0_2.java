/*
 * Keeps one process-wide owner, built when the class loads, whose constructor already moves its
 * registry to CREATED; the nested Registry wraps a LifecycleRegistry so a() adds observers and e()
 * pushes events.
 */
package androidx.lifecycle;

/**
 * The lifecycle of the whole process: b counts started and c resumed activities, d and e record a
 * pause and a stop already sent; g carries the events to the observers.
 */
public final class m0_2 implements LifecycleOwner {
    public static final m0_2 j = new m0_2();

    public int b;
    public int c;
    /**
     * Both start true: at creation a pause and a stop count as already sent.
     */
    public boolean d = true;
    public boolean e = true;
    public final Registry g = new Registry(this);

    private m0_2() {
        g.e(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        return g.registry;
    }

    public static final class Registry {
        final LifecycleRegistry registry;

        Registry(LifecycleOwner owner) {
            registry = new LifecycleRegistry(owner);
        }

        public void a(LifecycleObserver observer) {
            registry.addObserver(observer);
        }

        public void e(Lifecycle.Event event) {
            registry.handleLifecycleEvent(event);
        }
    }
}
