/*
 * Stage screen that loads game_page, passes "4", "2" and "PLAY" to the inherited levelUp, then
 * runs setStage, init and the click listeners, with no coin gift.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main4_2Activity extends GroundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);

        levelUp("4","2","PLAY");

        setStage();
        init();
        setOnClickListeners();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public void init() {
        setChoiceList();
    }
}
