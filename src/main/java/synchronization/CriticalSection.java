package synchronization;

/**
 * Work that runs inside one database transaction and answers its result.
 */
public interface CriticalSection {
    Object execute();
}
