// Stand-in for the outside ads signal source: a view's size as JSON, with the query for clicks.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.view.View;

import org.json.JSONObject;

public class TaggingLibraryJsInterface {
    private final View view;

    public TaggingLibraryJsInterface(View view) {
        this.view = view;
    }

    public String getViewSignals() {
        return "{\"width\":" + view.getWidth() + ",\"height\":" + view.getHeight() + "}";
    }

    public String getClickSignals(String query) {
        String signals = getViewSignals();
        return signals.substring(0, signals.length() - 1) + ",\"query\":" + JSONObject.quote(query) + "}";
    }
}
