package adsapi;

/** An ad load error: code, message and the domain that raised it. */
public final class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The same error in the form the listener interface takes. */
    public Object toInternal() {
        return new AdError(code, message, domain);
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
