// Stand-in for the outside library's Path: a path of child names, split on '/'.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public class Path {
    public static final Path d = new Path("");

    private final List names = new ArrayList();

    public Path(String path) {
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
    }

    /** True when other's names start with this path's names. */
    public boolean contains(Path other) {
        return other.names.size() >= names.size() && other.names.subList(0, names.size()).equals(names);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).names.equals(names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", names);
    }
}
