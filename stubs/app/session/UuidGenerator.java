// Stand-in for Firebase Sessions' UUID generator: a new random UUID per call.
package app.session;

import java.util.UUID;

public class UuidGenerator {
    public UUID next() {
        return UUID.randomUUID();
    }
}
