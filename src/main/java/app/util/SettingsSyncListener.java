/*
 * Whenever any shared preference changes, whichever key it was, recomputes zzac.zzb for the stored
 * context and preference key and stores the result through the owner's set call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzs;

public final class SettingsSyncListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzs owner;
    
    public final Context context;
    
    public final String prefKey;

    public SettingsSyncListener(zzs backref, Context context, String prefKey) {
        this.owner = backref;
        this.context = context;
        this.prefKey = prefKey;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        owner.c.set(zzac.zzb(context, prefKey));
    }
}
