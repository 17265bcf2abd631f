// Stand-in for the outside ads configuration state: keeps a copy of the current Configuration.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.res.Configuration;

public class zzd {
    public static Configuration zzb;

    public static void zza(Context context) {
        zzb = new Configuration(context.getResources().getConfiguration());
    }
}
