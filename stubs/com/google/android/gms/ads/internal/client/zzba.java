// Stand-in for the outside ads flag reader: zzd gives a flag's value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbix;

public class zzba {
    private static final zzba instance = new zzba();

    public static zzba zzc() {
        return instance;
    }

    public Object zzd(zzbix flag) {
        return flag.zza;
    }
}
