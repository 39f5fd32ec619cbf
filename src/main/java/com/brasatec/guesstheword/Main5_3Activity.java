/*
 * Stage screen that loads game_page, passes "5", "3" and "LIGHT" to the inherited levelUp, then
 * runs setStage, init and the click listeners, with no coin gift.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main5_3Activity extends GroundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);

        levelUp("5","3","LIGHT");

        setStage();
        init();
        setOnClickListeners();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public void init() {
        setChoiceList();
    }
}
