/*
 * Abstract AdTypeChecker subtype whose subclasses store and return a single result object.
 */
package support;

import compat.AdTypeChecker;

public abstract class AbstractResultHolder extends AdTypeChecker {
    public abstract void setResult(Object result);

    public abstract Object getResult();
}
