/*
 * Shows one game stage on the game_page layout and replaces the inherited coin gift with its own
 * dialog. onCreate keeps a fixed order: layout, then levelUp with three string arguments,
 * setStage, coinGift, init and the click listeners. coinGift looks up a container in the current
 * content view, so it must come after setContentView. The gift runs only while no string is stored
 * under the key held in the inherited ground field, and then adds coins and calls save(ground).
 */
package com.brasatec.guesstheword;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Main4_1Activity extends GroundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);

        levelUp("4","1","FIGHT");

        setStage();
        coinGift();
        init();
        setOnClickListeners();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public void init() {
        setChoiceList();
    }

    @Override
    public void coinGift(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String storedGround = sharedPreferences.getString(ground, "N/A");

        // "N/A" is the default passed on the line above, so this branch runs only when nothing is
        // stored under the ground key.
        if(storedGround.equals("N/A")) {
            LayoutInflater inflater = this.getLayoutInflater();
            View layout = inflater.inflate(R.layout.give_coin,
                    (ViewGroup) findViewById(R.id.dialogue_container));

            RelativeLayout topLayout = (RelativeLayout) layout.findViewById(R.id.topLayout);
            topLayout.setBackgroundResource(levelid);

            TextView coinMessage = (TextView) layout.findViewById(R.id.coin_message);
            TextView textDialog = (TextView) layout.findViewById(R.id.text_dialog);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
            textDialog.setTypeface(typeface);
            coinMessage.setTypeface(typeface);

            textDialog.setTextColor(colorid);
            textDialog.setText(getString(R.string.level_up));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setView(layout);
            alertDialog.show();

            // An unset balance counts as 300, so a first gift stores 330, while a stored 120
            // becomes 150.
            int coin = sharedPreferences.getInt("coin", 300);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putInt("coin", coin+30);
            editor.apply();

            // apply() updates the in-memory preferences at once, so this read already returns
            // coin+30 before the disk write finishes.
            int coin2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin", 300);
            money.setText(String.valueOf(coin2));

            save(ground);

            // Setting the listener after show() still works because it fires on the later
            // dismissal, so askForReview runs when the player closes the gift dialog.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    askForReview();
                }
            });
        }
    }

}
