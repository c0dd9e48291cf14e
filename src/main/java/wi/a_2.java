/*
 * d joins three strings in order. A null argument appears as the text "null".
 */
package wi;

public final class a_2 {
    private a_2() {
    }

    public static String d(String a, String b, String c) {
        return a + b + c;
    }
}
