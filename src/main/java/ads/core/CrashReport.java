/*
 * Holds one crash record and writes it as a row of the REPORTS table, inside a transaction on a
 * database opened through the reports helper.
 */
package ads.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.context.ContextProvider;

public final class CrashReport
{

    public String crashDate;
    public String stackTrace;
    public String crashType;

    /**
     * The arguments arrive as stack trace, date, type, which is not the field order, so s1 goes to
     * crashDate and s goes to stackTrace.
     */
    public CrashReport(String s, String s1, String s2)
    {
        crashDate = s1;
        stackTrace = s;
        crashType = s2;
    }

    public CrashReport()
    {
    }

    public final void saveToDatabase()
    {
        ReportsDatabaseHelper reportsdatabasehelper = new ReportsDatabaseHelper(((ContextProvider) AdLogging.logger.contextSource).getApplicationContext());
        SQLiteDatabase sqlitedatabase = null;
        try
        {
            sqlitedatabase = AdEventHandler.getDatabase(true, reportsdatabasehelper);
            sqlitedatabase.beginTransaction();
            ContentValues contentvalues = new ContentValues();
            String s = stackTrace;
            String s1 = crashDate;
            String s2 = crashType;
            contentvalues.put("stack_trace", s);
            contentvalues.put("crash_date", s1);
            contentvalues.put("crashType", s2);
            sqlitedatabase.insert("REPORTS", null, contentvalues);
            sqlitedatabase.setTransactionSuccessful();
        }
        catch(Throwable throwable)
        {
            // The transaction ends without being marked successful, so the insert is rolled back.
            // If opening the database failed, there is nothing to close and the error is rethrown
            // as it is.
            if(sqlitedatabase != null)
            {
                sqlitedatabase.endTransaction();
                sqlitedatabase.close();
            }
            throw throwable;
        }
        // This is reached only on success, so ending after setTransactionSuccessful commits the
        // row before the database is closed.
        sqlitedatabase.endTransaction();
        sqlitedatabase.close();
    }
}
