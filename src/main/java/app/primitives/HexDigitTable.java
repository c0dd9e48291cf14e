package app.primitives;

import java.util.Arrays;

public abstract class HexDigitTable {

    // Maps ASCII '0'-'9', 'A'-'Z' and 'a'-'z' to digit values 0-35; every other character maps to -1
    public static final byte[] hexValues;

    static {
        // Indexed by ASCII code, so characters at or above 128 fall outside the table.
        byte[] bytes = new byte[128];
        Arrays.fill(bytes, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bytes[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            byte b0 = (byte) (i2 + 10);
            bytes[i2 + 65] = b0;
            bytes[i2 + 97] = b0;
        }
        hexValues = bytes;
    }
}
