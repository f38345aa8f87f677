/*
 * Drives the theme-picking screen under Robolectric, where the list shows 16 theme rows, each with
 * an image and a checkbox. The test waits until every row's image has loaded as a bitmap. It then
 * clicks images and checks that the chosen index is saved to both the default and the app's own
 * preferences, that a toast appears, and that exactly one checkbox is checked. It also checks that
 * clicking a checkbox alone changes nothing, and that a new activity restores the saved tick.
 */
package com.Ixbenex.Malayalam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Ixbenex.Malayalam.Utils.My_Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ThemeTest {

    @Test
    public void tappingAThemeImageStoresItAndMovesTheTick() throws InterruptedException {
        ThemeActivty themes = Robolectric.buildActivity(ThemeActivty.class).setup().get();
        RecyclerView list = themes.findViewById(R.id.recycler_view);
        assertEquals(16, list.getAdapter().getItemCount());
        // Images arrive asynchronously: each round sleeps so background work can progress, then
        // runs queued main-looper tasks, giving up after 250 rounds.
        for (int wait = 0; wait < 250 && !allImagesShown(list); wait++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(allImagesShown(list));
        // Before any click, the first theme is ticked.
        assertTicked(list, 0);

        row(list, 3).findViewById(R.id.iv_image).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(themes);
        SharedPreferences own = themes.getSharedPreferences(My_Shared.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals(3, defaults.getInt("theme_pref", -1));
        assertEquals(3, own.getInt("theme_pref", -1));
        assertTrue(own.getBoolean("theme_selected_pref", false));
        // Row 3 maps to the drawable theme3, stored through the activity's static preferences
        // field.
        assertEquals(R.drawable.theme3, ThemeActivty.picturePathPref.getInt("picturePath", 0));
        assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast().trim());
        assertTicked(list, 3);

        row(list, 6).findViewById(R.id.iv_image).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTicked(list, 6);

        // Clicking row 2's checkbox directly must leave both the tick and the stored index at 6.
        row(list, 2).findViewById(R.id.chekboz).performClick();
        assertTicked(list, 6);
        assertEquals(6, defaults.getInt("theme_pref", -1));

        // A fresh activity must read the stored index back and tick row 6.
        ThemeActivty reopened = Robolectric.buildActivity(ThemeActivty.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTicked(reopened.findViewById(R.id.recycler_view), 6);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean allImagesShown(RecyclerView list) {
        for (int i = 0; i < 16; i++) {
            if (!(row(list, i).<ImageView>findViewById(R.id.iv_image).getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return true;
    }

    private static void assertTicked(RecyclerView list, int ticked) {
        for (int i = 0; i < 16; i++) {
            // Each row must be checked only when it is the expected one; the message names the
            // failing row.
            assertEquals("row " + i, i == ticked, row(list, i).<CheckBox>findViewById(R.id.chekboz).isChecked());
        }
    }
}
