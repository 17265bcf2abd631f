// Stand-in for an outside ads class that the code only reads: empty.
package com.google.android.gms.internal.ads;

public class zzgbp {
}
