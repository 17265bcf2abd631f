package operation;

import com.google.firebase.database.core.Path;

import tree.ImmutableTree;

/**
 * Acknowledges the user writes under affectedTree, or reverts them.
 */
public class AckUserWrite extends Operation {
    public final ImmutableTree affectedTree;

    public final boolean revert;

    public AckUserWrite(Path path, ImmutableTree affectedTree, boolean revert) {
        super(path);
        this.affectedTree = affectedTree;
        this.revert = revert;
    }
}
