package operation;

import com.google.firebase.database.core.Path;

/**
 * Tells that the server has sent all data for a listen at a path.
 */
public class ListenComplete extends Operation {
    public final OperationSource source;

    public ListenComplete(OperationSource source, Path path) {
        super(path);
        this.source = source;
    }
}
