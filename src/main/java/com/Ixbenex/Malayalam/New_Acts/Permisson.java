/*
 * Activity that obtains the RECORD_AUDIO permission and then closes itself. If the permission is
 * already granted, it sets PermisisonConstant.Permissioin and finishes at once. Otherwise it
 * either shows an alert, when the stored ALLOWED preference is true, or asks the system. A grant
 * re-runs the check, which finishes the activity. A denial shows the alert, whose Allow button
 * re-runs the check and whose Don't Allow button sets PermisisonConstant.dontallow and finishes.
 */
package com.Ixbenex.Malayalam.New_Acts;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Ixbenex.Malayalam.R;

public class Permisson extends Activity {

    /**
     * Name of the private preferences file that getFromPref reads; this class only reads it.
     */
    public static final String PERMISSION_PREF = "camera_pref";
    public static final String ALLOW_KEY = "ALLOWED";
    /**
     * The RECORD_AUDIO request code. It just has to match the case in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 100;


    RelativeLayout main_layout;
    ImageView test;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.permission_activity );
        mypermissions();

        main_layout = findViewById( R.id.main_layout );

        main_layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        } );


    }




    /**
     * The granted path also clears dontallow before closing the activity.
     */
    private void mypermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            marshmallow_permission_RECORD_AUDIO();
        } else {

            PermisisonConstant.Permissioin = true;
            PermisisonConstant.dontallow = false;

            finish();

        }
    }


    //for marshmallow, need to ask at runtime
    private void marshmallow_permission_RECORD_AUDIO() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // When PERMISSION_PREF holds ALLOW_KEY as true, the alert is shown instead of a
            // system request.
            if (Permisson.getFromPref(this, ALLOW_KEY)) {

                showSettingsAlert( getResources().getString( R.string.audio_permission_dialoug_message ),false );
                // The flag is cleared while the alert waits for the user's answer.
                PermisisonConstant.Permissioin = false;


            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {

                // Either answer of shouldShowRequestPermissionRationale leads to the same request
                // with code 100, and the result arrives in onRequestPermissionsResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            MY_PERMISSIONS_REQUEST_RECORD_AUDIO);

                } else {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                }
            }
        }
    }

    /**
     * Returns false when the preferences file or the key is absent.
     */
    public static Boolean getFromPref(Context context, String key) {
        SharedPreferences myPrefs = context.getSharedPreferences(Permisson.PERMISSION_PREF,
                Context.MODE_PRIVATE);
        return myPrefs.getBoolean(key, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    PermisisonConstant.Permissioin = true;
                    // The re-check now sees the permission granted, so the activity finishes.
                    mypermissions();

                } else {
                    PermisisonConstant.Permissioin = false;
                    // After a denial the alert offers a retry or a refusal.
                    showSettingsAlert( getResources().getString( R.string.audio_permission_dialoug_message ),false );
                }
                return;

        }
    }


    /**
     * Function to show settings alert dialog
     */
    private void showSettingsAlert(String msg,Boolean dismess) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        // Not cancelable, so Back or an outside tap cannot dismiss it; the user must press one of
        // the two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Don't Allow",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermisisonConstant.dontallow = true;
                            finish();


                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes on the tap, then the check runs again. It may show this
                    // alert again, ask the system, or finish if the permission is now granted.
                    mypermissions();

                }
            });

            // Showing Alert Message
            alertDialog.show();

    }

}
