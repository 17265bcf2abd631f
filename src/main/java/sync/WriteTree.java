package sync;

import java.util.ArrayList;
import java.util.List;

/**
 * The user writes that the server has not acknowledged yet.
 */
public class WriteTree {
    public CompoundWrite visibleWrites = CompoundWrite.EMPTY;

    public List allWrites = new ArrayList();
}
