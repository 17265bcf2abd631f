// Stand-in for the outside library's QuerySpec: a path and the query's parameters.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

import java.util.Collections;
import java.util.Map;

public class QuerySpec {
    public final Path path;

    public final Map b;

    public QuerySpec(Path path, Map b) {
        this.path = path;
        this.b = b;
    }

    /** The default query at a path. */
    public static QuerySpec a(Path path) {
        return new QuerySpec(path, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && ((QuerySpec) o).path.equals(path) && ((QuerySpec) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + b.hashCode();
    }
}
