/*
 * Pairs one event table with the contract that gives its name and create statement.
 */
package l7;

/** One table of an event store, described by its contract. */
public final class EventTable {
    public final TableContract contract;

    public EventTable(TableContract contract) {
        this.contract = contract;
    }
}
