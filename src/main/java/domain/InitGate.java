/*
 * Character.isDigit also accepts digits from other scripts, and null or empty ids are refused; for
 * example, 12a fails at index 2.
 */
package domain;

/** Lets an initialization start only for a game id made of digits. */
public final class InitGate {
    public boolean allows(String gameId) {
        if (gameId == null || gameId.isEmpty()) {
            return false;
        }
        for (int i = 0; i < gameId.length(); i++) {
            if (!Character.isDigit(gameId.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
