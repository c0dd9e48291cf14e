/*
 * Picks the Data Matrix encodation mode for the rest of a message by estimating each of the six
 * modes' cost in codewords. countSupported calls lookAhead, then checks that the next few
 * characters really fit when X12 or EDIFACT would carry on. lookAhead adds fractional costs per
 * character into counts, and findMinimums rounds them up. The results are compared after each
 * character from the fourth on, or once at the message end.
 */
package encoding;

import java.util.Arrays;

/** Chooses the Data Matrix encodation scheme for the rest of a message. */
public final class CodecUtils {
    private static final int ASCII = 0;
    private static final int C40 = 1;
    private static final int TEXT = 2;
    private static final int X12 = 3;
    private static final int EDIFACT = 4;
    private static final int BASE256 = 5;

    private CodecUtils() {
    }

    public static void unsupported(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    /** The scheme (0 ASCII to 5 Base 256) that suits the message from start on, given the current one. */
    public static int countSupported(CharSequence msg, int start, int current) {
        int next = lookAhead(msg, start, current);
        // Staying in X12 also needs the next three characters (fewer near the end) to be native
        // X12. One miss, such as a lowercase letter, drops to ASCII, and EDIFACT below does the
        // same with four.
        if (current == X12 && next == X12) {
            int end = Math.min(start + 3, msg.length());
            for (int i = start; i < end; i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return ASCII;
                }
            }
        } else if (current == EDIFACT && next == EDIFACT) {
            int end = Math.min(start + 4, msg.length());
            for (int i = start; i < end; i++) {
                if (!isNativeEdifact(msg.charAt(i))) {
                    return ASCII;
                }
            }
        }
        return next;
    }

    private static int lookAhead(CharSequence msg, int start, int current) {
        if (start >= msg.length()) {
            return current;
        }
        float[] counts;
        // Starting costs: the current mode is free. From ASCII every other mode starts at 1, Base
        // 256 at 1.25. From any other mode ASCII starts at 1 and the rest at 2, Base 256 at 2.25.
        if (current == ASCII) {
            counts = new float[] {0, 1, 1, 1, 1, 1.25f};
        } else {
            counts = new float[] {1, 2, 2, 2, 2, 2.25f};
            counts[current] = 0;
        }
        int processed = 0;
        byte[] mins = new byte[6];
        int[] ints = new int[6];
        while (true) {
            // At the message end, ASCII wins any tie for the lowest rounded cost. Otherwise a sole
            // lowest mode wins, and a tie among other modes goes to C40.
            if (start + processed == msg.length()) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(ints, 0);
                int min = findMinimums(counts, ints, mins);
                int minCount = 0;
                for (byte m : mins) {
                    minCount += m;
                }
                if (ints[ASCII] == min) {
                    return ASCII;
                }
                if (minCount == 1) {
                    if (mins[BASE256] > 0) {
                        return BASE256;
                    }
                    if (mins[EDIFACT] > 0) {
                        return EDIFACT;
                    }
                    if (mins[TEXT] > 0) {
                        return TEXT;
                    }
                    if (mins[X12] > 0) {
                        return X12;
                    }
                }
                return C40;
            }
            char c = msg.charAt(start + processed);
            processed++;
            boolean extended = c >= 128 && c <= 255;
            // Digits add half a codeword. Any other character first rounds a pending half up, then
            // adds 1, or 2 for 128 to 255. Example from ASCII: '12A' gives 0.5, 1, then 2.
            if (c >= '0' && c <= '9') {
                counts[ASCII] += 0.5f;
            } else {
                counts[ASCII] = (float) Math.ceil(counts[ASCII]) + (extended ? 2 : 1);
            }
            // Native characters cost 2/3 in C40, TEXT and X12 and 3/4 in EDIFACT, others more, and
            // bytes 128 to 255 the most; Base 256 is always 1.
            counts[C40] += isNativeC40(c) ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            counts[TEXT] += isNativeText(c) ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            counts[X12] += isNativeX12(c) ? 2f / 3 : extended ? 13f / 3 : 10f / 3;
            counts[EDIFACT] += isNativeEdifact(c) ? 3f / 4 : extended ? 17f / 4 : 13f / 4;
            counts[BASE256]++;
            // From the fourth character on, a mode returns as soon as it clearly wins. ASCII must
            // be strictly lowest. Base 256 must be below ASCII or more than one below the rest.
            // Each other mode must beat every rival by more than one.
            if (processed >= 4) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(ints, 0);
                findMinimums(counts, ints, mins);
                if (ints[ASCII] < min(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])) {
                    return ASCII;
                }
                if (ints[BASE256] < ints[ASCII] || ints[BASE256] + 1 < min(ints[C40], ints[TEXT], ints[X12], ints[EDIFACT])) {
                    return BASE256;
                }
                if (ints[EDIFACT] + 1 < min(ints[BASE256], ints[C40], ints[TEXT], ints[X12], ints[ASCII])) {
                    return EDIFACT;
                }
                if (ints[TEXT] + 1 < min(ints[BASE256], ints[C40], ints[EDIFACT], ints[X12], ints[ASCII])) {
                    return TEXT;
                }
                if (ints[X12] + 1 < min(ints[BASE256], ints[C40], ints[EDIFACT], ints[TEXT], ints[ASCII])) {
                    return X12;
                }
                // C40's test leaves X12 out: C40 wins when also below X12, a tie with X12 is
                // settled by the text ahead, and if X12 is lower, reading goes on.
                if (ints[C40] + 1 < min(ints[ASCII], ints[BASE256], ints[EDIFACT], ints[TEXT])) {
                    if (ints[C40] < ints[X12]) {
                        return C40;
                    }
                    if (ints[C40] == ints[X12]) {
                        // The scan starts at start + processed + 1. An X12-only character (\r, *
                        // or >) picks X12, while one X12 cannot encode, or the end, picks C40.
                        for (int p = start + processed + 1; p < msg.length(); p++) {
                            char tc = msg.charAt(p);
                            if (tc == '\r' || tc == '*' || tc == '>') {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /**
     * Rounds each cost up into ints, returns the lowest and marks in mins every mode at it,
     * clearing mins when a lower value appears. Example: counts {2.5, 2.1, 3, 4, 4, 4} give ints
     * {3, 3, 3, 4, 4, 4} and mins {1, 1, 1, 0, 0, 0}.
     */
    private static int findMinimums(float[] counts, int[] ints, byte[] mins) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            int current = ints[i] = (int) Math.ceil(counts[i]);
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    private static int min(int first, int... rest) {
        int min = first;
        for (int value : rest) {
            min = Math.min(min, value);
        }
        return min;
    }

    private static boolean isNativeC40(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isNativeText(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
    }

    private static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || isNativeC40(c);
    }

    private static boolean isNativeEdifact(char c) {
        return c >= ' ' && c <= '^';
    }
}
