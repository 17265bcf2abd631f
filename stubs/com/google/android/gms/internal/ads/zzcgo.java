// Stand-in for the outside ads future: zza completes it with the response.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzcgo extends CompletableFuture {
    public void zza(Object response) {
        complete(response);
    }
}
