package sqlite;

/** An open helper for one database, as an open-helper factory makes it. */
public interface OpenHelper {
}
