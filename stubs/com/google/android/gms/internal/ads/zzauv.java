// Stand-in for the outside ads request: keeps its parts and hands a response to its listener.
package com.google.android.gms.internal.ads;

import java.util.Map;

import network.RequestErrorListener;

public abstract class zzauv {
    public final int method;

    public final String url;

    public final zzatx responseListener;

    public final RequestErrorListener errorListener;

    public zzauv(int method, String url, zzatx listener, RequestErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.responseListener = listener;
        this.errorListener = errorListener;
    }

    public abstract void zzs(Object response);

    public abstract Map zzm();

    public abstract byte[] zzn();

    public void zzz(String response) {
        responseListener.zza(response);
    }
}
