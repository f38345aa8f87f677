/*
 * Works as an input method service that commits Latin letters as typed and, on space, swaps the
 * word before the cursor for its dictionary entry. onCreate stores the running instance in the
 * static current field and fills the SQLite dictionary once. onCreateInputView must run before
 * onStartInputView, which sets a background on the view it built. onStartInput refreshes the
 * static theme on each new field. onKey sends every key to the editor's current InputConnection,
 * and the static dellist() reaches that connection through current from outside the service.
 */
package com.Ixbenex.Malayalam;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.Ixbenex.Malayalam.Database_Helper.DatabaseHelper;
import com.Ixbenex.Malayalam.New_Acts.DialogAlert;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import github.ankushsachdeva.emojicon.emoji.Constants;

/**
 * The QWERTY keyboard. Letters are typed as they are; space turns the word before the cursor into
 * Malayalam through the dictionary. The clear key asks, through DialogAlert, to delete all text.
 */
public class Qwerttyboard_st extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /** The clear key's code in xml/qwerty. */
    private static final int KEYCODE_CLEAR = -10;
    /**
     * Flag in default preferences; once true, later service creations skip reading the word list.
     */
    private static final String DICTIONARY_LOADED = "dictionary_loaded";

    /** The keyboard theme, 0 to 15, read from theme_pref when input starts. */
    public static int theme = 0;

    /** The running keyboard, for dellist(). */
    private static Qwerttyboard_st current;

    private KeyboardView keyboardView;
    private DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // dellist() is static and finds the editor only through this reference.
        current = this;
        databaseHelper = new DatabaseHelper(this);
        loadDictionary();
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced current, so it is cleared only while it still
        // points here.
        if (current == this) {
            current = null;
        }
        databaseHelper.close();
        super.onDestroy();
    }

    /** Fills DICTIONARY.db from res/raw/words (keyword, tab, Malayalam word) the first time. */
    private void loadDictionary() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (preferences.getBoolean(DICTIONARY_LOADED, false)) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.words), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] pair = line.split("\t");
                // Lines without exactly one tab, such as blank lines or extra columns, are skipped
                // without error.
                if (pair.length == 2) {
                    databaseHelper.insertTransliteration(pair[0], pair[1]);
                }
            }
        } catch (IOException e) {
            // The exception leaves onCreate unfinished and the flag unset, so the next creation
            // reads the list again.
            throw new IllegalStateException("Cannot read the word list", e);
        }
        // Written only after the whole file was read; apply() saves asynchronously.
        preferences.edit().putBoolean(DICTIONARY_LOADED, true).apply();
    }

    @Override
    public View onCreateInputView() {
        keyboardView = new KeyboardView(this, null);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.qwerty));
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Read on each input start, so a newly stored theme_pref takes effect the next time a
        // field is focused; 0 when nothing is stored.
        theme = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt(getResources().getString(R.string.theme_pref), 0);
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        int picture = getSharedPreferences(ThemeActivty.PICTURE_PATH_PREFS, MODE_PRIVATE).getInt("picturePath", 0);
        // 0 means no image was stored, so the view keeps its current background.
        if (picture != 0) {
            keyboardView.setBackgroundResource(picture);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // No editor is bound, so the key is dropped.
        if (ic == null) {
            return;
        }
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                ic.deleteSurroundingText(1, 0);
                break;
            case ' ':
                // Example: with "hi amma" before the cursor, word is "amma"; those 4 characters
                // are deleted and the dictionary result plus a space is committed. KeyboardTest
                // shows an unknown word such as "xyz" comes back unchanged.
                String word = wordBeforeCursor(ic);
                ic.deleteSurroundingText(word.length(), 0);
                ic.commitText(databaseHelper.getTransliteration(word) + " ", 1);
                break;
            case '\n':
                // sendKeyChar lets the service deliver Enter as the editor expects it, as a key
                // event or as text.
                sendKeyChar('\n');
                break;
            case KEYCODE_CLEAR:
                new DialogAlert(keyboardView, this).showAtBottom();
                break;
            default:
                // Any other code is committed as the one character it encodes, e.g. 97 commits
                // "a".
                ic.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    private static String wordBeforeCursor(InputConnection ic) {
        // Only the last 64 characters are examined, so a longer word is cut to its final 64.
        CharSequence before = ic.getTextBeforeCursor(64, 0);
        int start = before.length();
        // Walks left until whitespace or the start of that window; punctuation stays part of the
        // word.
        while (start > 0 && !Character.isWhitespace(before.charAt(start - 1))) {
            start--;
        }
        return before.subSequence(start, before.length()).toString();
    }

    /** Clears the whole text of the field being edited when DialogAlert's Delete set Constants.dell. */
    public static void dellist() {
        if (!Constants.dell || current == null) {
            return;
        }
        InputConnection ic = current.getCurrentInputConnection();
        if (ic != null) {
            // Asks for all text on both sides of the cursor so the two lengths together cover the
            // whole field.
            ic.deleteSurroundingText(ic.getTextBeforeCursor(Integer.MAX_VALUE, 0).length(),
                    ic.getTextAfterCursor(Integer.MAX_VALUE, 0).length());
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
