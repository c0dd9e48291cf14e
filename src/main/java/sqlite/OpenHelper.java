package sqlite;

/** An open helper made by an OpenHelperFactory for a database configuration. */
public interface OpenHelper {
}
