/*
 * Runs one stage of a picture word-guessing game: four hint images, up to eight answer slots,
 * fourteen letter choices, and a coin balance kept in the default SharedPreferences under "coin".
 * Set-up order matters. levelUp derives resource ids, preference keys and answer letters from the
 * stage numbers and word. setContentView applies the bundled font. setStage binds and wires the
 * slots and choices, setChoiceList labels the choices, and setOnClickListeners wires the hint and
 * shop controls. Filling the slots correctly calls endOfTheLevel, which may show an interstitial
 * before startNextLevel marks the stage passed and opens the next one. Paid hints subtract coins;
 * rewarded videos, gifts and BillingManager purchases add them.
 */
package com.brasatec.guesstheword;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.brasatec.guesstheword.billing.BillingManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Implements the rewarded-video callbacks itself, so loadRewardedVideoAd can register this
 * activity as the listener and onRewarded can credit coins directly.
 */
public class GroundActivity extends Activity implements RewardedVideoAdListener {
    /**
     * The eight answer-slot buttons letter1..letter8, in order, built by setStage. Slot i holds
     * the i-th letter of the current guess, and empty text marks an empty slot.
     */
    public ArrayList<Button> letter_list;
    /**
     * The fourteen choice buttons choice1..choice14. A used choice is made INVISIBLE rather than
     * cleared, so its text stays available when a slot tap returns the letter.
     */
    public ArrayList<Button> choice_list;
    /**
     * One single-character string per character of the word given to levelUp, in its original
     * case. Index i is the letter expected in slot i.
     */
    public ArrayList<String> answers;
    /**
     * Parallel to answers. "0" marks a slot not confirmed, and a letter marks one placed by
     * letterChance. myNumbers and emptyAnswerSelected treat a slot as confirmed only when this
     * entry equals the answer letter at the same index.
     */
    public ArrayList<String> comparison;
    /**
     * Parallel to choice_list, holding each choice's letter. eraserChance overwrites an erased
     * entry with answers.get(0), which makes myIncorrectNumbers stop counting it as a wrong
     * letter.
     */
    public ArrayList<String> incorrect_comparison;
    /**
     * Rebuilt on every startNextLevel call. Position 3*(x-1)+(y-1) holds the activity for stage
     * x-y, so Main1_1 is at 0 and Main2_1 at 3.
     */
    public ArrayList<Intent> intent_list;
    /**
     * Resource ids of choice1..choice14, looked up by name so the numbered layout ids can be
     * walked in a loop.
     */
    public ArrayList<Integer> idArray;
    /**
     * Resource ids of letter1..letter8, looked up by name the same way as idArray.
     */
    public ArrayList<Integer> letterArray;
    public TextView level;
    public TextView money;
    public Button moneyButton;
    public RelativeLayout hintplusview;
    public RelativeLayout view;
    public RelativeLayout moreMoney;
    public RoundRectCornerImageView hint1, hint2, hint3, hint4;
    public RoundRectCornerImageView hint1_big;
    public RoundRectCornerImageView hint2_big;
    public RoundRectCornerImageView hint3_big;
    public RoundRectCornerImageView hint4_big;
    public RelativeLayout show_letter, erase_letter;
    /**
     * Filled by levelUp from chapter x, except hint1id..hint4id, which come from the lowercase
     * word. colorid holds a resolved color value rather than a resource id, which is why it goes
     * to setTextColor.
     */
    public int choiceid, letterid, edittextid, hintboxid, borderid, levelid, blanklevelid, circleid, hint1id, hint2id, hint3id, hint4id, colorid;
    /**
     * Id of the string resource named word + "_letters"; its first fourteen characters label the
     * choices.
     */
    public int lettersid;
    /**
     * Default for preference string reads. A key that reads back as this has never been written,
     * which is how passed stages and given gifts are detected.
     */
    public static final String DEFAULT = "N/A";
    /**
     * Per-stage preference keys built by levelUp; for stage 3-2, ground is "ground3.2". The ground
     * key records that the stage's coin gift was given.
     */
    public String ground, gameState, hintState; // for SharedPreference
    /**
     * returnToStage adds into these sets, so they must exist before it runs. Adding a letter twice
     * keeps a single copy.
     */
    public HashSet<String> answerList;
    public HashSet<String> hintplusList;
    /**
     * The lowercase word, used by setChoiceList to find the "_letters" string.
     */
    public String word;
    /**
     * Number of visible slots, and the length that checkIfFull and checkAnswer walk. letter_list
     * has eight entries, so this must be at most eight.
     */
    public int letterlength;
    /**
     * Preference key such as "level3.2". save(stage) marks the stage passed, and returnToStage
     * restores saved letters only while the key is unwritten.
     */
    public String stage; // for SharedPreference
    public String levelAdId;
    /**
     * The stage as one number: x "3" and y "2" parse to 3.2. endOfTheLevel and startNextLevel
     * recover both parts from this value.
     */
    public double leveltitle;
    public String stage_title, message4;
    /**
     * Static, so the font asset is read once per process and shared by every stage activity.
     */
    private static Typeface mTypeface;
    /**
     * Set only by an "olive_black" purchase report and held by this instance. When true,
     * endOfTheLevel skips the interstitial.
     */
    public boolean mIsBlack;
    /**
     * Replaced by each loadInterstitial call. endOfTheLevel calls methods on it, so levelUp must
     * have run first.
     */
    public InterstitialAd mInterstitial;
    public BillingManager billingManager;
    SharedPreferences sharedpreferences;
    /**
     * The shared rewarded-video instance obtained in loadRewardedVideoAd; shoppingList plays it
     * through showRewardedVideo.
     */
    public RewardedVideoAd mRewardedVideoAd;

