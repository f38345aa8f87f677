/*
 * Robolectric tests that drive Qwerttyboard_st by pressing keys of its own xml/qwerty layout,
 * found by label, into a real EditText. Setup stores theme 3 and its background, binds the field's
 * connection into the service and runs the start-input callbacks in Android's order. Tests cover
 * transliteration on space, single deletes, the dictionary after a version change, the stored
 * theme, and the clear dialog's size, colour and both buttons.
 */
package com.Ixbenex.Malayalam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.Ixbenex.Malayalam.Database_Helper.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Qwerttyboard_st keyboard;
    private KeyboardView keyboardView;
    private EditText field;

    /** Does Android's part: binds the keyboard to an EditText's input connection and starts input. */
    @Before
    public void startInput() {
        // Stored with commit() before the service is created, so onStartInput and onStartInputView
        // read them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_pref", 3).commit();
        app.getSharedPreferences(ThemeActivty.PICTURE_PATH_PREFS, Context.MODE_PRIVATE).edit()
                .putInt("picturePath", R.drawable.theme3).commit();
        field = new EditText(app);
        EditorInfo info = new EditorInfo();
        keyboard = Robolectric.setupService(Qwerttyboard_st.class);
        // getCurrentInputConnection then returns the EditText's connection, so committed text
        // lands in field.
        ReflectionHelpers.setField(keyboard, "mStartedInputConnection", field.onCreateInputConnection(info));
        // Created before onStartInputView, which sets the background on this view.
        keyboardView = (KeyboardView) keyboard.onCreateInputView();
        keyboard.onStartInput(info, false);
        keyboard.onStartInputView(info, false);
    }

    private void type(String... labels) {
        for (String label : labels) {
            for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
                // Keys are matched by label, so a label missing from the layout types nothing and
                // the failure shows up in the text assertions.
                if (label.contentEquals(key.label)) {
                    keyboard.onKey(key.codes[0], key.codes);
                }
            }
        }
    }

    @Test
    public void spaceTurnsKnownWordsIntoMalayalamAndDeleteRemovesOneCharacter() {
        // Expects "amma" in res/raw/words; "xyz" is not there, so it is committed unchanged with a
        // space.
        type("a", "m", "m", "a", "space");
        assertEquals("അമ്മ ", field.getText().toString());
        type("x", "y", "z", "space");
        assertEquals("അമ്മ xyz ", field.getText().toString());
        type("Del");
        assertEquals("അമ്മ xyz", field.getText().toString());
    }

    @Test
    public void dictionaryUpgradeRecreatesItsTable() {
        type("a", "m", "m", "a", "space");
        // Typing first makes sure the database exists; opening it at version 2 runs the upgrade,
        // and a recreated table no longer holds "amma", so it comes back as typed.
        DatabaseHelper upgraded = new DatabaseHelper(app, "DICTIONARY.db", null, 2);
        assertEquals("amma", upgraded.getTransliteration("amma"));
        upgraded.close();
    }

    @Test
    public void themeAndBackgroundComeFromTheStoredChoice() {
        assertEquals(3, Qwerttyboard_st.theme);
        // The background must come from the picturePath id stored in setup.
        assertEquals(R.drawable.theme3, shadowOf(keyboardView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void clearKeyAsksFullWidthAndDeleteClearsWhileCancelKeeps() {
        type("q", "w");
        PopupWindow cancelled = clear();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, cancelled.getWidth());
        assertEquals((int) app.getResources().getDimension(R.dimen.keyboard_height), cancelled.getHeight());
        // alertlaout3 is the layout for theme 3, the one stored in setup; its background colour
        // must match the shown popup's.
        View theme3 = LayoutInflater.from(app).inflate(R.layout.alertlaout3, null);
        assertEquals(((ColorDrawable) theme3.getBackground()).getColor(),
                ((ColorDrawable) cancelled.getContentView().getBackground()).getColor());

        cancelled.getContentView().findViewById(R.id.cancle).performClick();
        assertFalse(cancelled.isShowing());
        // Cancel closes the popup and keeps the typed text.
        assertEquals("qw", field.getText().toString());

        PopupWindow deleting = clear();
        deleting.getContentView().findViewById(R.id.delete).performClick();
        assertFalse(deleting.isShowing());
        // Delete closes the popup and the whole field is cleared.
        assertEquals("", field.getText().toString());
    }

    private PopupWindow clear() {
        type("Clear");
        // The latest PopupWindow shown in the app is the one the clear key opened.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }
}
