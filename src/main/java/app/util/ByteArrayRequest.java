/*
 * A request built from a method, URL, body and headers fixed at construction; each delivered
 * String response goes first to the listener and then to the superclass handling.
 */
package app.util;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.internal.ads.zzauv;

import java.util.Collections;
import java.util.Map;

import network.RequestErrorListener;

public final class ByteArrayRequest extends zzauv {
    public final zzl listener;
    public final Map headers;
    public final byte body[];

    public ByteArrayRequest(zzbl queue, int method, String url, ResponseHandler handler, RequestErrorListener errLis, byte body[], Map headers, zzl listener) {
        super(method, url, handler, errLis);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public final void zzs(Object obj) {
        // The object must be a String; anything else throws ClassCastException.
        zzz((String) obj);
    }

    @Override
    public final Map zzm() {
        // A null header map is reported as an empty map, so callers never receive null here.
        if (headers == null)
            return Collections.emptyMap();
        
        else return headers;
    }
    
    @Override
    public final byte[] zzn() {
        if (body == null)
            return null;
        else
        return body;

    }

    @Override
    public final void zzz(String response) {
        listener.zze(response);
        super.zzz(response);
    }
}
