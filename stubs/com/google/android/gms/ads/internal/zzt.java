// Stand-in for the outside ads registry: one shared instance holding a zzs and a zzg.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzs;

public class zzt {
    private static final zzt instance = new zzt();

    private final zzs util = new zzs();

    private final zzg store = new zzg();

    public static zzs zzc() {
        return instance.util;
    }

    public static zzt zzh() {
        return instance;
    }

    public zzg zzp() {
        return store;
    }
}
