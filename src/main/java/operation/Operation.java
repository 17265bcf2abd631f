package operation;

import com.google.firebase.database.core.Path;

/**
 * An operation that the sync tree applies at a path.
 */
public abstract class Operation {
    public final Path path;

    public Operation(Path path) {
        this.path = path;
    }
}
