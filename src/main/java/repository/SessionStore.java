/*
 * Read-only view of the session: callers can get the InitConfig but not set it.
 */
package repository;

import model.InitConfig;

public interface SessionStore {
    InitConfig getInitConfig();
}
