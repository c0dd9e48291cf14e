package inject;

/** A provider that makes a new instance on each get. */
public interface Factory extends Provider {
}
