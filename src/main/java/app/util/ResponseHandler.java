/*
 * Adds no members; joins zzcgo with zzatx for ByteArrayRequest's handler parameter.
 */
package app.util;

import com.google.android.gms.internal.ads.zzatx;
import com.google.android.gms.internal.ads.zzcgo;

public final class ResponseHandler extends zzcgo implements zzatx {
    
}
