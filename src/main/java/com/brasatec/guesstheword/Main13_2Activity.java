/*
 * Builds the game_page screen for levelUp("13","2","CHANGE"), then setStage, the choice list and
 * click listeners, without any coin gift.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main13_2Activity extends GroundActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("13","2","CHANGE");
        setStage();
        init();
        setOnClickListeners();
        // The window pans rather than resizes when the keyboard appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void init(){
        setChoiceList();
    }
}
