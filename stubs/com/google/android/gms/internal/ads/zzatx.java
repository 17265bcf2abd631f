// Stand-in for the outside ads response listener interface.
package com.google.android.gms.internal.ads;

public interface zzatx {
    void zza(Object response);
}
