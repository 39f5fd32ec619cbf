/*
 * Stage 21-1 screen for FAR. It replaces the inherited coinGift with its own bonus dialog, which
 * adds 100 coins only while no string is stored under the key held in ground.
 */
package com.brasatec.guesstheword;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Main21_1Activity extends GroundActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("21","1","FAR");
        setStage();
        coinGift();
        init();
        setOnClickListeners();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void init() {
        setChoiceList();
    }

    /**
     * Called from onCreate after setStage. getString returns the "N/A" default only when no string
     * is stored under the ground key, so any stored value skips the whole gift.
     */
    @Override
    public void coinGift(){

        if(PreferenceManager.getDefaultSharedPreferences(this).getString(ground,"N/A").equals("N/A")){

            final View layout=getLayoutInflater().inflate(R.layout.give_coin, (ViewGroup)findViewById(R.id.dialogue_container));

            RelativeLayout topLayout = (RelativeLayout) layout.findViewById(R.id.topLayout);
            // levelid and colorid are inherited fields, so the dialog takes on the current level's
            // background and text colour.
            topLayout.setBackgroundResource(levelid);

            TextView coinMessage=(TextView)layout.findViewById(R.id.coin_message);
            TextView textDialog=(TextView)layout.findViewById(R.id.text_dialog);

            Typeface typeface=Typeface.createFromAsset(getAssets(),"NanumBarunpenB.ttf");
            textDialog.setTypeface(typeface);
            coinMessage.setTypeface(typeface);

            textDialog.setTextColor(colorid);

            textDialog.setText(getString(R.string.ten_stages));
            coinMessage.setText(getString(R.string.hundred));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog=builder.create();
            alertDialog.setView(layout);
            alertDialog.show();

            // Example: with no stored count, the default 300 is read and 400 is written. apply()
            // updates the in-memory preferences at once, so the read-back below already returns
            // 400 for the money label.
            int gold= PreferenceManager.getDefaultSharedPreferences(this).getInt("coin",300);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

            editor.putInt("coin",gold+100);

            editor.apply();

            int gold2=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin",300);

            money.setText(String.valueOf(gold2));

            save(ground);

            // The dialog is already showing, and closing it in any way triggers askForReview once.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    askForReview();
                }
            });

        }
    }

}
