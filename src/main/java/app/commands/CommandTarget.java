/*
 * Two methods; callers pass SQL together with its array of bind arguments.
 */
package app.commands;

/**
 * Runs SQL statements with bind arguments.
 */
public interface CommandTarget {
    void execute(String sql, Object[] bindArgs);

    void update(String sql, Object[] bindArgs);
}
