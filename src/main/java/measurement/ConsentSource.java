/*
 * Each source keeps a fixed one-character code. The codes are not consecutive, so they are not
 * derived from the ordinal.
 */
package measurement;

/** Where a consent value came from, with its one-character code. */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