    /**
     * Lets every stage layout get the bundled font without styling each view. The layout is
     * inflated by super first, and only then is its tree walked.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Created on first use and kept in the static field, so later stage activities skip the
        // asset read.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        }
        // Starts at the decor view so every TextView and Button in the window is reached. Dialogs
        // and toasts are built later, so each styles its own text where it is created.
        setGlobalFont(getWindow().getDecorView());
    }

    /**
     * 폰트 일괄 적용
     */
    private void setGlobalFont(View root) {
        // Depth-first walk. Each child that is a TextView gets the font, and every child is then
        // descended into. Buttons extend TextView, so they are caught too. The root itself is
        // never styled, only searched.
        if (root != null) {
            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;
                int childCount = vg.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = vg.getChildAt(i);
                    if (child instanceof TextView) {
                        ((TextView) child).setTypeface(mTypeface);
                    }
                    // Recursing on every child, not just ViewGroups, is harmless because
                    // non-groups fall through the instanceof test.
                    setGlobalFont(child);
                }
            }
        }
    }

    /**
     * Builds a fresh interstitial for levelAdId and starts loading it. levelUp sets levelAdId just
     * before calling this. The request adds the device named by the test_device_id string resource
     * as a test device.
     */
    public void loadInterstitial(){
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(levelAdId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.test_device_id))
                .build();
        mInterstitial.loadAd(adRequest);
    }

    /**
     * Shows only once loading has finished and otherwise does nothing. endOfTheLevel checks
     * isLoaded itself so the game still moves on when no ad is ready.
     */
    public void showInterstitial(){
        if (mInterstitial.isLoaded()){
            mInterstitial.show();
        }
    }


    /**
     * Sells the fourth hint image for 30 coins. With a lower balance it opens needCoin. Otherwise
     * it opens a yes/no dialog styled with the stage's background, button drawable and text color.
     */
    public void additionalHint() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The balance defaults to 300 when the key has never been written, so a new player starts
        // with 300 coins on every read until something is saved.
        int coin_number = prefs.getInt("coin", 300);

        // Example: a balance of 29 goes to needCoin, while 30 shows the offer and leaves 0 after
        // coinHint1.
        if (coin_number < 30) {
        needCoin();
        } else {
        LayoutInflater inflater = getLayoutInflater();
        View dialogueLayout = inflater.inflate(R.layout.dialogue, (ViewGroup) findViewById(R.id.dialogue_container));
        RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
        dialogue_layout.setBackgroundResource(levelid);
        ImageView iv = (ImageView) dialogueLayout.findViewById(R.id.topImage);
        iv.setBackgroundResource(R.drawable.creativity);
        TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        textDialog.setTypeface(typeface);
        textDialog.setTextColor(colorid);
        textDialog.setText(getString(R.string.hint1));
        Button yb = (Button) dialogueLayout.findViewById(R.id.button_yes);
        Button nb = (Button) dialogueLayout.findViewById(R.id.button_no);
        yb.setBackgroundResource(choiceid);
        nb.setBackgroundResource(choiceid);
        yb.setTypeface(typeface);
        nb.setTypeface(typeface);

        // The buttons live in the inflated custom layout, so the dialog gets no builder buttons,
        // and each listener dismisses it explicitly.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogueLayout);

        yb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Charges first, then swaps the hint-plus button for the fourth hint. hintplusview
                // becomes INVISIBLE, not GONE, and makeItSmall reads that difference as the hint
                // having been bought.
                coinHint1();
                hintplusview.setVisibility(View.INVISIBLE);
                hint4.setVisibility(View.VISIBLE);

                saveState();
                alertDialog.dismiss();
            }

        });
        // Declining only closes the dialog and leaves the balance untouched.
        nb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();


    }}

    /**
     * Reveals the whole word for 300 coins; a balance below 300 opens needCoin instead.
     */
    public void answerChance() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        int coin_number = prefs.getInt("coin", 300);
        // Example: a balance of 299 is refused, and 300 is accepted and drops to 0 when confirmed.
        if (coin_number < 300) {
            needCoin();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View dialogueLayout = inflater.inflate(R.layout.dialogue, (ViewGroup) findViewById(R.id.dialogue_container));
            RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
            dialogue_layout.setBackgroundResource(levelid);
            ImageView iv = (ImageView) dialogueLayout.findViewById(R.id.topImage);
            iv.setBackgroundResource(R.drawable.wizard);

            TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
            textDialog.setTypeface(typeface);
            textDialog.setTextColor(colorid);
            textDialog.setText(getString(R.string.hint3));
            Button yb = (Button) dialogueLayout.findViewById(R.id.button_yes);
            Button nb = (Button) dialogueLayout.findViewById(R.id.button_no);
            yb.setBackgroundResource(choiceid);
            nb.setBackgroundResource(choiceid);
            yb.setTypeface(typeface);
            nb.setTypeface(typeface);

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setView(dialogueLayout);

            yb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Coins are deducted before the letters are revealed, and the reveal itself
                    // cannot be declined once yes is tapped.
                    coinHint3();

                    // RIGHT ANSWER SELECTED
                    for (int i = 0; i < answers.size(); i++) {
                        // For each answer position, every one of the fourteen choices is scanned.
                        // Each choice whose letter matches is hidden and written into that slot,
                        // so a repeated letter fills every slot that needs it. comparison is left
                        // as it is, since endOfTheLevel follows right away.
                        for (int j = 0; j < 14; j++) {
                            if (choice_list.get(j).getText().equals(answers.get(i))) {
                                choice_list.get(j).setVisibility(View.INVISIBLE);
                                String ch = choice_list.get(j).getText().toString();
                                letter_list.get(i).setText(ch);
                                letter_list.get(i).setTextColor(colorid);
                            }
                        }
                    }
                    // The board is complete at this point, so the level ends without going through
                    // checkIfFull or checkAnswer.
                    endOfTheLevel();
                    makeToastMessage("correct");
                    alertDialog.cancel();

                }

            });
            nb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();


        }

    }

    /**
     * Places one correct letter for 50 coins; a balance below 50 opens needCoin instead.
     */
    public void letterChance() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        int coin_number = prefs.getInt("coin", 300);
        if (coin_number < 50) {
            needCoin();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View dialogueLayout = inflater.inflate(R.layout.dialogue, (ViewGroup) findViewById(R.id.dialogue_container));
            RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
            dialogue_layout.setBackgroundResource(levelid);
            ImageView iv = (ImageView) dialogueLayout.findViewById(R.id.topImage);
            iv.setBackgroundResource(R.drawable.wizard);

            TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
            textDialog.setTypeface(typeface);
            textDialog.setTextColor(colorid);
            textDialog.setText(getString(R.string.hint2));
            Button yb = (Button) dialogueLayout.findViewById(R.id.button_yes);
            Button nb = (Button) dialogueLayout.findViewById(R.id.button_no);
            yb.setBackgroundResource(choiceid);
            nb.setBackgroundResource(choiceid);
            yb.setTypeface(typeface);
            nb.setTypeface(typeface);

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setView(dialogueLayout);

            yb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Wrong guesses are cleared first, returning their letters to the choice row.
                    // The matching choice for the revealed letter can then be found among visible
                    // buttons.
                    coinHint2();
                    emptyAnswerSelected();

                    // myNumbers lists positions not yet confirmed, and one is picked at random.
                    // Example: a five-letter word with positions 0 and 3 confirmed gives [1, 2,
                    // 4], and nextInt(3) selects one of them.
                    indexList = myNumbers();
                    int randomizer = new Random().nextInt(indexList.size());
                    int number = indexList.get(randomizer);
                    // With a single unconfirmed position left, this reveal completes the word, so
                    // a toast shows and the level ends. Otherwise the dialog just closes.
                    if (indexList.size() < 2) {
                        for (int j = 0; j < 14; j++) {
                            // Only a visible choice may be used, and break stops at the first one.
                            // A repeated letter therefore uses up one choice per reveal.
                            if (choice_list.get(j).getText().equals(answers.get(number))
                                    && choice_list.get(j).getVisibility() == View.VISIBLE) {
                                choice_list.get(j).setVisibility(View.INVISIBLE);
                                String ch = choice_list.get(j).getText().toString();
                                letter_list.get(number).setText(ch);
                                letter_list.get(number).setTextColor(colorid);
                                // Recording the letter confirms the slot, so later
                                // emptyAnswerSelected calls leave it in place and myNumbers skips
                                // it.
                                comparison.set(number, ch);

                                break;

                            }
                        }
                        alertDialog.cancel();
                        makeToastMessage("correct");
                        endOfTheLevel();
                    } else {
                        for (int j = 0; j < 14; j++) {
                            if (choice_list.get(j).getText().equals(answers.get(number))
                                    && choice_list.get(j).getVisibility() == View.VISIBLE) {
                                choice_list.get(j).setVisibility(View.INVISIBLE);
                                String ch = choice_list.get(j).getText().toString();
                                letter_list.get(number).setText(ch);
                                letter_list.get(number).setTextColor(colorid);
                                comparison.set(number, ch);

                                break;
                            }
                        }
                        alertDialog.cancel();
                    }
                }

            });
            nb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();

        }


    }

    /**
     * Hides three wrong-letter choices for 50 coins; a balance below 50 opens needCoin instead.
     */
    public void eraserChance() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        int coin_number = prefs.getInt("coin", 300);
        if (coin_number < 50) {
            needCoin();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View dialogueLayout = inflater.inflate(R.layout.dialogue, (ViewGroup) findViewById(R.id.dialogue_container));
            RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
            dialogue_layout.setBackgroundResource(levelid);
            ImageView iv = (ImageView) dialogueLayout.findViewById(R.id.topImage);
            iv.setBackgroundResource(R.drawable.cerberus);

            TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
            textDialog.setTypeface(typeface);
            textDialog.setTextColor(colorid);
            textDialog.setText(getString(R.string.hint3));
            Button yb = (Button) dialogueLayout.findViewById(R.id.button_yes);
            Button nb = (Button) dialogueLayout.findViewById(R.id.button_no);
            yb.setBackgroundResource(choiceid);
            nb.setBackgroundResource(choiceid);
            yb.setTypeface(typeface);
            nb.setTypeface(typeface);

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setView(dialogueLayout);
            yb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Counts the choices whose letter is absent from the answer and not yet
                    // erased. Fewer than three closes the dialog with a toast and charges nothing.
                    incorrectIndexList = myIncorrectNumbers();
                    if (incorrectIndexList.size()<3){
                        alertDialog.cancel();
                        makeToastMessage("not_enough");
                    } else {
                        // Coins are charged only after the count check passes, and wrong guesses
                        // are cleared so no erased letter is left sitting in a slot.
                        coinHint2();
                        emptyAnswerSelected();
                        // The list is rebuilt each round, so a choice erased in one round cannot
                        // be picked again. Example: with wrong letters at 2, 5, 9 and 11, erasing
                        // 5 leaves [2, 9, 11] for the next round.
                        for (int i = 0; i < 3; i++) {

                            incorrectIndexList = myIncorrectNumbers();
                            int randomizer = new Random().nextInt(incorrectIndexList.size());
                            int number = incorrectIndexList.get(randomizer);
                            choice_list.get(number).setVisibility(View.INVISIBLE);
                            // Writing an answer letter into the entry is what makes
                            // myIncorrectNumbers drop it on the next rebuild.
                            incorrect_comparison.set(number, answers.get(0));
                        }
                        alertDialog.cancel();
                    }
                }

            });
            nb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();

        }


    }

    /**
     * Tells the player coins are short. Yes leads straight to the shop dialog, and neither button
     * changes the balance.
     */
    public void needCoin() {

        LayoutInflater inflater = getLayoutInflater();
        View dialogueLayout = inflater.inflate(R.layout.dialogue, (ViewGroup) findViewById(R.id.dialogue_container));
        RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
        dialogue_layout.setBackgroundResource(levelid);
        ImageView iv = (ImageView) dialogueLayout.findViewById(R.id.topImage);
        iv.setBackgroundResource(R.drawable.poor);

        TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        textDialog.setTypeface(typeface);
        textDialog.setTextColor(colorid);
        textDialog.setText(getString(R.string.need_coin));
        Button yb = (Button) dialogueLayout.findViewById(R.id.button_yes);
        Button nb = (Button) dialogueLayout.findViewById(R.id.button_no);
        yb.setBackgroundResource(choiceid);
        nb.setBackgroundResource(choiceid);
        yb.setTypeface(typeface);
        nb.setTypeface(typeface);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogueLayout);

        // The shop is opened before this dialog is dismissed, so the purchase choices replace it
        // on screen.
        yb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shoppingList();
                alertDialog.dismiss();

            }

        });
        nb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();


    }

    /**
     * Hides the soft keyboard through the window token of the given view, so the view must be
     * attached to a window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /**
     * Describes this screen as a view action for Firebase App Indexing. onStart and onStop each
     * build an equal action, so the start and end of the session match.
     */
    public Action getIndexApiAction() {
        return Actions.newView("Ground", "http://[ENTER-YOUR-URL-HERE]");
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart runs first, so the activity is started before the view session opens.
        FirebaseUserActions.getInstance().start(getIndexApiAction());
    }

    @Override
    public void onStop() {
        // The session is ended before super.onStop, mirroring the order used in onStart.
        FirebaseUserActions.getInstance().end(getIndexApiAction());
        super.onStop();
    }

    /**
     * Marks key x as passed. Readers only compare against DEFAULT, so any stored value counts.
     * apply updates memory at once and writes to disk in the background.
     */
    public void save(String x) {
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(x, "passed");
        editor.apply();
    }

    /**
     * Empty here. returnToStage calls it after restoring saved letters, and an override can redraw
     * the board at that point.
     */
    public void setBar(){}

    /**
     * True when each of the first num slots reads exactly its answer letter; it returns false at
     * the first mismatch. The choice listener calls it with the word length once every slot is
     * filled.
     */
    public boolean checkAnswer(int num) {
        for (int i = 0; i < num; i++) {
            if (!(answers.get(i).equals(letter_list.get(i).getText()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the stage after the one given, marks the current stage passed, and finishes this
     * activity. All ninety intents are built on each call, and one is started.
     */
    public void startNextLevel(double level) {
        intent_list = new ArrayList<>();
        Intent main1_1 = new Intent(this, Main1_1Activity.class);
        Intent main1_2 = new Intent(this, Main1_2Activity.class);
        Intent main1_3 = new Intent(this, Main1_3Activity.class);
        Intent main2_1 = new Intent(this, Main2_1Activity.class);
        Intent main2_2 = new Intent(this, Main2_2Activity.class);
        Intent main2_3 = new Intent(this, Main2_3Activity.class);
        Intent main3_1 = new Intent(this, Main3_1Activity.class);
        Intent main3_2 = new Intent(this, Main3_2Activity.class);
        Intent main3_3 = new Intent(this, Main3_3Activity.class);
        Intent main4_1 = new Intent(this, Main4_1Activity.class);
        Intent main4_2 = new Intent(this, Main4_2Activity.class);
        Intent main4_3 = new Intent(this, Main4_3Activity.class);
        Intent main5_1 = new Intent(this, Main5_1Activity.class);
        Intent main5_2 = new Intent(this, Main5_2Activity.class);
        Intent main5_3 = new Intent(this, Main5_3Activity.class);
        Intent main6_1 = new Intent(this, Main6_1Activity.class);
        Intent main6_2 = new Intent(this, Main6_2Activity.class);
        Intent main6_3 = new Intent(this, Main6_3Activity.class);
        Intent main7_1 = new Intent(this, Main7_1Activity.class);
        Intent main7_2 = new Intent(this, Main7_2Activity.class);
        Intent main7_3 = new Intent(this, Main7_3Activity.class);
        Intent main8_1 = new Intent(this, Main8_1Activity.class);
        Intent main8_2 = new Intent(this, Main8_2Activity.class);
        Intent main8_3 = new Intent(this, Main8_3Activity.class);
        Intent main9_1 = new Intent(this, Main9_1Activity.class);
        Intent main9_2 = new Intent(this, Main9_2Activity.class);
        Intent main9_3 = new Intent(this, Main9_3Activity.class);
        Intent main10_1 = new Intent(this, Main10_1Activity.class);
        Intent main10_2 = new Intent(this, Main10_2Activity.class);
        Intent main10_3 = new Intent(this, Main10_3Activity.class);
        Intent main11_1 = new Intent(this, Main11_1Activity.class);
        Intent main11_2 = new Intent(this, Main11_2Activity.class);
        Intent main11_3 = new Intent(this, Main11_3Activity.class);
        Intent main12_1 = new Intent(this, Main12_1Activity.class);
        Intent main12_2 = new Intent(this, Main12_2Activity.class);
        Intent main12_3 = new Intent(this, Main12_3Activity.class);
        Intent main13_1 = new Intent(this, Main13_1Activity.class);
        Intent main13_2 = new Intent(this, Main13_2Activity.class);
        Intent main13_3 = new Intent(this, Main13_3Activity.class);
        Intent main14_1 = new Intent(this, Main14_1Activity.class);
        Intent main14_2 = new Intent(this, Main14_2Activity.class);
        Intent main14_3 = new Intent(this, Main14_3Activity.class);
        Intent main15_1 = new Intent(this, Main15_1Activity.class);
        Intent main15_2 = new Intent(this, Main15_2Activity.class);
        Intent main15_3 = new Intent(this, Main15_3Activity.class);
        Intent main16_1 = new Intent(this, Main16_1Activity.class);
        Intent main16_2 = new Intent(this, Main16_2Activity.class);
        Intent main16_3 = new Intent(this, Main16_3Activity.class);
        Intent main17_1 = new Intent(this, Main17_1Activity.class);
        Intent main17_2 = new Intent(this, Main17_2Activity.class);
        Intent main17_3 = new Intent(this, Main17_3Activity.class);
        Intent main18_1 = new Intent(this, Main18_1Activity.class);
        Intent main18_2 = new Intent(this, Main18_2Activity.class);
        Intent main18_3 = new Intent(this, Main18_3Activity.class);
        Intent main19_1 = new Intent(this, Main19_1Activity.class);
        Intent main19_2 = new Intent(this, Main19_2Activity.class);
        Intent main19_3 = new Intent(this, Main19_3Activity.class);
        Intent main20_1 = new Intent(this, Main20_1Activity.class);
        Intent main20_2 = new Intent(this, Main20_2Activity.class);
        Intent main20_3 = new Intent(this, Main20_3Activity.class);
        Intent main21_1 = new Intent(this, Main21_1Activity.class);
        Intent main21_2 = new Intent(this, Main21_2Activity.class);
        Intent main21_3 = new Intent(this, Main21_3Activity.class);
        Intent main22_1 = new Intent(this, Main22_1Activity.class);
        Intent main22_2 = new Intent(this, Main22_2Activity.class);
        Intent main22_3 = new Intent(this, Main22_3Activity.class);
        Intent main23_1 = new Intent(this, Main23_1Activity.class);
        Intent main23_2 = new Intent(this, Main23_2Activity.class);
        Intent main23_3 = new Intent(this, Main23_3Activity.class);
        Intent main24_1 = new Intent(this, Main24_1Activity.class);
        Intent main24_2 = new Intent(this, Main24_2Activity.class);
        Intent main24_3 = new Intent(this, Main24_3Activity.class);
        Intent main25_1 = new Intent(this, Main25_1Activity.class);
        Intent main25_2 = new Intent(this, Main25_2Activity.class);
        Intent main25_3 = new Intent(this, Main25_3Activity.class);
        Intent main26_1 = new Intent(this, Main26_1Activity.class);
        Intent main26_2 = new Intent(this, Main26_2Activity.class);
        Intent main26_3 = new Intent(this, Main26_3Activity.class);
        Intent main27_1 = new Intent(this, Main27_1Activity.class);
        Intent main27_2 = new Intent(this, Main27_2Activity.class);
        Intent main27_3 = new Intent(this, Main27_3Activity.class);
        Intent main28_1 = new Intent(this, Main28_1Activity.class);
        Intent main28_2 = new Intent(this, Main28_2Activity.class);
        Intent main28_3 = new Intent(this, Main28_3Activity.class);
        Intent main29_1 = new Intent(this, Main29_1Activity.class);
        Intent main29_2 = new Intent(this, Main29_2Activity.class);
        Intent main29_3 = new Intent(this, Main29_3Activity.class);
        Intent main30_1 = new Intent(this, Main30_1Activity.class);
        Intent main30_2 = new Intent(this, Main30_2Activity.class);
        Intent main30_3 = new Intent(this, Main30_3Activity.class);
        intent_list.add(main1_1);
        intent_list.add(main1_2);
        intent_list.add(main1_3);
        intent_list.add(main2_1);
        intent_list.add(main2_2);
        intent_list.add(main2_3);
        intent_list.add(main3_1);
        intent_list.add(main3_2);
        intent_list.add(main3_3);
        intent_list.add(main4_1);
        intent_list.add(main4_2);
        intent_list.add(main4_3);
        intent_list.add(main5_1);
        intent_list.add(main5_2);
        intent_list.add(main5_3);
        intent_list.add(main6_1);
        intent_list.add(main6_2);
        intent_list.add(main6_3);
        intent_list.add(main7_1);
        intent_list.add(main7_2);
        intent_list.add(main7_3);
        intent_list.add(main8_1);
        intent_list.add(main8_2);
        intent_list.add(main8_3);
        intent_list.add(main9_1);
        intent_list.add(main9_2);
        intent_list.add(main9_3);
        intent_list.add(main10_1);
        intent_list.add(main10_2);
        intent_list.add(main10_3);
        intent_list.add(main11_1);
        intent_list.add(main11_2);
        intent_list.add(main11_3);
        intent_list.add(main12_1);
        intent_list.add(main12_2);
        intent_list.add(main12_3);
        intent_list.add(main13_1);
        intent_list.add(main13_2);
        intent_list.add(main13_3);
        intent_list.add(main14_1);
        intent_list.add(main14_2);
        intent_list.add(main14_3);
        intent_list.add(main15_1);
        intent_list.add(main15_2);
        intent_list.add(main15_3);
        intent_list.add(main16_1);
        intent_list.add(main16_2);
        intent_list.add(main16_3);
        intent_list.add(main17_1);
        intent_list.add(main17_2);
        intent_list.add(main17_3);
        intent_list.add(main18_1);
        intent_list.add(main18_2);
        intent_list.add(main18_3);
        intent_list.add(main19_1);
        intent_list.add(main19_2);
        intent_list.add(main19_3);
        intent_list.add(main20_1);
        intent_list.add(main20_2);
        intent_list.add(main20_3);
        intent_list.add(main21_1);
        intent_list.add(main21_2);
        intent_list.add(main21_3);
        intent_list.add(main22_1);
        intent_list.add(main22_2);
        intent_list.add(main22_3);
        intent_list.add(main23_1);
        intent_list.add(main23_2);
        intent_list.add(main23_3);
        intent_list.add(main24_1);
        intent_list.add(main24_2);
        intent_list.add(main24_3);
        intent_list.add(main25_1);
        intent_list.add(main25_2);
        intent_list.add(main25_3);
        intent_list.add(main26_1);
        intent_list.add(main26_2);
        intent_list.add(main26_3);
        intent_list.add(main27_1);
        intent_list.add(main27_2);
        intent_list.add(main27_3);
        intent_list.add(main28_1);
        intent_list.add(main28_2);
        intent_list.add(main28_3);
        intent_list.add(main29_1);
        intent_list.add(main29_2);
        intent_list.add(main29_3);
        intent_list.add(main30_1);
        intent_list.add(main30_2);
        intent_list.add(main30_3);
        // "x.y" -> index 3 * (x - 1) + y, i.e. the stage after the current one
        double level_index = (Math.round(level) - 1) * 3;
        double hint_index = (10 * level) - 10 * Math.round(level);
        // The current stage is marked passed under the key built by levelUp before the next
        // activity starts.
        save(stage);
        // The int cast truncates the double sum. intent_list holds indexes 0 to 89, so the result
        // must stay within that range.
        startActivity(intent_list.get((int) (level_index + hint_index)));
        // Closes this stage, so the new stage sits directly above whatever was below it.
        finish();
    }

    /**
     * Back opens the menu instead of finishing, and this activity is left on the back stack.
     */
    @Override
    public void onBackPressed() {
        startPreviousLevel();
    }

    /**
     * Starts MenuActivity without finishing this activity.
     */
    public void startPreviousLevel() {
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
    }

    /**
     * Binds every stage view and wires slot and choice taps. It must run after setContentView,
     * which provides the views, and after levelUp, which supplies the ids, colors, word length and
     * stage title.
     */
    public void setStage() {
        level = (TextView) findViewById(R.id.level);
        level.setTextColor(colorid);
        level.setText(stage_title);
        hint1 = (RoundRectCornerImageView) findViewById(R.id.hint1);
        hint2 = (RoundRectCornerImageView) findViewById(R.id.hint2);
        hint3 = (RoundRectCornerImageView) findViewById(R.id.hint3);
        hint4 = (RoundRectCornerImageView) findViewById(R.id.hint4);
        hint1.setImageResource(hint1id);
        hint2.setImageResource(hint2id);
        hint3.setImageResource(hint3id);
        hint4.setImageResource(hint4id);
        hint1_big = (RoundRectCornerImageView) findViewById(R.id.hint1_big);
        hint2_big = (RoundRectCornerImageView) findViewById(R.id.hint2_big);
        hint3_big = (RoundRectCornerImageView) findViewById(R.id.hint3_big);
        hint4_big = (RoundRectCornerImageView) findViewById(R.id.hint4_big);
        hint1_big.setImageResource(hint1id);
        hint2_big.setImageResource(hint2id);
        hint3_big.setImageResource(hint3id);
        hint4_big.setImageResource(hint4id);
        hintplusview = (RelativeLayout) findViewById(R.id.hint_button);
        hintplusview.setBackgroundResource(choiceid);
        show_letter = (RelativeLayout) findViewById(R.id.show_letter);
        show_letter.setBackgroundResource(choiceid);
        erase_letter = (RelativeLayout) findViewById(R.id.erase_letter);
        erase_letter.setBackgroundResource(choiceid);
        moreMoney = (RelativeLayout) findViewById(R.id.moreMoney);
        moreMoney.setBackgroundResource(circleid);
        moneyButton = (Button) findViewById(R.id.moneyButton);
        money = (TextView) findViewById(R.id.money);
        money.setTextColor(colorid);
        // The balance shown is read fresh from preferences, with the same 300 default used
        // everywhere else.
        int coin_num = PreferenceManager.getDefaultSharedPreferences(this).getInt("coin", 300);
        money.setText(String.valueOf(coin_num));

        letterArray = new ArrayList<>();
        // Names run letter1..letter8, so the loop counts from 1, while the list that follows
        // indexes from 0.
        for (int i = 1; i < 9; i++) {
            letterArray.add(getResources().getIdentifier("letter" + String.valueOf(i), "id", getPackageName()));
        }
        letter_list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            letter_list.add((Button) findViewById(letterArray.get(i)));
            letter_list.get(i).setBackgroundResource(letterid);
            letter_list.get(i).setTextColor(colorid);
            // Slots past the word length are GONE, so they take no space, and only visible slots
            // get a listener. Example: letterlength 5 hides slots 5, 6 and 7.
            if (i > letterlength - 1) {
                letter_list.get(i).setVisibility(View.GONE);
            } else {
                letter_list.get(i).setVisibility(View.VISIBLE);
                final int index = i;
                // tapping a filled slot returns its letter to the choices
                letter_list.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an empty slot reads "" and finds no hidden choice with empty
                        // text, so the tap only resets the slot.
                        String ch = letter_list.get(index).getText().toString();
                        // The first hidden choice with the same text is restored and break stops
                        // there. With two hidden "a" choices, one tap brings back only one of
                        // them.
                        for (int j = 0; j < 14; j++) {
                            if (choice_list.get(j).getText().equals(ch)
                                    && choice_list.get(j).getVisibility() == View.INVISIBLE) {
                                choice_list.get(j).setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        letter_list.get(index).setText("");
                        // Resetting the entry to "0" makes a letter that letterChance placed and
                        // was then tapped off count as unknown again.
                        comparison.set(index, "0");
                    }
                });
            }
        }

        idArray = new ArrayList<>();
        for (int i = 1; i < 15; i++) {
            idArray.add(getResources().getIdentifier("choice" + String.valueOf(i), "id", getPackageName()));
        }
        choice_list = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            // The word length is copied into a final local so the listener uses the value current
            // when the listener was set.
            final int length = letterlength;
            choice_list.add((Button) findViewById(idArray.get(i)));
            choice_list.get(i).setBackgroundResource(choiceid);
            final int index = i;
            // tapping a choice moves its letter into the first empty slot
            choice_list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full board ignores further taps, so choices stay put until a slot is
                    // emptied.
                    if (!checkIfFull(length)) {
                        choice_list.get(index).setVisibility(View.INVISIBLE);
                        String ch = choice_list.get(index).getText().toString();
                        for (int j = 0; j < length; j++) {
                            // The first empty slot from the left is filled, so a gap in the middle
                            // is refilled before later slots.
                            if (letter_list.get(j).getText().equals("")) {
                                letter_list.get(j).setText(ch);
                                letter_list.get(j).setTextColor(colorid);
                                // The board is checked only when this letter completed it. A wrong
                                // word shows a toast and vibrates, leaving the letters for the
                                // player to tap off. A right word ends the level.
                                if (checkIfFull(length)) {
                                    if (!checkAnswer(length)) {
                                        makeToastMessage("wrong");
                                        vibrate();
                                        return;
                                    }
                                    endOfTheLevel();
                                }
                                return;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks the player to rate the app. Yes opens the store listing for this package through a
     * market URI, and both buttons close the dialog.
     */
    public void askForReview() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogueLayout = inflater.inflate(R.layout.dialogue, (ViewGroup) findViewById(R.id.dialogue_container));
        RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
        dialogue_layout.setBackgroundResource(levelid);
        ImageView iv = (ImageView) dialogueLayout.findViewById(R.id.topImage);
        iv.setBackgroundResource(R.drawable.love);

        TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        textDialog.setTypeface(typeface);
        textDialog.setTextColor(colorid);
        textDialog.setText(getString(R.string.review));
        Button yb = (Button) dialogueLayout.findViewById(R.id.button_yes);
        Button nb = (Button) dialogueLayout.findViewById(R.id.button_no);
        yb.setBackgroundResource(choiceid);
        nb.setBackgroundResource(choiceid);
        yb.setTypeface(typeface);
        nb.setTypeface(typeface);
        yb.setText("Rate Now!");
        nb.setText("Not Now");

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogueLayout);

        yb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Starts the store only when some installed app handles the URI. Without that
                // check, startActivity would throw ActivityNotFoundException on a device with no
                // handler.
                if (getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0){
                    startActivity(goToMarket);
                }

                alertDialog.dismiss();


            }

        });
        nb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();


    }


    /**
     * Derives all per-stage state from chapter x, stage y and the word. Example: x "3", y "2" and
     * word "Tree" give choiceid from drawable check3, hint images tree_1 to tree_4, keys level3.2,
     * ground3.2, gameState3.2 and hintState3.2, leveltitle 3.2 and the title "Stage 3-2".
     */
    public void levelUp(String x, String y, String word) {
        // Hint images and the "_letters" lookup use the lowercase form, while answers keeps the
        // case as given.
        String lowerWord = word.toLowerCase();
        choiceid = getResources().getIdentifier("check" + x, "drawable", getPackageName());
        letterid = getResources().getIdentifier("check" + x + "_blank", "drawable", getPackageName());
        edittextid = getResources().getIdentifier("edittext" + x, "drawable", getPackageName());
        hintboxid = getResources().getIdentifier("hintbox" + x, "drawable", getPackageName());
        borderid = getResources().getIdentifier("border" + x, "drawable", getPackageName());
        levelid = getResources().getIdentifier("level" + x, "drawable", getPackageName());
        blanklevelid = getResources().getIdentifier("blanklevel" + x, "drawable", getPackageName());
        circleid = getResources().getIdentifier("circle" + x, "drawable", getPackageName());
        hint1id = getResources().getIdentifier(lowerWord+"_1", "drawable", getPackageName());
        hint2id = getResources().getIdentifier(lowerWord+"_2", "drawable", getPackageName());
        hint3id = getResources().getIdentifier(lowerWord+"_3", "drawable", getPackageName());
        hint4id = getResources().getIdentifier(lowerWord+"_4", "drawable", getPackageName());
        // getIdentifier finds the color by name, and getColor resolves it to the value stored in
        // colorid.
        colorid = getResources().getColor(getResources().getIdentifier("color" + x, "color", getPackageName()));
        stage = "level" + x + "." + y;
        ground = "ground" + x + "." + y;
        gameState = "gameState" + x + "." + y;
        hintState = "hintState" + x + "." + y;

        answers = new ArrayList<>();
        comparison = new ArrayList<>();

        // Each character becomes its own entry, and comparison starts as all "0", so no slot
        // counts as confirmed at the start of a stage.
        for (int i = 0; i < word.length(); i++) {
            String tmp = word.substring(i, i + 1);
            answers.add(tmp);
            comparison.add("0");
        }


        // Each stage creates its own BillingManager, and its UpdateListener credits coin packs and
        // sets mIsBlack on this instance.
        billingManager = new BillingManager(this, new UpdateListener());
        this.word = lowerWord;
        letterlength = lowerWord.length();
        leveltitle = Double.parseDouble(x + "." + y);
        stage_title = "Stage " + x + "-" + y;

        // levelAdId must be set before loadInterstitial reads it. The rewarded video is loaded
        // here too, so the shop can play one later.
        levelAdId = getString(getResources().getIdentifier("interstitial_ad", "string", getPackageName()));
        loadInterstitial();
        loadRewardedVideoAd();

    }

    /**
     * Shows one enlarged hint in place of the small row. hintplusview is set GONE only if it was
     * VISIBLE, and makeItSmall reads GONE as the signal to bring it back.
     */
    public void makeItBig(RoundRectCornerImageView imageView) {
        hint1.setVisibility(View.INVISIBLE);
        hint2.setVisibility(View.INVISIBLE);
        hint3.setVisibility(View.INVISIBLE);

        imageView.setVisibility(View.VISIBLE);

        // GONE is used here rather than INVISIBLE. After a purchase the button is INVISIBLE, and
        // that value is left unchanged by this step.
        if (hintplusview.getVisibility() == View.VISIBLE) {
            hintplusview.setVisibility(View.GONE);
        }
        if (hint4.getVisibility() == View.VISIBLE) {
            hint4.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Restores the small row and hides the enlarged hint. Example: before the extra hint is
     * bought, enlarging sets hintplusview GONE and shrinking restores it. After the purchase it
     * stays INVISIBLE, so shrinking shows hint4 instead.
     */
    public void makeItSmall(RoundRectCornerImageView imageView) {
        hint1.setVisibility(View.VISIBLE);
        hint2.setVisibility(View.VISIBLE);
        hint3.setVisibility(View.VISIBLE);

        imageView.setVisibility(View.GONE);

        if (hintplusview.getVisibility() == View.GONE) {
            hintplusview.setVisibility(View.VISIBLE);
        } else {
            hint4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Vibrates for 500 ms through the system service, which needs the VIBRATE permission.
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    /**
     * Builds a custom toast from the toast layout, with type choosing its text, image, background
     * and position. An unrecognized type still shows the layout, with no text or image set by this
     * method.
     */
    public void makeToastMessage(String type) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.custom_toast_container));
        // set a message
        TextView text = (TextView) layout.findViewById(R.id.text);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        text.setTypeface(typeface);

        // check50 backs the success toast and check49 the failure toasts. startGame, levelUp and
        // youKnow keep the layout's own background.
        int id50 = getResources().getIdentifier("check50", "drawable", getPackageName());
        int id49 = getResources().getIdentifier("check49", "drawable", getPackageName());
        LinearLayout toast_container = (LinearLayout) layout.findViewById(R.id.custom_toast_container);
        ImageView image = (ImageView) layout.findViewById(R.id.image);
        Toast toast = new Toast(GroundActivity.this);
        // The tests are separate ifs rather than else-if, but each compares against a different
        // literal, so at most one branch runs.
        if (type.equals("not_enough")) {
            text.setText("Not enough letters left!");
            toast_container.setBackgroundResource(id49);
            image.setBackgroundResource(R.drawable.sweating);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        if (type.equals("ad_fail")) {
            text.setText(getString(R.string.ad_fail));
            toast_container.setBackgroundResource(id49);
            image.setBackgroundResource(R.drawable.sweating);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        if (type.equals("correct")) {
            text.setText("정답입니다!");
            image.setBackgroundResource(R.drawable.smile);
            toast_container.setBackgroundResource(id50);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        if (type.equals("wrong")) {
            text.setText("틀렸습니다.");
            toast_container.setBackgroundResource(id49);
            image.setBackgroundResource(R.drawable.cry);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        // startGame and levelUp show message4, which this class never assigns, so it must be set
        // before these types are used.
        if (type.equals("startGame")) {
            text.setText(message4);
            image.setBackgroundResource(R.drawable.bigsmile);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
        }
        if (type.equals("levelUp")) {
            text.setText(message4);
            image.setBackgroundResource(R.drawable.cool);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
        }
        if (type.equals("youKnow")) {
            text.setText("정답을 이미 알고 계세요!");
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            image.setBackgroundResource(R.drawable.tongue);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }


    /**
     * Wires the hint, hint-plus, letter, eraser and shop controls. It must run after setStage,
     * which binds every view used here.
     */
    public void setOnClickListeners() {

        hintplusview.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                additionalHint();
            }

        });
        show_letter.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                letterChance();


            }

        });

        erase_letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                eraserChance();


            }
        });

        // Each small hint opens its own enlarged copy, and each enlarged copy shrinks back when
        // tapped.
        hint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeItBig(hint1_big);
            }
        });
        hint2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                makeItBig(hint2_big);
            }
        });
        hint3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeItBig(hint3_big);
            }
        });
        hint4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeItBig(hint4_big);
            }
        });


        hint1_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeItSmall(hint1_big);
            }
        });
        hint2_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeItSmall(hint2_big);
            }
        });
        hint3_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeItSmall(hint3_big);
            }
        });
        hint4_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeItSmall(hint4_big);
            }
        });
        // The coin button opens the shop directly, without passing through needCoin.
        moneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shoppingList();
            }
        });

    }

    /**
     * On a stage whose ground key was never written, shows the give_coin dialog with a welcome
     * line. This method changes no balance and writes no key; coinGift is what writes ground.
     */
    public void startGame() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(ground, DEFAULT).equals(DEFAULT)) {
            LayoutInflater inflater = getLayoutInflater();
            View dialogueLayout = inflater.inflate(R.layout.give_coin, (ViewGroup) findViewById(R.id.dialogue_container));
            RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
            dialogue_layout.setBackgroundResource(levelid);

            TextView coin_string = (TextView) dialogueLayout.findViewById(R.id.coin_message);

            TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
            textDialog.setTypeface(typeface);
            coin_string.setTypeface(typeface);
            textDialog.setTextColor(colorid);
            textDialog.setText("Let the game begin!");

            // The coin line uses the color resource named color_white, found by name like the
            // other stage colors.
            coin_string.setTextColor(getResources().getColor(getResources().getIdentifier("color_white", "color", getPackageName())));
            coin_string.setText("X300 Earned!");

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setView(dialogueLayout);
            alertDialog.show();
        }

    }

    /**
     * Labels the fourteen choices and rebuilds incorrect_comparison. It needs setStage for
     * choice_list and levelUp for word. The "_letters" string must hold at least fourteen
     * characters, or indexing throws ArrayIndexOutOfBoundsException. Characters past the
     * fourteenth are ignored.
     */
    public void setChoiceList() {
        lettersid = getResources().getIdentifier(word+"_letters", "string", getPackageName());

        incorrect_comparison = new ArrayList<>();

        for (int i = 0; i < 14; i++) {
            // Choice i gets character i of the string, and the same character seeds
            // incorrect_comparison, so both lists start aligned.
            choice_list.get(i).setText(Character.toString(getString(lettersid).toCharArray()[i]));
            incorrect_comparison.add(Character.toString(getString(lettersid).toCharArray()[i]));
        }
    }


    /**
     * Receives BillingManager callbacks for this activity and turns reported purchases into coins
     * or the ad-free flag.
     */
    private class UpdateListener implements BillingManager.BillingUpdatesListener{
        @Override
        public void onBillingClientSetupFinished() {
            // Asks for owned purchases as soon as the billing client is ready.
            billingManager.queryPurchases();
        }

        /**
         * Left empty, so crediting does not wait for consumption to finish.
         */
        @Override
        public void onConsumeFinished(String token, int result) {

        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // Coin packs are consumed so they can be bought again, then credited: olive_1 gives
            // 300, olive_2 700, olive_3 1800 and olive_4 4000. olive_black is not consumed and
            // only sets mIsBlack. Any other SKU is ignored.
            for (Purchase purchase: purchases){
                switch (purchase.getSku()) {
                    case "olive_1":
                        billingManager.consumeAsync(purchase.getPurchaseToken());
                        coinPresent("olive_1", 300);
                        break;
                    case "olive_2":
                        billingManager.consumeAsync(purchase.getPurchaseToken());
                        coinPresent("olive_2", 700);
                        break;
                    case "olive_3":
                        billingManager.consumeAsync(purchase.getPurchaseToken());
                        coinPresent("olive_3", 1800);
                        break;
                    case "olive_4":
                        billingManager.consumeAsync(purchase.getPurchaseToken());
                        coinPresent("olive_4", 4000);
                        break;
                    case "olive_black":
                        mIsBlack = true;
                        break;


                }
            }
        }
    }

    /**
     * Finishes a solved stage. Stages ending in .3 may show an interstitial first, and every path
     * reaches startNextLevel once.
     */
    public void endOfTheLevel() {
        // Copied into a final local so the ad listener can pass it along after the ad closes.
        final double current = leveltitle;
        // True for stage x.3: 4.3 - 4 is just under 0.3 in double arithmetic and clears 0.29,
        // while x.1 and x.2 give about 0.1 and 0.2. The gap below 0.3 absorbs that rounding.
        if (current - Math.floor(current) > 0.29){
            // Without olive_black the ad is shown if loaded, and the next stage starts when it
            // closes. If no ad was loaded, the next stage starts at once instead.
            if (!mIsBlack){
                showInterstitial();
                mInterstitial.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed(){
                        startNextLevel(current);
                    }
                });
                if (!mInterstitial.isLoaded()){
                    startNextLevel(current);
                }
            } else {
                startNextLevel(current);
            }
        } else {
            // For stages ending in .1 and .2, a toast shows and the game advances with no ad.
            makeToastMessage("correct");
            startNextLevel(current);
        }
    }

    /**
     * Clears every filled slot whose letter is not confirmed in comparison by simulating a tap.
     * The slot listener then returns the letter to its choice and resets comparison.
     */
    public void emptyAnswerSelected() {
        for (int i = 0; i < 8; i++) {
            // Slots past the word length are never filled and stay empty. The first test therefore
            // short-circuits before answers.get is reached for them.
            if (!(letter_list.get(i).getText().equals("")) && !answers.get(i).equals(comparison.get(i))) {
                // performClick runs the listener that setStage attached to this slot.
                letter_list.get(i).performClick();
            }
        }

    }

    /**
     * The last myNumbers result, held in a field by letterChance.
     */
    public ArrayList<Integer> indexList;

    /**
     * Positions whose comparison entry differs from the answer letter, meaning positions not
     * confirmed by letterChance. Letters the player placed by hand do not count. The list is empty
     * when every position is confirmed.
     */
    public ArrayList<Integer> myNumbers() {
        ArrayList<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < answers.size(); i++) {
            if (!(answers.get(i).equals(comparison.get(i)))) {
                numbers.add(i);
            }
        }
        return numbers;
    }

    /**
     * The last myIncorrectNumbers result, held in a field by eraserChance.
     */
    public ArrayList<Integer> incorrectIndexList;
    /**
     * Indexes of choices whose letter appears nowhere in the answer. Erased choices drop out
     * because their entry now holds answers.get(0).
     */
    public ArrayList<Integer> myIncorrectNumbers() {
        ArrayList<Integer> numbers = new ArrayList<>();

        for (int i = 0; i < 14; i++) {
                if (!answers.contains(incorrect_comparison.get(i))) {
                numbers.add(i);
            }
        }
        return numbers;
    }

    /**
     * Deducts 30 coins and refreshes the display. apply updates the in-memory preferences at once,
     * so the reread already shows the new balance.
     */
    public void coinHint1() {
        // display the current coin_num
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int coin_number = prefs.getInt("coin", 300);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("coin", coin_number-30);
        editor.apply();
    int coin_num = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin", 300);
    money.setText(String.valueOf(coin_num));
    }

        /**
         * Deducts 50 coins, used by both letterChance and eraserChance, and refreshes the display
         * the same way as coinHint1.
         */
        public void coinHint2() {
        // display the current coin_num
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int coin_number = prefs.getInt("coin", 300);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putInt("coin", coin_number-50);
            editor.apply();
        int coin_num = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin", 300);
        money.setText(String.valueOf(coin_num));
    }


    /**
     * Deducts 300 coins for answerChance and refreshes the display. Example: a balance of 420
     * becomes 120.
     */
    public void coinHint3() {
        // display the current coin_num
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int coin_number = prefs.getInt("coin", 300);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("coin", coin_number-300);
        editor.apply();
    int coin_num = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin", 300);
    money.setText(String.valueOf(coin_num));
    }

    /**
     * Runs at most once per stage. While ground is unwritten, it shows the level_up dialog, adds
     * 30 coins and then writes ground, so later calls do nothing. Example: a balance of 120
     * becomes 150.
     */
    public void coinGift() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(ground, DEFAULT).equals(DEFAULT)) {
            LayoutInflater inflater = getLayoutInflater();
            View dialogueLayout = inflater.inflate(R.layout.give_coin, (ViewGroup) findViewById(R.id.dialogue_container));
            RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
            dialogue_layout.setBackgroundResource(levelid);

            TextView coin_string = (TextView) dialogueLayout.findViewById(R.id.coin_message);

            TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
            textDialog.setTypeface(typeface);
            coin_string.setTypeface(typeface);
            textDialog.setTextColor(colorid);
            textDialog.setText(getString(R.string.level_up));

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setView(dialogueLayout);
            alertDialog.show();

            int coin_number = PreferenceManager.getDefaultSharedPreferences(this).getInt("coin", 300);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // The credit reads the current balance, with the 300 default, so a player who never
            // saved coins goes to 330.
            editor.putInt("coin", coin_number + 30);
            editor.apply();
            int coin_num = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin", 300);

            money.setText(String.valueOf(coin_num));
            // Writing ground last marks the gift as given, and both this method and startGame skip
            // their dialog from then on.
            save(ground);
        }

    }


    public void saveState(){
        String hintState = PreferenceManager.getDefaultSharedPreferences(this).getString(stage, DEFAULT);
    }
    /**
     * Only while the stage is not yet passed, copies the saved gameState and hintState string sets
     * into answerList and hintplusList, then calls setBar. Both target sets must already exist.
     */
    public void returnToStage(){
        String x = PreferenceManager.getDefaultSharedPreferences(this).getString(stage, DEFAULT);

        if (x.equals(DEFAULT)){
            // A missing key yields the empty default set, so the loop adds nothing.
            Set<String> gameState_string = PreferenceManager.getDefaultSharedPreferences(this).getStringSet(gameState, new HashSet<String>());
            if (gameState_string != new HashSet<String>()) {
                for (String letter : gameState_string) {
                    answerList.add(letter);
                }
                setBar();
            }
            // Hint entries are restored the same way as letters, into hintplusList.
            Set<String> hintState_string = PreferenceManager.getDefaultSharedPreferences(this).getStringSet(hintState, new HashSet<String>());
            if (hintState_string != new HashSet<String>()) {
                for (String hint : hintState_string) {
                    hintplusList.add(hint);
                }
            }
        }
    }


    /**
     * True when none of the first letterlength slots is empty. The parameter shadows the field,
     * and the choice listener passes the length it captured.
     */
    public boolean checkIfFull(int letterlength){
        for (int i=0; i < letterlength; i++) {
            if (letter_list.get(i).getText().equals("")){
                return false;
            }
        }
        return true;
    }


    /**
     * Initializes Mobile Ads with the app_id string, takes the shared rewarded-video instance, and
     * makes this activity its listener. It then loads the reward ad unit unless one is already
     * loaded. levelUp calls it, and so does each video close, so a video can be ready for the next
     * shop visit.
     */
    private void loadRewardedVideoAd() {
        MobileAds.initialize(this, getString(R.string.app_id));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Skipping the load when one is ready keeps the loaded video instead of requesting
        // another.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.reward),
                    new AdRequest.Builder().addTestDevice(getResources().getString(R.string.test_device_id)).build());
        }
    }


    /**
     * Does nothing if no video has loaded yet, and the shop dialog closes either way.
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Credits 30 coins for a watched video and shows a dialog saying so; onRewarded calls it.
     */
    public void coinForAd() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogueLayout = inflater.inflate(R.layout.give_coin, (ViewGroup) findViewById(R.id.dialogue_container));
        RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
        dialogue_layout.setBackgroundResource(levelid);
        TextView coin_string = (TextView) dialogueLayout.findViewById(R.id.coin_message);
        coin_string.setText("X30 Earned!");
        TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        textDialog.setTypeface(typeface);
        coin_string.setTypeface(typeface);
        textDialog.setTextColor(colorid);
        textDialog.setText(getString(R.string.ad));
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogueLayout);
        alertDialog.show();

        // Reads the balance with the usual 300 default and adds 30, so 40 becomes 70.
        int coin_number = PreferenceManager.getDefaultSharedPreferences(this).getInt("coin", 300);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("coin", coin_number + 30);
        editor.apply();
        int coin_num = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin", 300);
        money.setText(String.valueOf(coin_num));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Loads the next video as soon as the current one closes.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    /**
     * The amount in RewardItem is not read, so the credit is always the 30 set in coinForAd.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        coinForAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    /**
     * Opens the shop with six offers. Item 1 plays a rewarded video, items 2 to 5 buy olive_1 to
     * olive_4, and item 6 buys olive_black. Each button closes the shop after starting its flow.
     * Coins arrive later through onRewarded or UpdateListener.
     */
    public void shoppingList(){
        LayoutInflater inflater = getLayoutInflater();

        // Inflated with no parent, since the layout only becomes the dialog's content view.
        View dialogLayout = inflater.inflate(R.layout.list_advanced, null);

        RelativeLayout shop_title = (RelativeLayout) dialogLayout.findViewById(R.id.shop_title);
        shop_title.setBackgroundResource(levelid);
        TextView item1_text = (TextView) dialogLayout.findViewById(R.id.item1_text);
        TextView item2_text = (TextView) dialogLayout.findViewById(R.id.item2_text);
        TextView item3_text = (TextView) dialogLayout.findViewById(R.id.item3_text);
        TextView item4_text = (TextView) dialogLayout.findViewById(R.id.item4_text);
        TextView item5_text = (TextView) dialogLayout.findViewById(R.id.item5_text);
        TextView item6_text = (TextView) dialogLayout.findViewById(R.id.item6_text);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        item1_text.setTypeface(typeface);
        item1_text.setTextColor(colorid);
        item2_text.setTypeface(typeface);
        item2_text.setTextColor(colorid);
        item3_text.setTypeface(typeface);
        item3_text.setTextColor(colorid);
        item4_text.setTypeface(typeface);
        item4_text.setTextColor(colorid);
        item5_text.setTypeface(typeface);
        item5_text.setTextColor(colorid);
        item6_text.setTypeface(typeface);
        item6_text.setTextColor(colorid);


        Button item1_button = (Button) dialogLayout.findViewById(R.id.item1_button);
        Button item2_button = (Button) dialogLayout.findViewById(R.id.item2_button);
        Button item3_button = (Button) dialogLayout.findViewById(R.id.item3_button);
        Button item4_button = (Button) dialogLayout.findViewById(R.id.item4_button);
        Button item5_button = (Button) dialogLayout.findViewById(R.id.item5_button);
        Button item6_button = (Button) dialogLayout.findViewById(R.id.item6_button);
        item1_button.setBackgroundResource(choiceid);
        item1_button.setTypeface(typeface);
        item2_button.setBackgroundResource(choiceid);
        item2_button.setTypeface(typeface);
        item3_button.setBackgroundResource(choiceid);
        item3_button.setTypeface(typeface);
        item4_button.setBackgroundResource(choiceid);
        item4_button.setTypeface(typeface);
        item5_button.setBackgroundResource(choiceid);
        item5_button.setTypeface(typeface);
        item6_button.setBackgroundResource(choiceid);
        item6_button.setTypeface(typeface);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogLayout);
        // The video plays only if one is loaded, and the shop closes either way.
        item1_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedVideo();
                alertDialog.dismiss();

            }
        });

        item2_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SKU and the type "inapp" must match the products handled in
                // onPurchasesUpdated for the coins to be credited.
                billingManager.initiatePurchaseFlow("olive_1", null, "inapp");
                alertDialog.dismiss();

            }
        });

        item3_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingManager.initiatePurchaseFlow("olive_2", null, "inapp");
                alertDialog.dismiss();

            }
        });
        item4_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingManager.initiatePurchaseFlow("olive_3", null, "inapp");
                alertDialog.dismiss();

            }
        });

        item5_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingManager.initiatePurchaseFlow("olive_4", null, "inapp");
                alertDialog.dismiss();

            }
        });

        item6_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // olive_black is bought like the packs, but onPurchasesUpdated only sets mIsBlack
                // for it and grants no coins.
                billingManager.initiatePurchaseFlow("olive_black", null, "inapp");
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }


    /**
     * Adds coin to the balance and shows a dialog whose main text is the string resource named
     * productCode. Example: coinPresent("olive_2", 700) with a balance of 50 leaves 750 and shows
     * an X700 line.
     */
    public void coinPresent(String productCode, int coin){
        LayoutInflater inflater = getLayoutInflater();
        View dialogueLayout = inflater.inflate(R.layout.give_coin, (ViewGroup) findViewById(R.id.dialogue_container));
        RelativeLayout dialogue_layout = (RelativeLayout) dialogueLayout.findViewById(R.id.topLayout);
        dialogue_layout.setBackgroundResource(levelid);
        TextView coin_string = (TextView) dialogueLayout.findViewById(R.id.coin_message);
        // The amount is prefixed with X, like the fixed lines in startGame and coinForAd.
        coin_string.setText("X"+ Integer.toString(coin) +" 획득!");
        TextView textDialog = (TextView) dialogueLayout.findViewById(R.id.text_dialog);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        textDialog.setTypeface(typeface);
        coin_string.setTypeface(typeface);
        textDialog.setTextColor(colorid);
        // Each product code needs a string resource of the same name, or getString fails on the
        // missing id.
        textDialog.setText(getString(getResources().getIdentifier(productCode, "string", getPackageName())));

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogueLayout);
        alertDialog.show();

        int coin_number = PreferenceManager.getDefaultSharedPreferences(this).getInt("coin", 300);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("coin", coin_number + coin);
        editor.apply();
        int coin_num = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("coin", 300);
        money.setText(String.valueOf(coin_num));
    }


        /**
         * Turns horizontal flings on a view into onSwipeRight or onSwipeLeft. Both hooks are empty
         * here, so an override supplies the action. As an inner class, it holds a reference to
         * this activity.
         */
        public class OnSwipeTouchListener implements View.OnTouchListener {

            /**
             * Receives raw touch events from onTouch and reports the gestures it detects to
             * GestureListener.
             */
            private final GestureDetector gestureDetector;

            public OnSwipeTouchListener(Context context) {
                gestureDetector = new GestureDetector(context, new GestureListener());
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }

            private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

                /**
                 * Distances are in pixels and velocities in pixels per second, both as reported to
                 * onFling.
                 */
                private static final int SWIPE_DISTANCE_THRESHOLD = 100;
                private static final int SWIPE_VELOCITY_THRESHOLD = 100;

                /**
                 * Returning true from onDown keeps the gesture, so the detector goes on to report
                 * onFling.
                 */
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                /**
                 * Compares the start and end of the fling to decide whether it counts as a
                 * horizontal swipe.
                 */
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // Horizontal movement must dominate and pass both thresholds. Example: diffX
                    // 150, diffY 40 and velocityX 300 make a right swipe, while diffX -80 fails
                    // the distance test and returns false.
                    if (Math.abs(diffX) > Math.abs(diffY)
                            && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                    return false;
                }
            }

            /**
             * Empty hook called for a rightward fling; an override of OnSwipeTouchListener
             * supplies the behavior.
             */
            public void onSwipeRight() {
            }

            public void onSwipeLeft() {
            }

        }
    }
