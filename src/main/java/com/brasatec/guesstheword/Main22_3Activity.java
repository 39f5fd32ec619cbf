/*
 * Stage 22-3 screen: shows game_page for EQUAL, then runs the inherited setup calls in a fixed
 * order.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main22_3Activity extends GroundActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("22","3","EQUAL");
        setStage();
        init();
        setOnClickListeners();
        // Pan the window instead of resizing it, so the focused field stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void init() {
        setChoiceList();
    }

}
