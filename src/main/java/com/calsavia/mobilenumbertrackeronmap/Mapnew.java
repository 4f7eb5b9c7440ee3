/*
 * Shows where a tracked number is: the caller's extras supply the title and coordinates, and a
 * full-screen WebView with JavaScript enabled loads a Google Maps query for them.
 */
package com.calsavia.mobilenumbertrackeronmap;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class Mapnew extends Activity {

    WebView map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras, or getExtras gives null and this line throws.
        setTitle(extras.getString("content"));

        map = new WebView(this);
        map.getSettings().setJavaScriptEnabled(true);
        setContentView(map);
        // Only the label is encoded, so 28.61, 77.21, New Delhi and India give
        // q=28.61,77.21(New%20Delhi%2C%20India).
        map.loadUrl("https://maps.google.com/maps?q=" + extras.getString("lati") + ","
                + extras.getString("loni") + "(" + Uri.encode(extras.getString("tocity") + ", "
                + extras.getString("From")) + ")");
    }
}
