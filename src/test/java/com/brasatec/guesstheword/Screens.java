/*
 * Static helpers the tests share to act on screens and read them back. launch builds a ready
 * activity, spell taps letter buttons, and the readers return slots, coins and dialog and toast
 * texts. The dialog and toast readers use the latest one Robolectric recorded, so they still
 * return it after it is dismissed.
 */
package com.brasatec.guesstheword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests do to the app's screens, as a player would. */
final class Screens {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T launch(Class<T> type) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // layout and listeners exist when this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    static void idle() {
        // Runs everything posted to the main looper so far, such as delayed dialogs, rewards or a
        // store connection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The simple name of the activity this one started last, or null. */
    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call reports a later
        // start or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The short class name begins with a dot, as in .Main1_3Activity, which the replace
        // strips.
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".", "");
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    static void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
    }

    static String toastText() {
        // Reads the toast's own view through the app's text id, so it works only for toasts built
        // with that layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int coins(GroundActivity level) {
        // Reads the count shown on screen, which is not refreshed when setCoins changes the stored
        // value.
        return Integer.parseInt(level.money.getText().toString());
    }

    static void setCoins(int coins) {
        prefs().edit().putInt("coin", coins).commit();
    }

    /** Taps, for each letter of the word, a letter button that still shows it. */
    static void spell(GroundActivity level, String word) {
        for (char c : word.toCharArray()) {
            for (Button choice : level.choice_list) {
                // Only visible buttons match, so a used letter cannot be tapped twice, and a
                // letter with no visible button is skipped silently.
                if (choice.getVisibility() == View.VISIBLE && choice.getText().toString().equals(String.valueOf(c))) {
                    choice.performClick();
                    break;
                }
            }
        }
    }

    static String slots(GroundActivity level) {
        StringBuilder word = new StringBuilder();
        // Only the first letterlength slots are read, and an empty slot reads as _.
        for (int i = 0; i < level.letterlength; i++) {
            word.append(level.letter_list.get(i).getText().length() == 0 ? "_" : level.letter_list.get(i).getText());
        }
        return word.toString();
    }

    static int hiddenChoices(GroundActivity level) {
        int hidden = 0;
        for (Button choice : level.choice_list) {
            if (choice.getVisibility() != View.VISIBLE) {
                hidden++;
            }
        }
        return hidden;
    }
}
