package request;

/** Told when a requested resource is ready or failed. */
public interface ResourceCallback {
}
