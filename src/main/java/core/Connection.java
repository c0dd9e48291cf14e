package core;

/** An open link that a sink may be told of. */
public interface Connection {
}
