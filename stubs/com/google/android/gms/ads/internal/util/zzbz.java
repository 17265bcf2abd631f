// Stand-in for the outside ads holder of preference change listeners.
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;

public class zzbz {
    public final ArrayList b = new ArrayList();
}
