/*
 * Builds the game_page screen for levelUp("11","1","WALK") and replaces the inherited coinGift
 * with its own dialog text. The gift is granted only while the ground preference is unset: it
 * shows a give_coin dialog, adds 100 coins, refreshes money, calls save(ground) and asks for a
 * review once the dialog closes.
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

public class Main11_1Activity extends GroundActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("11","1","WALK");
        setStage();
        coinGift();
        init();
        setOnClickListeners();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void init(){
        setChoiceList();
    }
    @Override
    public void coinGift(){
        // A missing ground key reads back as "N/A", and that is the only case that grants the
        // gift.
        String storedGround = PreferenceManager.getDefaultSharedPreferences(this).getString(ground, "N/A");
        if (storedGround.equals("N/A")){
            LayoutInflater inflater = getLayoutInflater();
            View coinDialogue = inflater.inflate(R.layout.give_coin, (ViewGroup)findViewById(R.id.dialogue_container));

            RelativeLayout layout = (RelativeLayout) coinDialogue.findViewById(R.id.topLayout);
            // levelid and colorid are inherited from GroundActivity and set the dialog's
            // background and message color.
            layout.setBackgroundResource(levelid);
            TextView coinMsg = (TextView) coinDialogue.findViewById(R.id.coin_message);
            TextView text = (TextView) coinDialogue.findViewById(R.id.text_dialog);
            Typeface myFont = Typeface.createFromAsset(getAssets(),"NanumBarunpenB.ttf");
            text.setTypeface(myFont);
            coinMsg.setTypeface(myFont);
            text.setTextColor(colorid);
            text.setText(getString(R.string.ten_stages));
            coinMsg.setText(getString(R.string.hundred));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.setView(coinDialogue);
            alertDialog.show();

            // The coin count defaults to 300 when it was never stored, so a first gift stores 300
            // + 100 = 400.
            int coin = PreferenceManager.getDefaultSharedPreferences(this).getInt("coin", 300);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putInt("coin", coin+100);
            editor.apply();
            // apply updates the in-memory preferences at once, so this read already sees coin +
            // 100 before the disk write finishes.
            int actualCurrentCoin = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin",300);
            money.setText(String.valueOf(actualCurrentCoin));

            // Passes save the same ground key that was checked above.
            save(ground);
            // The listener is attached after show() but still fires on the later dismissal, so
            // askForReview waits until the player closes the dialog.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    askForReview();
                }
            });

        }
    }
}
