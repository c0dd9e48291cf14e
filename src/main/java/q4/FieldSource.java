/*
 * Two calls: getName for the text, and writeFields to bind values into the statement it is given.
 */
package q4;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A query: its SQL and the arguments it binds into a statement.
 */
public interface FieldSource {

    String getName();

    void writeFields(SupportSQLiteProgram statement);
}
