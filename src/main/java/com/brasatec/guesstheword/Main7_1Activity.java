/*
 * Stage screen that loads game_page, passes "7", "1" and "COLD" to levelUp, then runs setStage,
 * the inherited coinGift, init and the click listeners in that order.
 */
package com.brasatec.guesstheword;

import android.os.Bundle;
import android.view.WindowManager;

public class Main7_1Activity extends GroundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);

        levelUp("7","1","COLD");

        setStage();
        coinGift();
        init();
        setOnClickListeners();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public void init() {
        setChoiceList();
    }
}
