/*
 * Stage 30-3 screen for ASIA. It replaces the inherited endOfTheLevel with a closing dialog that
 * shows the end_of_game text and offers two buttons, "Rate Now" and "Exit". Both buttons call
 * save(stage) before they leave the dialog.
 */
package com.brasatec.guesstheword;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Main30_3Activity extends GroundActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);
        levelUp("30","3","ASIA");
        setStage();
        init();
        setOnClickListeners();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void init() {
        setChoiceList();
    }

    /**
     * The dialog takes its background, text colour and button style from the inherited levelid,
     * colorid and choiceid fields.
     */
    @Override
    public void endOfTheLevel(){
        //end of the current ground Dialogue
        final View layout=getLayoutInflater().inflate(R.layout.dialogue, (ViewGroup)findViewById(R.id.dialogue_container));

        RelativeLayout topLayout = (RelativeLayout) layout.findViewById(R.id.topLayout);
        topLayout.setBackgroundResource(levelid);

        ImageView topView = (ImageView) layout.findViewById(R.id.topImage);
        topView.setBackgroundResource(R.drawable.happy);

        TextView textDialog=(TextView)layout.findViewById(R.id.text_dialog);

        Typeface typeface=Typeface.createFromAsset(getAssets(),"NanumBarunpenB.ttf");
        textDialog.setTypeface(typeface);
        textDialog.setTextColor(colorid);
        textDialog.setText(getString(R.string.end_of_game));

        final Button btn_yes = (Button) layout.findViewById(R.id.button_yes);
        final Button btn_no = (Button) layout.findViewById(R.id.button_no);

        btn_yes.setBackgroundResource(choiceid);
        btn_no.setBackgroundResource(choiceid);


        btn_yes.setTypeface(typeface);
        btn_no.setTypeface(typeface);

        btn_yes.setText("Rate Now");
        btn_no.setText("Exit");

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog object is created before the click listeners are set, so each listener can
        // close this same dialog.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(layout);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // queryIntentActivities returns the apps that can open the link. The store is
                // opened only if at least one app can, so startActivity cannot fail with
                // ActivityNotFoundException. In either case the dialog closes and the stage is
                // saved.
                if (getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0)
                    startActivity(goToMarket);
                alertDialog.dismiss();
                save(stage);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                save(stage);
                Intent intent=new Intent(Main30_3Activity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task. The EXIT extra set to true is passed along for MainActivity to
                // read.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT",true);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

}
