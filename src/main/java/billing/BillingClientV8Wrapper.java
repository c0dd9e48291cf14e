/*
 * Bundles classes and methods found by reflection with the client object they act on. All of them
 * are final and fixed at construction. Nothing here invokes them, so a missing entry only shows up
 * where a caller uses it. The fields cover a client, its listener type, a parameters type with its
 * builder, and the methods that make, configure, build and query.
 */
package billing;

import java.lang.reflect.Method;

/**
 * Reaches a version 8 billing client through reflection, with its purchase query parameters.
 */
public class BillingClientV8Wrapper {
    public final Class<?> clientClass;
    public final Class<?> listenerClass;
    public final Class<?> paramsClass;
    public final Class<?> paramsBuilderClass;
    public final Method newBuilderMethod;
    public final Method setProductTypeMethod;
    public final Method buildMethod;
    public final Method queryPurchasesMethod;
    /**
     * The object the stored query method is invoked on; the other fields describe its API.
     */
    public final Object billingClient;

    public BillingClientV8Wrapper(Class<?> clientClass, Class<?> listenerClass, Class<?> paramsClass, Class<?> paramsBuilderClass, Method newBuilderMethod, Method setProductTypeMethod, Method buildMethod, Method queryPurchasesMethod, Object billingClient) {
        this.clientClass = clientClass;
        this.listenerClass = listenerClass;
        this.paramsClass = paramsClass;
        this.paramsBuilderClass = paramsBuilderClass;
        this.newBuilderMethod = newBuilderMethod;
        this.setProductTypeMethod = setProductTypeMethod;
        this.buildMethod = buildMethod;
        this.queryPurchasesMethod = queryPurchasesMethod;
        this.billingClient = billingClient;
    }
}
