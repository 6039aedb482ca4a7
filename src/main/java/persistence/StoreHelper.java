package persistence;

/**
 * Opens the event store's database.
 */
public interface StoreHelper {
}
