/*
 * Robolectric tests that type into the entry screen's edt_mobile field and click its result
 * button. They check either the toast that is shown or the Intent that is started. They also open
 * Mapnew from such an Intent.
 */
package com.calsavia.mobilenumbertrackeronmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivtyTest {

    /**
     * JUnit creates a new instance for each test, so every test starts on a freshly set-up
     * activity.
     */
    MainActivty main = Robolectric.setupActivity(MainActivty.class);

    /**
     * Returns the next activity started by the click, or null when none is, as for a short or
     * unknown number.
     */
    Intent track(String number) {
        ((EditText) main.findViewById(R.id.edt_mobile)).setText(number);
        main.findViewById(R.id.result).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void checksTheNumberAndTakesOneFromANotification() {
        assertNull(track("98100"));
        assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());

        // A new activity is built here because fromnoti is read at startup. The +91 prefix is gone
        // by the time it reaches the field.
        main = Robolectric.buildActivity(MainActivty.class,
                new Intent().putExtra("fromnoti", "+919810012345")).setup().get();
        assertEquals("9810012345", ((EditText) main.findViewById(R.id.edt_mobile)).getText().toString());
    }

    @Test
    public void mapsAKnownNumberAndToastsAnUnknownOne() {
        Intent intent = track("9845998877");
        assertEquals("Karnataka, Airtel, GSM", intent.getStringExtra("content"));
        assertEquals("12.97", intent.getStringExtra("lati"));
        assertEquals("77.59", intent.getStringExtra("loni"));
        assertEquals("India", intent.getStringExtra("From"));
        assertEquals("Bengaluru", intent.getStringExtra("tocity"));

        assertNull(track("1234567890"));
        assertEquals("Number not there in database", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapnewShowsTheNumbersPlace() {
        // Passing tracking's own Intent ties this check to the extras MainActivty really sends.
        Mapnew map = Robolectric.buildActivity(Mapnew.class, track("9810012345")).setup().get();
        assertEquals("Delhi, Airtel, GSM", map.getTitle());
        assertEquals("https://maps.google.com/maps?q=28.61,77.21(New%20Delhi%2C%20India)",
                shadowOf(map.map).getLastLoadedUrl());
    }
}
