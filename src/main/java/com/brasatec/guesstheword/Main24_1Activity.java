/*
 * Stage 24-1 screen: shows game_page for COLLECT, then calls coinGift before filling the choice
 * list and click listeners.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main24_1Activity extends GroundActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("24","1","COLLECT");
        setStage();
        coinGift();
        init();
        setOnClickListeners();
        // Pan the window instead of resizing it, so the focused field stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void init() {
        setChoiceList();
    }

}
