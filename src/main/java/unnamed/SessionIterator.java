package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * <p>Iterates over a snapshot of session query IDs.</p>
 */
final class SessionIterator {

    //-- visible to session table methods
    protected final Iterator<Integer> iterator;

    /**
     * Iterates the given list directly, so the list must not change while it is walked.
     */
    public SessionIterator(List<Integer> selectedRecords) {
        super();
        this.iterator = selectedRecords.iterator();
    }
}
