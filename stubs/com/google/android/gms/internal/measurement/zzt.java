// Stand-in for the outside library's measurement object: keeps the config it is made from.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzt {
    public final Bundle a;

    public zzt(Bundle config) {
        this.a = config;
    }
}
