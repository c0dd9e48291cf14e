/*
 * Acts as the body of a dynamic proxy. Every call on the proxy that is not an Object method
 * becomes one PurchasesResult, which goes to the callback.
 */
package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Kind 3 answers a purchases response listener: the purchases list it is given goes to the
 * callback in args, with the product type in args.
 */
public final class BillingInvocationHandler implements InvocationHandler {
    public final Object wrapper;
    public final Object[] args;
    public final int kind;

    public BillingInvocationHandler(Object wrapper, Object[] args, int kind) {
        this.wrapper = wrapper;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] callArgs) {
        // Object methods are answered here, so the proxy can be compared, hashed and printed
        // without reaching the callback; equals is identity.
        if (method.getDeclaringClass() == Object.class) {
            return "equals".equals(method.getName()) ? proxy == callArgs[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "BillingInvocationHandler";
        }
        // args[0] must be a ProductType and args[1] a PurchasesCallback, or the casts throw.
        PurchasesResult result = new PurchasesResult((ProductType) args[0]);
        if (callArgs != null) {
            for (Object arg : callArgs) {
                // Every List among the call's arguments is added, so two lists merge into one
                // result; with no list the result stays empty.
                if (arg instanceof List) {
                    result.purchases.addAll((List<?>) arg);
                }
            }
        }
        ((PurchasesCallback) args[1]).onResult(result);
        return null;
    }
}
