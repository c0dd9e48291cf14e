/*
 * An exception that carries two ints beside its cause; its message is the cause's message, or null
 * when there is no cause.
 */
package c2;

/**
 * A player error: its type (2 unexpected), cause and error code (1003 timeout).
 */
public final class l_2 extends Exception {

    public final int type;

    public final int errorCode;

    public l_2(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
