package sync;

/**
 * A set of writes merged into one.
 */
public final class CompoundWrite {
    public static final CompoundWrite EMPTY = new CompoundWrite();

    private CompoundWrite() {
    }
}
