package storage;

/** Stands in for datatransport's SQLiteEventStore transaction: work run on the open database. */
public final class Transaction {
    public interface Block {
        Object execute(Object database);
    }
}
