// Stand-in for the outside ads settings reader: the value under a key in the default preferences.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class zzac {
    public static Object zzb(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
    }
}
