/*
 * Builds the game_page screen for levelUp("15","1","PAIR"), runs setStage, then coinGift, and only
 * then fills the choice list and attaches click listeners.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main15_1Activity extends GroundActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("15","1","PAIR");
        setStage();
        coinGift();
        init();
        setOnClickListeners();
        // The window pans instead of resizing when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void init(){
        setChoiceList();
    }
}
