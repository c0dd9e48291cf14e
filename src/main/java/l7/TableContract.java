/*
 * Gives a table's name and the SQL statement that creates it.
 */
package l7;

/** Schema of one event table. */
public interface TableContract {
    String getTableName();

    String getCreateSql();
}
