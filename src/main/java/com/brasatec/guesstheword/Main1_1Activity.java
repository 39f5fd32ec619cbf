/*
 * Builds the game_page screen for levelUp("1","1","TREE") the same way as the other screens, then
 * also calls startGame and save.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main1_1Activity extends GroundActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("1","1","TREE");
        setStage();
        init();
        setOnClickListeners();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // These two calls run only after the listeners and input mode are set; the save key
        // concatenates to "ground1.1".
        startGame();
        save("ground" + "1.1");
    }

    public void init(){
        setChoiceList();
    }
}
