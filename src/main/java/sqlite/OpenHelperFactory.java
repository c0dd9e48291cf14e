/*
 * Implementations build an OpenHelper from a dr0 configuration.
 */
package sqlite;

import com.google.android.gms.internal.ads.dr0;

/** Makes an open helper from a configuration. */
public interface OpenHelperFactory {
    OpenHelper create(dr0 configuration);
}
