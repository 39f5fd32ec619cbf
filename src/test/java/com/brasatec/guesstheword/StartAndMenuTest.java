/*
 * Tests the title screen, the stage menu and back navigation. menuWith saves the level keys before
 * the menu is built, and the helpers find stage views by ids composed at run time, such as stageN,
 * stageNlocked, starN and wipN. Each tap reads the started activity's simple name through
 * Screens.started, which consumes it.
 */
package com.brasatec.guesstheword;

import static com.brasatec.guesstheword.Screens.launch;
import static com.brasatec.guesstheword.Screens.prefs;
import static com.brasatec.guesstheword.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    private static MenuActivity menuWith(String... saved) {
        for (String key : saved) {
            // Levels save exactly "passed", so menuWith seeds keys with the same value.
            prefs().edit().putString(key, "passed").commit();
        }
        return launch(MenuActivity.class);
    }

    private static String tapStage(MenuActivity menu, int stage) {
        // Stage ids are looked up by name, so one helper serves all 30 stages.
        menu.findViewById(menu.getResources().getIdentifier("stage" + stage, "id", menu.getPackageName())).performClick();
        return started(menu);
    }

    private static int visibility(MenuActivity menu, String id) {
        return menu.findViewById(menu.getResources().getIdentifier(id, "id", menu.getPackageName())).getVisibility();
    }

    @Test
    public void launcherShowsTitleAndItsStartOpensTheMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The launch intent has no EXIT extra, so the title screen stays open.
        assertFalse(main.isFinishing());

        main.findViewById(R.id.start).performClick();
        assertEquals("MenuActivity", started(main));
    }

    @Test
    public void exitExtraClosesTheTitleScreenAtOnce() {
        Intent exit = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("EXIT", true);
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void freshMenuOpensOnlyStageOneAtItsFirstLevelAndBackGoesToTitle() {
        MenuActivity menu = menuWith();
        assertEquals(View.VISIBLE, visibility(menu, "stage1"));
        // A stage whose third level is unsolved shows wip instead of a star.
        assertEquals(View.GONE, visibility(menu, "star1"));
        assertEquals(View.VISIBLE, visibility(menu, "wip1"));
        assertEquals(View.GONE, visibility(menu, "stage2"));
        assertEquals(View.VISIBLE, visibility(menu, "stage2locked"));
        // With nothing saved, stage 1 opens at its first level.
        assertEquals("Main1_1Activity", tapStage(menu, 1));

        menu.onBackPressed();
        // Back from the menu starts the title activity instead of only finishing.
        assertEquals("MainActivity", started(menu));
    }

    @Test
    public void thirdLevelSavedOpensTheNextStageAndStarsItsOwn() {
        // level1.3 unlocks stage 2 and stars stage 1, and level29.3 does the same for stages 30
        // and 29. Stage 3 stays locked because level2.3 is missing, and stage 30 gets no star.
        MenuActivity menu = menuWith("level1.3", "level29.3");
        assertEquals(View.VISIBLE, visibility(menu, "stage2"));
        assertEquals(View.GONE, visibility(menu, "stage2locked"));
        assertEquals(View.VISIBLE, visibility(menu, "star1"));
        assertEquals(View.GONE, visibility(menu, "wip1"));
        assertEquals(View.VISIBLE, visibility(menu, "stage30"));
        assertEquals(View.VISIBLE, visibility(menu, "star29"));
        assertEquals(View.GONE, visibility(menu, "stage3"));
        assertEquals(View.VISIBLE, visibility(menu, "stage3locked"));
        assertEquals(View.GONE, visibility(menu, "star30"));
    }

    @Test
    public void stageTapFollowsTheGroundKeyThenTheHighestLevelKey() {
        // A saved level x.y sends the stage tap on to level y+1, as 2.1 gives 2_2 and 2.2 gives
        // 2_3.
        assertEquals("Main2_2Activity", tapStage(menuWith("level2.1"), 2));
        assertEquals("Main2_3Activity", tapStage(menuWith("level2.2"), 2));
        // A ground key of stage 3 leaves stage 2 at its first level.
        assertEquals("Main2_1Activity", tapStage(menuWith("ground3.1"), 2));
        // The highest saved level wins: 30.2 beats 30.1 and gives 30_3.
        assertEquals("Main30_3Activity", tapStage(menuWith("level30.1", "level30.2"), 30));
        // A saved third level starts the stage over at its first.
        assertEquals("Main30_1Activity", tapStage(menuWith("level30.3"), 30));
    }

    @Test
    public void backInALevelOpensTheMenu() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        // Back inside a level starts the menu.
        level.onBackPressed();
        assertEquals("MenuActivity", started(level));
    }
}
