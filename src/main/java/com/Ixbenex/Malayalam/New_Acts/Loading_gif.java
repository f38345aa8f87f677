/*
 * Splash screen that plays a GIF and then opens the system input-method picker. Each time its
 * window regains focus, it waits 500 ms and checks whether Qwerttyboard_st is the default input
 * method. If it is, it opens MainActivity_New and finishes; otherwise it stays on screen.
 */
package com.Ixbenex.Malayalam.New_Acts;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Ixbenex.Malayalam.R;
import com.bumptech.glide.Glide;

public class Loading_gif extends Activity {


    RelativeLayout main_layout;
    ImageView gif_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_loading_gif );
        // Any failure while making the window background transparent is ignored, and the screen
        // still loads.
        try {getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );} catch (Exception ignored) {}
        gif_image = findViewById(R.id.imagetest);
        Glide.with(getApplicationContext()).load(R.raw.malayalam).into(gif_image);

        // After 2660 ms the picker is shown, unless the main screen has opened already. This
        // activity stays, so the focus check below runs when the picker closes.
        new Handler().postDelayed( new Runnable() {//use handler to run a timer
            @Override
            public void run() {
                // isFinishing becomes true after finish() below. For example, if the keyboard is
                // already the default, the 500 ms check at launch ends this activity before 2660
                // ms, so no picker appears.
                if (!isFinishing()) startIntent();
            }
        }, 2660 );

        main_layout = findViewById( R.id.main_layout );

        // An empty listener makes the root layout consume taps without doing anything.
        main_layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        } );
    }
    private void startIntent(){
        InputMethodManager imm= (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.showInputMethodPicker();


    }


    @Override
    public void onBackPressed() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs when focus returns, for example when the input-method picker closes, and also on
        // the first focus at launch.
        if (hasFocus) {

            new Handler().postDelayed( new Runnable() {//use handler to run a timer
                @Override
                public void run() {

                    String defaultInputMethod = Settings.Secure.getString(Loading_gif.this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                    ComponentName defaultInputMethodComponentName = ComponentName.unflattenFromString(defaultInputMethod);
                    ComponentName thisInputMethod = new ComponentName(Loading_gif.this.getApplicationContext(), "com.Ixbenex.Malayalam.Qwerttyboard_st");

                    if (defaultInputMethodComponentName.equals(thisInputMethod)) {
                        startActivity( new Intent(Loading_gif.this.getApplicationContext(), MainActivity_New.class) );
                        finish();


                    }




                }
            }, 500 );


            }
        }

}
