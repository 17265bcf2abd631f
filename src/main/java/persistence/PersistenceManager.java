/*
 * Keeps pending user writes and the sets of active and complete query specs in memory. The sync
 * tree reads activeQueries to decide which queries an operation reaches.
 */
package persistence;

import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracked user writes and query states, kept in memory.
 */
public class PersistenceManager {
    public final List userWrites = new ArrayList();

    public final Set activeQueries = new HashSet();

    public final Set completeQueries = new HashSet();

    /**
     * Clears only userWrites. The active and complete query sets keep their entries.
     */
    public void removeAllUserWrites() {
        userWrites.clear();
    }

    public void setQueryActive(QuerySpec querySpec) {
        activeQueries.add(querySpec);
    }

    public void setQueryComplete(QuerySpec querySpec) {
        completeQueries.add(querySpec);
    }
}
