/*
 * Lets the user choose English or Malayalam on a startup screen. Each choice restyles the two
 * option rows, stores a boolean under the language_en key in the default preferences and switches
 * the locale of this activity's Resources. onResume re-applies the stored choice, and Done opens
 * MainActivity_New and closes this screen. In the stored flag, false stands for English and true
 * for Malayalam.
 */
package com.Ixbenex.Malayalam.New_Acts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Malayalam.R;

import java.util.Locale;

public class Language_selecter extends AppCompatActivity {

    LinearLayout eng_radio,mal_radio,lang;
    TextView mal_text,eng_text;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ImageView radio_eng,radio_mal;
    RelativeLayout main_layout;
    Context context;
    Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_loadg_gif_en );

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences( Language_selecter.this );
        editor = sharedPreferences.edit();
        lang = findViewById( R.id.lang );
        context = this;

        eng_radio = findViewById( R.id.eng_radio );
        radio_eng = findViewById( R.id.eng_check );
        radio_mal = findViewById( R.id.far_check );

        mal_radio = findViewById( R.id.far_radio );
        mal_text = findViewById( R.id.far_text );
        eng_text = findViewById( R.id.eng_text );

        lang = findViewById( R.id.lang );

        // Writes back the current value, defaulting to false, so the key exists afterwards; on a
        // first run this stores English.
        editor.putBoolean( getResources().getString( R.string.language_en ),
                sharedPreferences.getBoolean( getResources().getString( R.string.language_en ),false ));
        // commit writes synchronously, so the value is on disk before onResume reads it.
        editor.commit();
        done = findViewById( R.id.done );

        done.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Language_selecter.this,MainActivity_New.class);
                startActivity( i );
                finish();

            }
        } );

         mal_radio.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              select_mal();
            }
        } );

        eng_radio.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             select_eng();
            }
        } );

    }

    /**
     * True only when the default input method setting names Qwerttyboard_st in this package.
     */
    public boolean isInputMethodEnabled() {
        ComponentName thisInputMethod = new ComponentName(this, "com.Ixbenex.Malayalam.Qwerttyboard_st");
        String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

        ComponentName defaultInputMethodComponentName = ComponentName.unflattenFromString(defaultInputMethod);

        return thisInputMethod.equals(defaultInputMethodComponentName);
    }

    private void select_eng(){
        mal_radio.setBackground( getResources().getDrawable( R.drawable.unselected_bg ) );
        mal_text.setTextColor( getResources().getColor( R.color.White ) );
        eng_text.setTextColor( getResources().getColor( R.color.colorPrimary ) );
        radio_mal.setImageResource( R.drawable.unselected  );

        eng_radio.setBackground( getResources().getDrawable( R.drawable.selected_bg ) );
        radio_eng.setImageResource( R.mipmap.tick_ic );

        // False is the English value, which onResume reads back.
        editor.putBoolean( getResources().getString( R.string.language_en ), false);
        editor.commit();

        setLocale( "en" );
    }

    private void select_mal(){
        mal_radio.setBackground( getResources().getDrawable( R.drawable.selected_bg ) );
        eng_text.setTextColor( getResources().getColor( R.color.White ) );
        mal_text.setTextColor( getResources().getColor( R.color.colorPrimary ) );
        radio_mal.setImageResource( R.mipmap.tick_ic  );

        eng_radio.setBackground( getResources().getDrawable( R.drawable.unselected_bg ) );
        radio_eng.setImageResource( R.drawable.unselected );

        // True is the Malayalam value, which onResume reads back.
        editor.putBoolean( getResources().getString( R.string.language_en ), true);
        editor.commit();

        setLocale( "ml" );
    }

    /**
     * Changes the configuration of this activity's Resources object; text already set on views
     * keeps its old language until loaded again.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }


    /**
     * With an empty body, Back does not close this screen; Done is the way forward.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();

            // A missing or false flag selects English, and true selects Malayalam.
            if (!sharedPreferences.getBoolean( getResources().getString( R.string.language_en ), false )) {
                select_eng();
            } else {
                select_mal();
            }

    }
}
