// Stand-in for the outside library's precondition check: refuses a null or empty string.
package com.google.android.gms.common.internal;

public class p0_2 {
    public static String i(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }
}
