/*
 * Pairs a Source, which loads all stored entries, with a Scheduler, which takes an entry and an
 * attempt count; both are fixed at construction.
 */
package address;

import entries.Entry;

/**
 * Schedules every stored entry again when run (MultiCallbackHandler action 6).
 */
public final class CitySelectListener {
    public final Source source;
    public final Scheduler scheduler;

    public CitySelectListener(Source source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    public interface Source {
        Iterable<Entry> loadAll();
    }

    public interface Scheduler {
        void schedule(Entry entry, int attempt);
    }
}
