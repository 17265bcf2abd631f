package operation;

/**
 * Where an operation comes from: its kind, the query's parameters and whether it is tagged.
 */
public class OperationSource {
    public static final OperationSource UNTAGGED = new OperationSource(2, null, false);

    public final int source;

    public final Object queryParams;

    public final boolean tagged;

    public OperationSource(int source, Object queryParams, boolean tagged) {
        this.source = source;
        this.queryParams = queryParams;
        this.tagged = tagged;
    }
}
