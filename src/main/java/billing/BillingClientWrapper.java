/*
 * Bundles one client object with its listener class and one query method, all final and set once
 * in the constructor; it makes no calls itself.
 */
package billing;

import java.lang.reflect.Method;

/**
 * Reaches a billing client through reflection, so no billing class is named at build time.
 */
public class BillingClientWrapper {
    public final Class<?> clientClass;
    public final Class<?> listenerClass;
    public final Method queryMethod;
    public final Object billingClient;

    public BillingClientWrapper(Class<?> clientClass, Class<?> listenerClass, Method queryMethod, Object billingClient) {
        this.clientClass = clientClass;
        this.listenerClass = listenerClass;
        this.queryMethod = queryMethod;
        this.billingClient = billingClient;
    }
}
