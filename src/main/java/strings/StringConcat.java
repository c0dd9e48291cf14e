package strings;

public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // The text comes first: (3, "failed with ") gives "failed with 3".
    public static String concatIntString(int value, String text) {
        return text + value;
    }

    // The prefix comes first: (15, "XIC") gives "XIC15".
    public static String join(long value, String prefix) {
        return prefix + value;
    }
}
