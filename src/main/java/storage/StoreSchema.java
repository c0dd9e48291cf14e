package storage;

/** Schema of the event database. */
public final class StoreSchema {
}
