/*
 * An immutable pair of an int kind and a boolean flag, both fixed at construction.
 */
package ads.core;

/** The network init API of one kind, with the flag it was made with. */
public final class NetworkInitApi {
    public final int kind;
    public final boolean flag;

    public NetworkInitApi(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
