/*
 * The body of a proxy: every call that is not an Object method runs then and returns null,
 * whatever method or arguments arrive.
 */
package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Answers the billing library's product details listener: once any call comes, the follow-up runs.
 */
public final class ProductDetailsHandler implements InvocationHandler {
    public final BillingClientWrapper wrapper;
    public final ProductType type;
    public final Runnable then;

    public ProductDetailsHandler(BillingClientWrapper wrapper, ProductType type, Runnable then) {
        this.wrapper = wrapper;
        this.type = type;
        this.then = then;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // equals, hashCode and toString are answered here, so the proxy behaves as an ordinary
        // object; only the same proxy counts as equal.
        if (method.getDeclaringClass() == Object.class) {
            return "equals".equals(method.getName()) ? proxy == args[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "ProductDetailsHandler";
        }
        then.run();
        return null;
    }
}
