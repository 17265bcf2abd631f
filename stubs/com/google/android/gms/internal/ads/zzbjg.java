// Stand-in for the outside ads flags: the text zoom flag, off at start.
package com.google.android.gms.internal.ads;

public class zzbjg {
    public static final zzbix zzbB = new zzbix(Boolean.FALSE);
}
