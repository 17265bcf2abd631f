package sync;

import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import operation.Operation;

import persistence.PersistenceManager;

/**
 * Applies operations to the views of the tree: the queries that persistence holds active.
 */
public class SyncTree {
    public final PersistenceManager persistence;

    public final WriteTree pendingWrites = new WriteTree();

    public final Map queryForTag = new HashMap();

    public SyncTree(PersistenceManager persistence) {
        this.persistence = persistence;
    }

    /**
     * One event per active query at or below the operation's path.
     */
    public static List applyOperation(SyncTree syncTree, Operation operation) {
        List events = new ArrayList();
        for (Object query : syncTree.persistence.activeQueries) {
            if (operation.path.contains(((QuerySpec) query).path)) {
                events.add(query);
            }
        }
        return events;
    }

    /**
     * The operation's path is relative to querySpec, so it reaches that query alone.
     */
    public static List applyTaggedOperation(SyncTree syncTree, QuerySpec querySpec, Operation operation) {
        if (!syncTree.persistence.activeQueries.contains(querySpec)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(querySpec);
    }
}
