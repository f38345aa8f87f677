/*
 * Shared mutable settings held in public static fields, which any code can read or change.
 */
package github.ankushsachdeva.emojicon.emoji;

public class Constants {
    public static int THEME = 0;
    public static boolean dell;
    public static boolean clipped = false;
    /**
     * Booleans without an initializer start false, the same value clipped sets explicitly.
     */
    public static boolean clear;
    public static boolean repeate;
    public static boolean  PERMISSION_INTERNET =false;
}
