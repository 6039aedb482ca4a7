package entries;

/**
 * A stored entry that can be scheduled.
 */
public interface Entry {
}
