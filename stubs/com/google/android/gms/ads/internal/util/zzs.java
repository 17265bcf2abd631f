// Stand-in for the outside ads util: zzT gives a uri's query parameters as a Map.
package com.google.android.gms.ads.internal.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class zzs {
    public final AtomicReference c = new AtomicReference();

    public static Object zzT(Uri uri) {
        Map params = new HashMap();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
