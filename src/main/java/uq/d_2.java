/*
 * Returns the full printStackTrace output of a throwable, causes included, as a String by printing
 * it into an in-memory writer.
 */
package uq;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class d_2 {
    private d_2() {
    }

    /** The stack trace of a throwable as text. */
    public static String b(Throwable th) {
        StringWriter out = new StringWriter();
        th.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
