/*
 * Calls zzt.zzh().zzp().zzy(false) only when the first string is a map key and the second is in
 * the Set mapped to it; with {a=[x]}, (a,x) makes the call while (a,y) and (b,x) return early.
 */
package app.util;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;
import java.util.Set;

public final class PrefKeyWatcher implements zzbx {
    public final Map valuesByKey;

    public PrefKeyWatcher(Map map) {
        this.valuesByKey = map;
    }

    @Override 
    public final void zza(SharedPreferences sharedPreferences, String str, String str2) {
        if (!valuesByKey.containsKey(str)) {
            return;
        }
        if (!((Set) valuesByKey.get(str)).contains(str2)) {
            return;
        }
        zzt.zzh().zzp().zzy(false);
    }
}
