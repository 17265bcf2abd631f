// Stand-in for the outside ads state store: the recorded cutout string and a flag.
package com.google.android.gms.ads.internal.util;

public class zzg {
    public String zza;

    public boolean zzb = true;

    public String zzu() {
        return zza;
    }

    public void zzv(String cutout) {
        zza = cutout;
    }

    public void zzy(boolean flag) {
        zzb = flag;
    }
}
