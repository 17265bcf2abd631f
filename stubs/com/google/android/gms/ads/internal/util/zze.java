// Stand-in for the outside ads logger: writes the message at DEBUG.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
