/*
 * Robolectric tests for TypingActivity's buttons and for how it reacts to the Malayalam-messages
 * setting. reset() clears Settings_Act.set, a static flag that would otherwise carry over between
 * tests. The first test covers hiding and showing the keyboard, copy with and without text, clear
 * and back; the second changes the setting while typing is paused and checks that resuming
 * restarts the screen with the Malayalam message strings.
 */
package com.Ixbenex.Malayalam.New_Acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Switch;

import com.Ixbenex.Malayalam.R;
import com.Ixbenex.Malayalam.Settings_Act;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    @Before
    public void reset() {
        Settings_Act.set = false;
    }

    @Test
    public void buttonsClearCopyAndMoveTheKeyboard() {
        TypingActivity typing = Robolectric.buildActivity(TypingActivity.class).setup().get();
        InputMethodManager imm = (InputMethodManager) typing.getSystemService(Context.INPUT_METHOD_SERVICE);

        // down hides and up shows the soft keyboard, as the shadow InputMethodManager reports.
        typing.findViewById(R.id.down).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        typing.findViewById(R.id.up).performClick();
        assertTrue(shadowOf(imm).isSoftInputVisible());

        typing.findViewById(R.id.copy).performClick();
        // With empty text, copy shows the tytpe message rather than copied.
        assertEquals(typing.getString(R.string.tytpe), ShadowToast.getTextOfLatestToast());

        typing.typing_tv.setText("അമ്മ");
        typing.findViewById(R.id.copy).performClick();
        assertEquals(typing.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) typing.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("അമ്മ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        typing.findViewById(R.id.cross).performClick();
        assertEquals("", typing.typing_tv.getText().toString());

        // Back finishes the screen and hides the keyboard.
        typing.onBackPressed();
        assertTrue(typing.isFinishing());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void settingChangedWhileAwayRestartsTypingWithMalayalamMessages() {
        // Paused, so the later resume() runs the flag check as if returning from settings.
        ActivityController<TypingActivity> typing = Robolectric.buildActivity(TypingActivity.class).setup().pause();

        Settings_Act settings = Robolectric.buildActivity(Settings_Act.class).setup().get();
        Switch malayalam = settings.findViewById(R.id.malayalam_messages);
        assertFalse(malayalam.isChecked());
        // The click toggles the Switch, whose listener stores true and raises Settings_Act.set.
        malayalam.performClick();

        typing.resume();
        // Resume sees set, finishes, starts a new TypingActivity and clears the flag.
        assertTrue(typing.get().isFinishing());
        Intent restart = shadowOf(typing.get()).getNextStartedActivity();
        assertEquals(TypingActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(Settings_Act.set);

        // The restarted screen reads the stored setting and uses the _fa strings for both copy
        // messages.
        TypingActivity restarted = Robolectric.buildActivity(TypingActivity.class, restart).setup().get();
        restarted.findViewById(R.id.copy).performClick();
        assertEquals(restarted.getString(R.string.tytpe_fa), ShadowToast.getTextOfLatestToast());
        restarted.typing_tv.setText("x");
        restarted.findViewById(R.id.copy).performClick();
        assertEquals(restarted.getString(R.string.copied_fa), ShadowToast.getTextOfLatestToast());
        // The choice was saved: a new Settings_Act shows the switch checked.
        assertTrue(Robolectric.buildActivity(Settings_Act.class).setup().get()
                .<Switch>findViewById(R.id.malayalam_messages).isChecked());
    }
}
