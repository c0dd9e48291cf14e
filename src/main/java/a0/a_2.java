/*
 * Joins two strings end to end; a null argument appears as "null".
 */
package a0;

public final class a_2 {
    private a_2() {
    }

    public static String o(String a, String b) {
        return a + b;
    }
}
