package l7;

/** A store that keeps event tables. */
public interface EventStoreContract {
}
