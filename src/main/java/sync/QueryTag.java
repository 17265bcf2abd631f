package sync;

/**
 * The tag the server gives a tagged query.
 */
public final class QueryTag {
    public final long tagNumber;

    public QueryTag(long tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryTag && ((QueryTag) o).tagNumber == tagNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tagNumber);
    }
}
