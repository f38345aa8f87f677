/*
 * Builds one Model_Apps row per drawable in THEME_IMAGES, ticking only the index equal to the
 * stored theme_pref (0 when unset), and shows them in a vertical RecyclerView through
 * Adapter_apps, which also gets that index. The picturePathPref file is opened into a static field
 * before the adapter is created.
 */
package com.Ixbenex.Malayalam;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Ixbenex.Malayalam.Adapter.Adapter_apps;
import com.Ixbenex.Malayalam.Model.Model_Apps;

import java.util.ArrayList;

/**
 * Lists the keyboard themes, 0 to 15, with the stored theme_pref row ticked. The image of the
 * chosen theme is kept under "picturePath" in picturePathPref, where the keyboard reads it.
 */
public class ThemeActivty extends AppCompatActivity {

    /**
     * Package-private so Qwerttyboard_st and the tests open the same file by name.
     */
    static final String PICTURE_PATH_PREFS = "picturePathPref";

    public static SharedPreferences picturePathPref;

    /**
     * Index i is theme number i; sixteen entries match the 0 to 15 range of Qwerttyboard_st.theme.
     */
    private static final int[] THEME_IMAGES = {
            R.drawable.theme0, R.drawable.theme1, R.drawable.theme2, R.drawable.theme3,
            R.drawable.theme4, R.drawable.theme5, R.drawable.theme6, R.drawable.theme7,
            R.drawable.theme8, R.drawable.theme9, R.drawable.theme10, R.drawable.theme11,
            R.drawable.theme12, R.drawable.theme13, R.drawable.theme14, R.drawable.theme15};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        picturePathPref = getSharedPreferences(PICTURE_PATH_PREFS, MODE_PRIVATE);
        int theme = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt(getResources().getString(R.string.theme_pref), 0);

        ArrayList<Model_Apps> themes = new ArrayList<>();
        for (int i = 0; i < THEME_IMAGES.length; i++) {
            // A stored theme outside 0 to 15 leaves every row unticked.
            themes.add(new Model_Apps(THEME_IMAGES[i], i == theme));
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Adapter_apps(this, themes, this, theme));
    }
}
