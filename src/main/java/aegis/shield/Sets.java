package aegis.shield;

import java.util.Collections;
import java.util.Set;

/** Set helper: an unmodifiable view of a set. */
public final class Sets {
    private Sets() {
    }

    /**
     * Returns a read-only view, not a copy; later changes to the given set still show through it.
     */
    public static <T> Set<T> unmodifiable(Set<T> set) {
        return Collections.unmodifiableSet(set);
    }
}
