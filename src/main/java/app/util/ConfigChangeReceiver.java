/*
 * On every broadcast, whatever the intent, runs two static calls, passing the receiving context to
 * the second.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzd;

public final class ConfigChangeReceiver extends LocalReceiver {
    @Override 
    public final void onReceive(Context context, Intent intent) {
        zzl.zzg();
        zzd.zza(context);
    }
}
