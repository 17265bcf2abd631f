// Stand-in for the outside ads client util: keeps the responses it is given and counts zzg calls.
package com.google.android.gms.ads.internal.util.client;

import java.util.ArrayList;
import java.util.List;

public class zzl {
    public static int zzb;

    public final List zza = new ArrayList();

    public void zze(String response) {
        zza.add(response);
    }

    public static void zzg() {
        zzb++;
    }
}
