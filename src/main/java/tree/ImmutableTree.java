package tree;

/**
 * A tree node holding one value.
 */
public class ImmutableTree {
    public final Object value;

    public ImmutableTree(Object value) {
        this.value = value;
    }
}
