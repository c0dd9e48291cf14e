package datastore;

/** Where fetched settings are kept. */
public interface SettingsStore {
}
