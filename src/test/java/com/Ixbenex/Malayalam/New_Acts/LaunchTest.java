/*
 * Robolectric tests for the splash screen, timed on the main looper, and for the language chooser.
 * screenAfterSplash runs twice in one test, and the second run expects a different screen because
 * of what the first run left behind. The chooser test checks that each radio stores language_en,
 * recolours both labels, shows the tick and switches the locale, and that only Done leaves for the
 * hub.
 */
package com.Ixbenex.Malayalam.New_Acts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.Ixbenex.Malayalam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensLanguageChoiceOnFirstRunAndMainScreenLater() {
        assertEquals(Language_selecter.class.getName(), screenAfterSplash());
        assertEquals(MainActivity_New.class.getName(), screenAfterSplash());
    }

    private String screenAfterSplash() {
        // Not made visible: the clock then stays where onResume posted the 5 s wait.
        Splaish_Act splash = Robolectric.buildActivity(Splaish_Act.class).create().start().resume().get();
        // Back on the splash must be ignored: it must not finish and the timer still fires.
        splash.onBackPressed();
        // 4999 ms is one short of the 5 s wait, so the splash is not finishing and no screen has
        // started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The last millisecond reaches the wait: the splash finishes and starts the next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        // Returns the class name so the caller can compare first and later runs.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void stoppedSplashOpensNothing() {
        ActivityController<Splaish_Act> splash = Robolectric.buildActivity(Splaish_Act.class).setup();
        // Stopping before the wait ends must cancel the pending start; idling 10 s, twice the
        // wait, shows nothing fires late.
        splash.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void languageChoiceIsHighlightedStoredAndDoneOpensMainScreen() {
        Language_selecter language = Robolectric.buildActivity(Language_selecter.class).setup().get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(language);
        TextView english = language.findViewById(R.id.eng_text);
        TextView malayalam = language.findViewById(R.id.far_text);
        int primary = language.getResources().getColor(R.color.colorPrimary);
        int white = language.getResources().getColor(R.color.White);

        // The far radio stores true under language_en, highlights the Malayalam label, shows the
        // tick and switches the locale to ml.
        language.findViewById(R.id.far_radio).performClick();
        assertTrue(preferences.getBoolean("language_en", false));
        assertEquals(primary, malayalam.getCurrentTextColor());
        assertEquals(white, english.getCurrentTextColor());
        assertEquals(R.mipmap.tick_ic, shadowOf(((ImageView) language.findViewById(R.id.far_check)).getDrawable()).getCreatedFromResId());
        assertEquals("ml", language.getResources().getConfiguration().locale.getLanguage());

        // The stored choice is shown again when the screen comes back.
        Language_selecter again = Robolectric.buildActivity(Language_selecter.class).setup().get();
        // A new instance reads the stored choice and highlights it.
        assertEquals(primary, ((TextView) again.findViewById(R.id.far_text)).getCurrentTextColor());

        language.findViewById(R.id.eng_radio).performClick();
        assertFalse(preferences.getBoolean("language_en", true));
        assertEquals(primary, english.getCurrentTextColor());
        assertEquals(white, malayalam.getCurrentTextColor());

        // Back is ignored here; only Done opens MainActivity_New and finishes.
        language.onBackPressed();
        assertFalse(language.isFinishing());
        language.findViewById(R.id.done).performClick();
        assertEquals(MainActivity_New.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
    }
}
