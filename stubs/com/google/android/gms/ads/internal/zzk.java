// Stand-in for the outside ads helper: zzb gives the context's package name.
package com.google.android.gms.ads.internal;

import android.content.Context;

public class zzk {
    public String zzb(Context context, Object unused) {
        return context.getPackageName();
    }
}
