/*
 * Stage 21-2 screen: shows game_page for WISH, then runs the inherited setup calls in a fixed
 * order.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main21_2Activity extends GroundActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("21","2","WISH");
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
