/*
 * Reads a 10-digit number from a text field, which can be prefilled from an intent extra, and
 * matches its leading digits against comma-separated rows in the series string-array resource. On
 * a match it opens Mapnew with the location text, place name and coordinates; otherwise it shows a
 * toast. A banner ad is loaded in onCreate and paused, resumed and destroyed along with the
 * activity's own lifecycle.
 */
package com.calsavia.mobilenumbertrackeronmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivty extends Activity {

    ImageView result;
    EditText mobile_field;
    TextView tv_state, tv_provider, tv_service;
    String from;
    TextView txtLocation;
    String locdata, locplace;
    /**
     * Static, so the coordinates persist across instances and change only when comparestates finds
     * a match.
     */
    public static String lati, longi;
    private String newValue;
    AdRequest adRequest;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // Look up the AdView as a resource and load a request.
        mAdView = findViewById(R.id.ad_view);

        adRequest = new AdRequest.Builder()

                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("DF2FD498EBE0FE44EDE7EA5C0897CC97")
                .addTestDevice("")
                .addTestDevice("").build();
        mAdView.loadAd(adRequest);

        txtLocation = findViewById(R.id.txt_mobile);
        txtLocation.setVisibility(View.INVISIBLE);
        tv_state = findViewById(R.id.txt_state);
        tv_state.setVisibility(View.INVISIBLE);
        tv_provider = findViewById(R.id.txt_provider);
        tv_provider.setVisibility(View.INVISIBLE);
        tv_service = findViewById(R.id.txt_service);
        tv_service.setVisibility(View.INVISIBLE);
        mobile_field = findViewById(R.id.edt_mobile);
        result = findViewById(R.id.result);

        // A number passed in from a notification carries a 3-character prefix.
        from = getIntent().getStringExtra("fromnoti");
        // Drops the first three characters and puts the rest in the field; a 13-character extra
        // leaves 10 characters.
        if (from != null && from.length() != 0) {
            from = from.substring(3, from.length());

            mobile_field.setText(from);

        }

        result.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                newValue = mobile_field.getText().toString().trim();


                // trim removes surrounding spaces first; the number must then be exactly 10
                // characters, all digits, so "98765 43210" or a 9-digit entry gets the toast
                // below.
                if (newValue.matches("[0-9]+") && newValue.length() == 10) {
                    String validNumber;
                    if (newValue.contains("+")) {
                        validNumber = newValue.substring(3, newValue.length());
                        Log.d(getClass().getName(), "num==========  " + newValue);
                    } else {
                        validNumber = newValue;
                    }

                    comparestates(validNumber);
                    // comparestates resets locdata to null on every call, so a match from an
                    // earlier click cannot open the map for a number that has none.
                    if (locdata != null) {

                        Intent intent = new Intent(MainActivty.this,
                                Mapnew.class);
                        intent.putExtra("content", locdata);
                        // The longitude goes under the key "loni" and the latitude under "lati".
                        intent.putExtra("loni", longi);
                        intent.putExtra("lati", lati);
                        intent.putExtra("From", "India");
                        intent.putExtra("tocity", locplace);
                        startActivity(intent);

                    } else {
                        Toast.makeText(MainActivty.this,
                                "Number not there in database", Toast.LENGTH_SHORT)
                                .show();
                    }

                } else {
                    Toast.makeText(MainActivty.this,
                            "Please Enter 10 digit number", Toast.LENGTH_SHORT)
                            .show();
                }

            }

        });


    }

    /** Looks the number's series up; locdata stays null when it is not in the database */
    void comparestates(String number) {
        // Every row is checked with no early exit, so the last row whose prefix matches wins: for
        // 9876543210, rows starting "98" and then "9876" both match and the "9876" row's values
        // remain. Columns 1 to 3 form the shown text, 4 is the place name, and 5 and 6 are the
        // latitude and longitude.
        locdata = null;
        for (String row : getResources().getStringArray(R.array.series)) {
            String[] cols = row.split(",");
            if (number.startsWith(cols[0])) {
                locdata = cols[1] + ", " + cols[2] + ", " + cols[3];
                locplace = cols[4];
                lati = cols[5];
                longi = cols[6];
            }
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // mAdView is null if the layout has no view with id ad_view; the ad is paused before the
        // superclass call.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only after the superclass has resumed the activity.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
