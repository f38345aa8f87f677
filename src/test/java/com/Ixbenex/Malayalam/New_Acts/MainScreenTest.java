/*
 * Robolectric tests for the hub, the microphone permission screen and the keyboard-enabling
 * screen. PickerShadow records calls to the input method picker, and reset() clears it along with
 * PermisisonConstant's static flags before each test. The default input method is switched through
 * Settings.Secure to play the user's choice in the picker, and the main looper clock is stepped to
 * exact delays.
 */
package com.Ixbenex.Malayalam.New_Acts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.Ixbenex.Malayalam.R;
import com.Ixbenex.Malayalam.Settings_Act;
import com.Ixbenex.Malayalam.ThemeActivty;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainScreenTest.PickerShadow.class)
public class MainScreenTest {

    /**
     * Stored in package/.Class form; with this value as default,
     * Language_selecter.isInputMethodEnabled() reports true.
     */
    private static final String THIS_KEYBOARD = "com.Ixbenex.Malayalam/.Qwerttyboard_st";

    /** Android's input method picker, which Robolectric leaves out: records that it was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so tests can read it without the shadow instance; cleared in reset().
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    @Before
    public void reset() {
        // Cleared so a flag set by one test cannot leak into the next.
        PermisisonConstant.Permissioin = false;
        PermisisonConstant.dontallow = false;
        PickerShadow.pickerShown = false;
    }

    @Test
    public void buttonsOpenTheirScreensAndOpeningAsksForTheMicrophone() {
        MainActivity_New main = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        // Permisson is started from onCreate before any click, so it is the first started intent.
        assertEquals(Permisson.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        int[] buttons = {R.id.enable_keyboard, R.id.themes, R.id.settings, R.id.try_keyboard};
        Class<?>[] screens = {Loading_gif.class, ThemeActivty.class, Settings_Act.class, TypingActivity.class};
        // Each click is checked against the next started intent, so buttons and screens must stay
        // in the same order.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void grantedMicrophoneClosesThePermissionScreenAtOnce() {
        // Granted beforehand, so the screen sets Permissioin and finishes during setup without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Permisson permission = Robolectric.buildActivity(Permisson.class).setup().get();
        assertTrue(permission.isFinishing());
        assertTrue(PermisisonConstant.Permissioin);
    }

    @Test
    public void deniedMicrophoneAlertAsksAgainOrCloses() {
        Permisson permission = Robolectric.buildActivity(Permisson.class).setup().get();

        // The positive button asks again: the screen stays open and a new request is pending for
        // the next deny call.
        deny(permission).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(permission.isFinishing());

        // The negative button sets dontallow, leaves Permissioin false and finishes the screen.
        deny(permission).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(PermisisonConstant.dontallow);
        assertFalse(PermisisonConstant.Permissioin);
        assertTrue(permission.isFinishing());
    }

    /** Answers the screen's pending RECORD_AUDIO request with a denial, as Android does. */
    private static AlertDialog deny(Permisson permission) {
        // Robolectric records the permission request as a started intent; returning a result with
        // these extras delivers a denial to the activity.
        Intent request = shadowOf(permission).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(permission).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        return alert;
    }

    @Test
    public void enableKeyboardShowsGifOpensPickerAndGoesOnOnceThisKeyboardIsDefault() throws InterruptedException {
        // Another keyboard is default, so this one counts as not enabled and Loading_gif must show
        // the picker.
        setDefaultInputMethod("com.example.other/.Keyboard");
        assertFalse(Robolectric.buildActivity(Language_selecter.class).setup().get().isInputMethodEnabled());
        // Not made visible: the clock then stays where onCreate posted the 2660 ms wait.
        Loading_gif loading = Robolectric.buildActivity(Loading_gif.class).create().start().resume().get();
        // Focus gain is delivered by hand because the activity is never made visible.
        loading.onWindowFocusChanged(true);

        ImageView gif = loading.findViewById(R.id.imagetest);
        // Glide decodes the GIF off the main thread, so the loop sleeps and drains the looper up
        // to 500 times, about 5 s, until it arrives.
        for (int wait = 0; wait < 500 && !(gif.getDrawable() instanceof GifDrawable); wait++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(gif.getDrawable() instanceof GifDrawable);

        // 2659 ms is one short of the 2660 ms wait: no picker and no next screen yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2659));
        assertFalse(PickerShadow.pickerShown);
        assertNull(shadowOf(loading).getNextStartedActivity());
        // The last millisecond shows the picker but leaves the screen open.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(PickerShadow.pickerShown);
        assertFalse(loading.isFinishing());

        // The user picks this keyboard and the picker closes.
        setDefaultInputMethod(THIS_KEYBOARD);
        assertTrue(Robolectric.buildActivity(Language_selecter.class).setup().get().isInputMethodEnabled());
        // Focus returning after the picker closes, with this keyboard now default, opens the hub
        // within 500 ms and finishes the screen.
        loading.onWindowFocusChanged(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity_New.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void alreadyDefaultKeyboardGoesOnWithoutThePicker() {
        setDefaultInputMethod(THIS_KEYBOARD);
        Loading_gif loading = Robolectric.buildActivity(Loading_gif.class).create().start().resume().get();
        loading.onWindowFocusChanged(true);
        // Already default, so the hub opens within 500 ms of focus.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity_New.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        // 500 + 2160 = 2660 ms, the full picker delay, yet no picker appears on this path.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2160));
        assertFalse(PickerShadow.pickerShown);
    }

    private static void setDefaultInputMethod(String inputMethod) {
        // The screens read this secure setting as the current default keyboard.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, inputMethod);
    }
}
