// Stand-in for the outside ads request queue: empty.
package com.google.android.gms.ads.internal.util;

public class zzbl {
}
