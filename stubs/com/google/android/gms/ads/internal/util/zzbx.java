// Stand-in for the outside ads preference change listener interface.
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;

public interface zzbx {
    void zza(SharedPreferences sharedPreferences, String key, String changedKey);
}
