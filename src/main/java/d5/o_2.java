/*
 * Constants only. b is a fixed-size list from Arrays.asList, so add or remove throws
 * UnsupportedOperationException.
 */
package d5;

import java.util.Arrays;
import java.util.List;

/**
 * Where the work database lives: its log tag and the suffixes of the files that SQLite keeps
 * beside the database file.
 */
public final class o_2 {
    public static final String a = "WrkDbPathHelper";
    public static final List<String> b = Arrays.asList("-journal", "-shm", "-wal");

    private o_2() {
    }
}
