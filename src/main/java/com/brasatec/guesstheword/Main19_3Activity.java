/*
 * Builds the game_page screen for levelUp("19","3","FAST"), then setStage, the choice list and
 * click listeners, without any coin gift.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main19_3Activity extends GroundActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("19","3","FAST");
        setStage();
        init();
        setOnClickListeners();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * init only delegates to setChoiceList, between setStage and the listeners.
     */
    public void init(){
        setChoiceList();
    }
}
