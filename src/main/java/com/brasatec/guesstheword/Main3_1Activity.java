/*
 * Stage 3-1 screen: shows game_page for TALK, then calls coinGift before filling the choice list
 * and click listeners.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main3_1Activity extends GroundActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("3","1","TALK");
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
