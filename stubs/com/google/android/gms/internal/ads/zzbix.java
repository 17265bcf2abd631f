// Stand-in for the outside ads flag: holds its value.
package com.google.android.gms.internal.ads;

public class zzbix {
    public Object zza;

    public zzbix(Object value) {
        this.zza = value;
    }
}
