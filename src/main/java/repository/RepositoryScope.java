/*
 * Carries a ServiceRepository and a Context together in final fields, so code handed one object
 * reaches both.
 */
package repository;

import android.content.Context;

import service.ServiceRepository;

/** A service repository bound to the application context. */
public final class RepositoryScope {
    public final ServiceRepository repository;
    public final Context context;

    public RepositoryScope(ServiceRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }
}
