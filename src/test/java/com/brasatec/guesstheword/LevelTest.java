/*
 * Robolectric tests of the word-guessing levels, each a GroundActivity subclass named
 * MainX_YActivity. Screens helpers tap letter buttons and read slots, coins, dialogs and toasts.
 * The tests check what each tap does to the default SharedPreferences, where "coin" holds the coin
 * count and keys like "level1.2" hold "passed" once a level is solved. Robolectric gives every
 * test an empty store, so a level that shows 300 coins has read no saved value.
 */
package com.brasatec.guesstheword;

import static com.brasatec.guesstheword.Screens.coins;
import static com.brasatec.guesstheword.Screens.dialog;
import static com.brasatec.guesstheword.Screens.dialogText;
import static com.brasatec.guesstheword.Screens.hiddenChoices;
import static com.brasatec.guesstheword.Screens.idle;
import static com.brasatec.guesstheword.Screens.launch;
import static com.brasatec.guesstheword.Screens.prefs;
import static com.brasatec.guesstheword.Screens.setCoins;
import static com.brasatec.guesstheword.Screens.slots;
import static com.brasatec.guesstheword.Screens.spell;
import static com.brasatec.guesstheword.Screens.started;
import static com.brasatec.guesstheword.Screens.tapInDialog;
import static com.brasatec.guesstheword.Screens.text;
import static com.brasatec.guesstheword.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void rightWordSavesTheLevelAndOpensTheNext() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        assertEquals("Stage 1-2", text(level, R.id.level));
        assertEquals(300, coins(level));
        assertEquals(View.VISIBLE, level.findViewById(R.id.letter4).getVisibility());
        assertEquals(View.GONE, level.findViewById(R.id.letter5).getVisibility());

        // Each tapped choice fills the leftmost empty slot and hides its button. The word here is
        // TALL, so four slots show and the fifth is gone.
        spell(level, "TAL");
        assertEquals("TAL_", slots(level));
        // Tapping a filled slot empties it and shows its letter's button again, so three taps less
        // one leave 2 buttons hidden.
        level.findViewById(R.id.letter2).performClick();
        assertEquals("T_L_", slots(level));
        assertEquals(2, hiddenChoices(level));

        // A goes into the gap left at slot two, not at the end, which is why the last L completes
        // TALL.
        spell(level, "AL");
        // Filling the last slot saves the level with no confirm step, then starts the next level
        // and finishes this one.
        assertEquals("passed", prefs().getString("level1.2", "N/A"));
        assertEquals("Main1_3Activity", started(level));
        assertTrue(level.isFinishing());
    }

    @Test
    public void wrongWordToastsAndVibratesAndSavesNothing() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        spell(level, "LLAT");
        assertEquals("틀렸습니다.", toastText());
        assertTrue(shadowOf((Vibrator) level.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals("N/A", prefs().getString("level1.2", "N/A"));
        assertNull(started(level));
    }

    @Test
    public void everyLevelShowsItsTitleItsSlotsAndLettersThatSpellItsWord() throws Exception {
        // Covers all 90 levels, 30 stages of 3, by class name, so a missing level class fails here
        // with ClassNotFoundException.
        for (int x = 1; x <= 30; x++) {
            for (int y = 1; y <= 3; y++) {
                GroundActivity level = launch(Class.forName(
                        "com.brasatec.guesstheword.Main" + x + "_" + y + "Activity").asSubclass(GroundActivity.class));
                assertEquals("Stage " + x + "-" + y, text(level, R.id.level));
                // A level that never sets its first or fourth picture id leaves it at 0 and fails
                // here.
                assertTrue(level.hint4id != 0 && level.hint1id != 0);
                // Spelling the stored word in upper case must fill every slot, which proves the
                // buttons hold every letter the word needs, repeats included.
                spell(level, level.word.toUpperCase());
                assertEquals(level.word.toUpperCase(), slots(level));
                // The visible slot count must equal the word length, so no level shows extra slots
                // or too few.
                int slots = 0;
                for (Button letter : level.letter_list) {
                    slots += letter.getVisibility() == View.VISIBLE ? 1 : 0;
                }
                assertEquals(level.word.length(), slots);
            }
        }
    }

    @Test
    public void pictureTapShowsItBigAndTheBigOneBringsTheFourBack() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        // A tapped picture is shown big; the other pictures go INVISIBLE and the fourth-picture
        // button goes GONE.
        level.hint2.performClick();
        assertEquals(View.VISIBLE, level.hint2_big.getVisibility());
        assertEquals(View.INVISIBLE, level.hint1.getVisibility());
        assertEquals(View.GONE, level.hintplusview.getVisibility());

        // Tapping the big picture brings the grid back, but the fourth picture stays INVISIBLE
        // because it was never bought.
        level.hint2_big.performClick();
        assertEquals(View.GONE, level.hint2_big.getVisibility());
        assertEquals(View.VISIBLE, level.hint1.getVisibility());
        assertEquals(View.VISIBLE, level.hintplusview.getVisibility());
        assertEquals(View.INVISIBLE, level.hint4.getVisibility());
    }

    @Test
    public void fourthPictureCostsThirtyCoinsAfterAYes() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        level.hintplusview.performClick();
        // No leaves the coins at 300. Yes takes 30, writes 270 to "coin" and puts the picture in
        // place of the plus button.
        tapInDialog(R.id.button_no);
        assertEquals(300, coins(level));
        assertEquals(View.INVISIBLE, level.hint4.getVisibility());

        level.hintplusview.performClick();
        tapInDialog(R.id.button_yes);
        assertEquals(270, coins(level));
        assertEquals(270, prefs().getInt("coin", 0));
        assertEquals(View.VISIBLE, level.hint4.getVisibility());
        assertEquals(View.INVISIBLE, level.hintplusview.getVisibility());
    }

    @Test
    public void shownLettersCostFiftyEachAndTheLastOneEndsTheLevel() {
        setCoins(300);
        Main1_2Activity level = launch(Main1_2Activity.class);
        // The slots are first filled wrongly, so show_letter must also clear the wrong letters:
        // afterwards only one slot holds a letter, and it is in its right place.
        spell(level, "LLAT");
        level.show_letter.performClick();
        tapInDialog(R.id.button_yes);
        assertEquals(250, coins(level));
        assertEquals(1, slots(level).replace("_", "").length());
        assertTrue(slots(level).matches("[T_][A_][L_][L_]"));
        assertEquals(1, hiddenChoices(level));

        // the eraser keeps a shown letter; one tapped away can be shown again
        level.erase_letter.performClick();
        tapInDialog(R.id.button_yes);
        assertEquals(1, slots(level).replace("_", "").length());
        // Finds the slot that holds the one shown letter and taps it empty, so the shows below
        // must fill all four slots.
        level.letter_list.get(slots(level).indexOf(slots(level).replace("_", ""))).performClick();
        // Coins go from 250 to 200 after the eraser, and four more shows at 50 each reach exactly
        // 0, which is checked in prefs below.
        for (int i = 0; i < 4; i++) {
            level.show_letter.performClick();
            tapInDialog(R.id.button_yes);
        }
        assertEquals("TALL", slots(level));
        // Four buttons were spent on the word and three were hidden by the eraser.
        assertEquals(4 + 3, hiddenChoices(level));
        assertEquals(0, prefs().getInt("coin", -1));
        assertEquals("passed", prefs().getString("level1.2", "N/A"));
        assertEquals("Main1_3Activity", started(level));
    }

    @Test
    public void eraserHidesThreeLettersNotInTheWordUntilFewerThanThreeAreLeft() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        // The eraser also takes back the filled T, so the slots read ____ after every round and
        // only erased letters count as hidden.
        spell(level, "T");
        for (int round = 1; round <= 3; round++) {
            level.erase_letter.performClick();
            tapInDialog(R.id.button_yes);
            assertEquals(300 - 50 * round, coins(level));
            assertEquals("____", slots(level));
            assertEquals(3 * round, hiddenChoices(level));
        }
        // Every hidden button must be a letter that is not in TALL.
        for (Button choice : level.choice_list) {
            if (choice.getVisibility() != View.VISIBLE) {
                assertFalse("TALL".contains(choice.getText()));
            }
        }
        // The fourth round finds too few spare letters, so it toasts and charges nothing: coins
        // stay at 150 and 9 buttons stay hidden.
        level.erase_letter.performClick();
        tapInDialog(R.id.button_yes);
        assertEquals("Not enough letters left!", toastText());
        assertEquals(150, coins(level));
        assertEquals(9, hiddenChoices(level));
    }

    @Test
    public void tooFewCoinsAskForTheShopAndChargeNothing() {
        // 49 is one under the 50 that show and erase each cost, so both ask for the shop instead
        // of charging.
        setCoins(49);
        Main1_2Activity level = launch(Main1_2Activity.class);
        View[] helps = {level.show_letter, level.erase_letter};
        for (View help : helps) {
            help.performClick();
            assertEquals(level.getString(R.string.need_coin), dialogText());
            tapInDialog(R.id.button_no);
        }
        // 29 is one under the picture's 30. The level was launched with 49, so getting need_coin
        // here shows the check reads the stored count, not the one on screen.
        setCoins(29);
        level.hintplusview.performClick();
        assertEquals(level.getString(R.string.need_coin), dialogText());
        // Yes on need_coin opens the shop dialog, which has a shop_title view, and still charges
        // nothing.
        tapInDialog(R.id.button_yes);
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.shop_title));
        assertEquals(29, prefs().getInt("coin", 0));
        assertEquals(View.INVISIBLE, level.hint4.getVisibility());

        setCoins(299);
        // need_coin at 299 shows that answerChance costs more than 299.
        level.answerChance();
        assertEquals(level.getString(R.string.need_coin), dialogText());
    }

    @Test
    public void firstVisitOfAStageGivesThirtyCoinsOnce() {
        Main2_1Activity first = launch(Main2_1Activity.class);
        // The first launch of a stage's first level adds 30 to the 300 start and shows level_up;
        // the second launch finds the grant already made.
        assertEquals(330, coins(first));
        assertEquals(first.getString(R.string.level_up), dialogText());
        dialog().dismiss();

        Main2_1Activity again = launch(Main2_1Activity.class);
        assertEquals(330, coins(again));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void milestoneStagesGiveMoreAndAskForAReview() {
        Main4_1Activity fourth = launch(Main4_1Activity.class);
        assertEquals(330, coins(fourth));
        dialog().dismiss();
        // The review prompt is posted, so it appears only once the main looper runs.
        idle();
        assertEquals(fourth.getString(R.string.review), dialogText());
        dialog().dismiss();

        Main11_1Activity eleventh = launch(Main11_1Activity.class);
        // Coins carry over within a test: 330 plus 100 for stage 11 makes 430, a bigger grant that
        // shows ten_stages instead of level_up.
        assertEquals(430, coins(eleventh));
        assertEquals(eleventh.getString(R.string.ten_stages), dialogText());
        dialog().dismiss();
        idle();
        assertEquals(eleventh.getString(R.string.review), dialogText());
        dialog().dismiss();

        // Stage 21 adds another 100 to reach 530, and a repeat launch adds nothing.
        assertEquals(530, coins(launch(Main21_1Activity.class)));
        assertEquals(530, coins(launch(Main21_1Activity.class)));
    }

    @Test
    public void firstLevelWelcomesOnlyOnce() {
        Main1_1Activity first = launch(Main1_1Activity.class);
        assertEquals("Let the game begin!", dialogText());
        // Stage 1 gives no coin bonus, only the welcome text.
        assertEquals(300, coins(first));
        dialog().dismiss();
        launch(Main1_1Activity.class);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void thirdLevelShowsTheAdThenOpensTheNextStageOnce() {
        Main1_3Activity third = launch(Main1_3Activity.class);
        spell(third, "COFFEE");
        // Solving a stage's third level waits for the posted ad step on the main looper before it
        // saves and moves on.
        assertNull(started(third));
        assertEquals("N/A", prefs().getString("level1.3", "N/A"));
        idle();
        assertEquals("Main2_1Activity", started(third));
        // A second read finds no further start, so the next stage is opened only once.
        assertNull(started(third));
        assertEquals("passed", prefs().getString("level1.3", "N/A"));

        // 29-3 leads to 30-1, so the last jump between stages works too.
        Main29_3Activity last = launch(Main29_3Activity.class);
        spell(last, "LOUD");
        idle();
        assertEquals("Main30_1Activity", started(last));
    }

    @Test
    public void lastLevelEndsTheGameAndItsExitClosesTheApp() {
        Main30_3Activity last = launch(Main30_3Activity.class);
        spell(last, "ASIA");
        // The last level asks before saving: end_of_game is shown and level30.3 stays unset until
        // a button is tapped.
        assertEquals(last.getString(R.string.end_of_game), dialogText());
        assertEquals("N/A", prefs().getString("level30.3", "N/A"));
        // No saves the level and starts MainActivity with EXIT and FLAG_ACTIVITY_CLEAR_TOP, so the
        // screens above it close and it then finishes itself.
        tapInDialog(R.id.button_no);
        assertEquals("passed", prefs().getString("level30.3", "N/A"));
        Intent exit = shadowOf(last).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The store is cleared so the yes path starts fresh. Yes also saves the level and closes
        // the dialog.
        prefs().edit().clear().commit();
        Main30_3Activity rated = launch(Main30_3Activity.class);
        spell(rated, "ASIA");
        tapInDialog(R.id.button_yes);
        assertEquals("passed", prefs().getString("level30.3", "N/A"));
        assertFalse(dialog().isShowing());
    }
}
