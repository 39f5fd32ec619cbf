/*
 * Builds the stage-selection screen of a word game from progress saved in the app's default
 * SharedPreferences. onCreate reads ninety level keys (three per stage, thirty stages) and
 * twenty-nine ground keys once. It then sets a click handler on each of thirty stage panels; the
 * handler starts one of three per-stage activities, chosen by which keys are present. Finally it
 * hides locked placeholders and swaps wip icons for stars wherever a stage's third level key
 * exists. Every check treats "N/A", the default given to getString, as "not saved". Pressing back
 * starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of the normal finish.
 */
package com.brasatec.guesstheword;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Declares no fields. All progress lives in local variables of onCreate, which the anonymous click
 * listeners capture. The menu therefore reflects progress as it stood when onCreate ran, and a key
 * saved later only takes effect once this activity is created again.
 */
public class MenuActivity extends GroundActivity  {

	/**
	 * Does all the work in one pass: read the keys, look up the views, attach thirty handlers,
	 * then apply the unlock rules. The handlers are attached before the unlock section runs, so a
	 * panel that starts hidden already has its listener when it is made visible.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires super.onCreate to run before anything else in an Activity subclass.
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below. Until the menu layout is inflated, those
		// lookups return null, and the first setOnClickListener or setVisibility call would throw
		// NullPointerException.
		setContentView(R.layout.menu);
		
		// Each lookup fetches the default preferences again and returns "N/A" when the key is
		// absent. A key that holds a non-String value would throw ClassCastException here instead.
		// Only whether a value differs from "N/A" is ever tested; the stored text itself is never
		// read. A value saved literally as "N/A" therefore counts as not saved.
		String level1_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level1.1", "N/A");
		// The second-step key of a stage sends that stage's click to its third activity. With
		// level1.2 present and ground2.1 absent, stage 1 opens Main1_3Activity.
		String level1_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level1.2", "N/A");
		// Keys ending in .3 are not consulted by the click handlers of stages 1 to 29. They drive
		// only the unlock section: level1.3 reveals stage 2 and stage 1's star.
		String level1_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level1.3", "N/A");
		// These locals are not declared final but are read inside anonymous listener classes. They
		// must stay effectively final, and assigning to any of them later in onCreate would stop
		// the class compiling.
		String level2_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level2.1", "N/A");
		String level2_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level2.2", "N/A");
		String level2_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level2.3", "N/A");
		String level3_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level3.1", "N/A");
		String level3_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level3.2", "N/A");
		String level3_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level3.3", "N/A");
		String level4_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level4.1", "N/A");
		String level4_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level4.2", "N/A");
		String level4_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level4.3", "N/A");
		String level5_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level5.1", "N/A");
		String level5_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level5.2", "N/A");
		String level5_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level5.3", "N/A");
		String level6_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level6.1", "N/A");
		String level6_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level6.2", "N/A");
		String level6_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level6.3", "N/A");
		String level7_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level7.1", "N/A");
		String level7_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level7.2", "N/A");
		String level7_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level7.3", "N/A");
		String level8_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level8.1", "N/A");
		String level8_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level8.2", "N/A");
		String level8_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level8.3", "N/A");
		String level9_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level9.1", "N/A");
		String level9_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level9.2", "N/A");
		String level9_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level9.3", "N/A");
		// Two-digit stages use the same dotted pattern, so stage 10's keys are level10.1 to
		// level10.3 and not zero-padded.
		String level10_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level10.1", "N/A");
		String level10_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level10.2", "N/A");
		String level10_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level10.3", "N/A");
		String level11_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level11.1", "N/A");
		String level11_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level11.2", "N/A");
		String level11_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level11.3", "N/A");
		String level12_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level12.1", "N/A");
		String level12_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level12.2", "N/A");
		String level12_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level12.3", "N/A");
		String level13_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level13.1", "N/A");
		String level13_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level13.2", "N/A");
		String level13_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level13.3", "N/A");
		String level14_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level14.1", "N/A");
		String level14_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level14.2", "N/A");
		String level14_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level14.3", "N/A");
		String level15_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level15.1", "N/A");
		String level15_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level15.2", "N/A");
		String level15_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level15.3", "N/A");
		String level16_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level16.1", "N/A");
		String level16_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level16.2", "N/A");
		String level16_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level16.3", "N/A");
		String level17_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level17.1", "N/A");
		String level17_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level17.2", "N/A");
		String level17_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level17.3", "N/A");
		String level18_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level18.1", "N/A");
		String level18_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level18.2", "N/A");
		String level18_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level18.3", "N/A");
		String level19_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level19.1", "N/A");
		String level19_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level19.2", "N/A");
		String level19_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level19.3", "N/A");
		// The pattern continues unchanged up to stage 30. Adding a stage means adding three keys
		// here, a ground key below, a star/wip pair, a panel with its handler, and a locked
		// placeholder for the unlock section.
		String level20_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level20.1", "N/A");
		String level20_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level20.2", "N/A");
		String level20_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level20.3", "N/A");
		String level21_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level21.1", "N/A");
		String level21_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level21.2", "N/A");
		String level21_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level21.3", "N/A");
		String level22_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level22.1", "N/A");
		String level22_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level22.2", "N/A");
		String level22_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level22.3", "N/A");
		String level23_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level23.1", "N/A");
		String level23_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level23.2", "N/A");
		String level23_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level23.3", "N/A");
		String level24_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level24.1", "N/A");
		String level24_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level24.2", "N/A");
		String level24_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level24.3", "N/A");
		String level25_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level25.1", "N/A");
		String level25_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level25.2", "N/A");
		String level25_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level25.3", "N/A");
		String level26_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level26.1", "N/A");
		String level26_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level26.2", "N/A");
		String level26_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level26.3", "N/A");
		String level27_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level27.1", "N/A");
		String level27_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level27.2", "N/A");
		String level27_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level27.3", "N/A");
		String level28_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level28.1", "N/A");
		String level28_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level28.2", "N/A");
		String level28_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level28.3", "N/A");
		String level29_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level29.1", "N/A");
		String level29_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level29.2", "N/A");
		String level29_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level29.3", "N/A");
		// Stage 30 is the only stage whose third key, level30.3, is also read by its click handler
		// (see the stage 30 handler below).
		String level30_1 = PreferenceManager.getDefaultSharedPreferences(this).getString("level30.1", "N/A");
		String level30_2 = PreferenceManager.getDefaultSharedPreferences(this).getString("level30.2", "N/A");
		String level30_3 = PreferenceManager.getDefaultSharedPreferences(this).getString("level30.3", "N/A");
		
		// Ground keys exist for 2 through 30 and all end in ".1". ground<n+1>.1 is the first test
		// in stage n's handler. Once it is saved, clicking stage n restarts that stage at its
		// first activity regardless of its level keys. For example, with ground3.1 present, stage
		// 2 opens Main2_1Activity even if level2.1 and level2.2 are also saved. These are declared
		// final so the anonymous listeners can capture them.
		final String ground2 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground2.1", "N/A");
		final String ground3 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground3.1", "N/A");
		final String ground4 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground4.1", "N/A");
		final String ground5 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground5.1", "N/A");
		final String ground6 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground6.1", "N/A");
		final String ground7 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground7.1", "N/A");
		final String ground8 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground8.1", "N/A");
		final String ground9 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground9.1", "N/A");
		// ground10.1 governs stage 9's handler, not stage 10's; the offset of one holds for every
		// ground key.
		final String ground10 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground10.1", "N/A");
		final String ground11 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground11.1", "N/A");
		final String ground12 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground12.1", "N/A");
		final String ground13 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground13.1", "N/A");
		final String ground14 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground14.1", "N/A");
		final String ground15 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground15.1", "N/A");
		final String ground16 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground16.1", "N/A");
		final String ground17 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground17.1", "N/A");
		final String ground18 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground18.1", "N/A");
		final String ground19 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground19.1", "N/A");
		final String ground20 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground20.1", "N/A");
		final String ground21 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground21.1", "N/A");
		final String ground22 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground22.1", "N/A");
		final String ground23 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground23.1", "N/A");
		final String ground24 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground24.1", "N/A");
		final String ground25 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground25.1", "N/A");
		final String ground26 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground26.1", "N/A");
		final String ground27 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground27.1", "N/A");
		final String ground28 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground28.1", "N/A");
		final String ground29 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground29.1", "N/A");
		// ground30.1 is the last ground key and is used by stage 29. No ground key is read for
		// stage 30.
		final String ground30 = PreferenceManager.getDefaultSharedPreferences(this).getString("ground30.1", "N/A");
		
		PreferenceManager.getDefaultSharedPreferences(this);
				
		// One star/wip pair per stage, looked up from the menu layout. They are changed only in
		// the unlock section: star<n> becomes VISIBLE and wip<n> GONE once level<n>.3 is present.
		// If level<n>.3 is absent, neither icon is touched, so the layout's own visibility stays
		// in effect. Each id must exist in R.layout.menu, or the later setVisibility call throws
		// NullPointerException.
		final ImageView star1 = (ImageView) findViewById(R.id.star1);
		final ImageView wip1 = (ImageView) findViewById(R.id.wip1);
		final ImageView star2 = (ImageView) findViewById(R.id.star2);
		final ImageView wip2 = (ImageView) findViewById(R.id.wip2);
		final ImageView star3 = (ImageView) findViewById(R.id.star3);
		final ImageView wip3 = (ImageView) findViewById(R.id.wip3);
		final ImageView star4 = (ImageView) findViewById(R.id.star4);
		final ImageView wip4 = (ImageView) findViewById(R.id.wip4);
		final ImageView star5 = (ImageView) findViewById(R.id.star5);
		final ImageView wip5 = (ImageView) findViewById(R.id.wip5);
		final ImageView star6 = (ImageView) findViewById(R.id.star6);
		final ImageView wip6 = (ImageView) findViewById(R.id.wip6);
		final ImageView star7 = (ImageView) findViewById(R.id.star7);
		final ImageView wip7 = (ImageView) findViewById(R.id.wip7);
		final ImageView star8 = (ImageView) findViewById(R.id.star8);
		final ImageView wip8 = (ImageView) findViewById(R.id.wip8);
		final ImageView star9 = (ImageView) findViewById(R.id.star9);
		final ImageView wip9 = (ImageView) findViewById(R.id.wip9);
		// Stage numbers in the ids run from 1 to 30 without gaps. Each star/wip pair is indexed by
		// its own stage, unlike the stage panels, which are revealed by the previous stage's key.
		final ImageView star10 = (ImageView) findViewById(R.id.star10);
		final ImageView wip10 = (ImageView) findViewById(R.id.wip10);
		final ImageView star11 = (ImageView) findViewById(R.id.star11);
		final ImageView wip11 = (ImageView) findViewById(R.id.wip11);
		final ImageView star12 = (ImageView) findViewById(R.id.star12);
		final ImageView wip12 = (ImageView) findViewById(R.id.wip12);
		final ImageView star13 = (ImageView) findViewById(R.id.star13);
		final ImageView wip13 = (ImageView) findViewById(R.id.wip13);
		final ImageView star14 = (ImageView) findViewById(R.id.star14);
		final ImageView wip14 = (ImageView) findViewById(R.id.wip14);
		final ImageView star15 = (ImageView) findViewById(R.id.star15);
		final ImageView wip15 = (ImageView) findViewById(R.id.wip15);
		final ImageView star16 = (ImageView) findViewById(R.id.star16);
		final ImageView wip16 = (ImageView) findViewById(R.id.wip16);
		final ImageView star17 = (ImageView) findViewById(R.id.star17);
		final ImageView wip17 = (ImageView) findViewById(R.id.wip17);
		final ImageView star18 = (ImageView) findViewById(R.id.star18);
		final ImageView wip18 = (ImageView) findViewById(R.id.wip18);
		final ImageView star19 = (ImageView) findViewById(R.id.star19);
		final ImageView wip19 = (ImageView) findViewById(R.id.wip19);
		final ImageView star20 = (ImageView) findViewById(R.id.star20);
		final ImageView wip20 = (ImageView) findViewById(R.id.wip20);
		final ImageView star21 = (ImageView) findViewById(R.id.star21);
		final ImageView wip21 = (ImageView) findViewById(R.id.wip21);
		final ImageView star22 = (ImageView) findViewById(R.id.star22);
		final ImageView wip22 = (ImageView) findViewById(R.id.wip22);
		final ImageView star23 = (ImageView) findViewById(R.id.star23);
		final ImageView wip23 = (ImageView) findViewById(R.id.wip23);
		final ImageView star24 = (ImageView) findViewById(R.id.star24);
		final ImageView wip24 = (ImageView) findViewById(R.id.wip24);
		final ImageView star25 = (ImageView) findViewById(R.id.star25);
		final ImageView wip25 = (ImageView) findViewById(R.id.wip25);
		final ImageView star26 = (ImageView) findViewById(R.id.star26);
		final ImageView wip26 = (ImageView) findViewById(R.id.wip26);
		final ImageView star27 = (ImageView) findViewById(R.id.star27);
		final ImageView wip27 = (ImageView) findViewById(R.id.wip27);
		final ImageView star28 = (ImageView) findViewById(R.id.star28);
		final ImageView wip28 = (ImageView) findViewById(R.id.wip28);
		final ImageView star29 = (ImageView) findViewById(R.id.star29);
		final ImageView wip29 = (ImageView) findViewById(R.id.wip29);
		// The final pair belongs to stage 30. It is the only pair toggled by a block that reveals
		// no following stage panel.
		final ImageView star30 = (ImageView) findViewById(R.id.star30);
		final ImageView wip30 = (ImageView) findViewById(R.id.wip30);
		
        // Each stage opens the level to play next according to the saved progress
        RelativeLayout stage1 = (RelativeLayout) findViewById(R.id.stage1);
        // The listener captures ground2, level1_2 and level1_1 at their onCreate values. Progress
        // saved while another activity runs on top is not seen when the user returns to this same
        // instance.
        stage1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tests run from furthest progress back, and the first match wins. ground2.1 →
				// Main1_1Activity. Otherwise level1.2 → Main1_3Activity. Otherwise level1.1 →
				// Main1_2Activity. Otherwise → Main1_1Activity. With level1.1 and level1.2 both
				// saved, the second test matches, so the third activity opens.
				if (!ground2.equals("N/A"))
				{
					// Same target as the final else. A stage whose ground key is set and a stage
					// with nothing saved both begin at the first activity.
					Intent intent = new Intent(MenuActivity.this, Main1_1Activity.class);
					startActivity(intent);
				}
				else if (!level1_2.equals("N/A"))
				{
					// Checked before level1.1 on purpose. Reversing these two tests would send a
					// player who has passed both steps back to Main1_2Activity.
					Intent intent = new Intent(MenuActivity.this, Main1_3Activity.class);
					startActivity(intent);
				}
				else if (!level1_1.equals("N/A"))
				{
					// Reached only when level1.1 is saved and neither ground2.1 nor level1.2 is.
					Intent intent = new Intent(MenuActivity.this, Main1_2Activity.class);
					startActivity(intent);
				}else{
					// Covers a fresh install, where all three tested keys return "N/A".
					Intent intent = new Intent(MenuActivity.this, Main1_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        // The stage 2 panel gets its handler here even though the unlock section may leave it
        // hidden. A hidden view receives no clicks, so the handler only fires once level1.3 has
        // revealed the panel.
        RelativeLayout stage2 = (RelativeLayout) findViewById(R.id.stage2);
        stage2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stage 2 tests ground3.1, one number above the stage. Worked case: level2.1 saved
				// and level2.2 not → Main2_2Activity. Add level2.2 → Main2_3Activity. Add
				// ground3.1 → Main2_1Activity.
				if (!ground3.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main2_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level2_2.equals("N/A"))
				{
					// level2.2 outranks level2.1, so the player is sent to the third step of stage
					// 2.
					Intent intent = new Intent(MenuActivity.this, Main2_3Activity.class);
					startActivity(intent);
				}
				else if (!level2_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main2_2Activity.class);
					startActivity(intent);
				}else{
					// Nothing recorded for stage 2: start at its first activity.
					Intent intent = new Intent(MenuActivity.this, Main2_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        // Same shape as stages 1 and 2. Only the key names and the Main3_x targets differ.
        RelativeLayout stage3 = (RelativeLayout) findViewById(R.id.stage3);
        stage3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Order for stage 3: ground4.1, level3.2, level3.1, then default. With only
				// ground4.1 present, Main3_1Activity opens even if the level keys are missing.
				if (!ground4.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main3_1Activity.class);
					startActivity(intent);
				}
				else if (!level3_2.equals("N/A"))
				{
					// level3.2 present and ground4.1 absent: open the third activity of stage 3.
					Intent intent = new Intent(MenuActivity.this, Main3_3Activity.class);
					startActivity(intent);
				}
				else if (!level3_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main3_2Activity.class);
					startActivity(intent);
				}else{
					// Fallback for stage 3 when none of ground4.1, level3.2 or level3.1 is saved.
					Intent intent = new Intent(MenuActivity.this, Main3_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage4 = (RelativeLayout) findViewById(R.id.stage4);
        // The stage 4 handler reads ground5, level4_2 and level4_1 as captured at creation time.
        stage4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ground5.1 restarts stage 4 at Main4_1Activity. Otherwise level4.2 leads to
				// Main4_3Activity and level4.1 to Main4_2Activity.
				if (!ground5.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main4_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level4_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main4_3Activity.class);
					startActivity(intent);
				}
				else if (!level4_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main4_2Activity.class);
					startActivity(intent);
				}else{
					// No stage 4 progress saved: begin at Main4_1Activity.
					Intent intent = new Intent(MenuActivity.this, Main4_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage5 = (RelativeLayout) findViewById(R.id.stage5);
        // Stage 5 follows the same ground-then-level2-then-level1 precedence.
        stage5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: level5.1 saved, level5.2 and ground6.1 absent → Main5_2Activity.
				if (!ground6.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main5_1Activity.class);
					startActivity(intent);
				}
				else if (!level5_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main5_3Activity.class);
					startActivity(intent);
				}
				else if (!level5_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main5_2Activity.class);
					startActivity(intent);
				}else{
					// Default for stage 5 when none of its three tested keys is present.
					Intent intent = new Intent(MenuActivity.this, Main5_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage6 = (RelativeLayout) findViewById(R.id.stage6);
        // The stage 6 listener uses ground7, level6_2 and level6_1. level6.3 is never read here.
        stage6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With ground7.1 present the first branch always wins, so the level6 keys are
				// ignored for routing.
				if (!ground7.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main6_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level6_2.equals("N/A"))
				{
					// level6.2 saved and ground7.1 absent: go straight to the third stage 6
					// activity.
					Intent intent = new Intent(MenuActivity.this, Main6_3Activity.class);
					startActivity(intent);
				}
				else if (!level6_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main6_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main6_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage7 = (RelativeLayout) findViewById(R.id.stage7);
        // The stage 7 handler: ground8.1 first, then level7.2, then level7.1.
        stage7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Worked case: all three of ground8.1, level7.2 and level7.1 saved → only the
				// first test is used → Main7_1Activity.
				if (!ground8.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main7_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level7_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main7_3Activity.class);
					startActivity(intent);
				}
				else if (!level7_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main7_2Activity.class);
					startActivity(intent);
				}else{
					// No stage 7 key saved: the first activity opens.
					Intent intent = new Intent(MenuActivity.this, Main7_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage8 = (RelativeLayout) findViewById(R.id.stage8);
        // The stage 8 handler follows the same precedence as earlier stages, offset by one for the
        // ground key.
        stage8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ground9.1 → Main8_1Activity. level8.2 → Main8_3Activity. level8.1 →
				// Main8_2Activity. Otherwise Main8_1Activity.
				if (!ground9.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main8_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level8_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main8_3Activity.class);
					startActivity(intent);
				}
				else if (!level8_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main8_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main8_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage9 = (RelativeLayout) findViewById(R.id.stage9);
        // The stage 9 handler uses ground10, the first two-digit ground key.
        stage9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: level9.1 and level9.2 saved, ground10.1 absent → second test matches →
				// Main9_3Activity.
				if (!ground10.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main9_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level9_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main9_3Activity.class);
					startActivity(intent);
				}
				else if (!level9_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main9_2Activity.class);
					startActivity(intent);
				}else{
					// Fallback when nothing for stage 9 has been saved.
					Intent intent = new Intent(MenuActivity.this, Main9_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage10 = (RelativeLayout) findViewById(R.id.stage10);
        // The stage 10 handler reads ground11, level10_2 and level10_1.
        stage10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ground11.1 sends stage 10 back to Main10_1Activity; the level10 keys matter only
				// when it is absent.
				if (!ground11.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main10_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level10_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main10_3Activity.class);
					startActivity(intent);
				}
				else if (!level10_1.equals("N/A"))
				{
					// Reached only with level10.1 present and both ground11.1 and level10.2
					// absent.
					Intent intent = new Intent(MenuActivity.this, Main10_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main10_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage11 = (RelativeLayout) findViewById(R.id.stage11);
        // Stage 11: same four-way choice with ground12.1, level11.2 and level11.1.
        stage11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example with nothing saved: all three tests see "N/A" and the else branch starts
				// Main11_1Activity.
				if (!ground12.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main11_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level11_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main11_3Activity.class);
					startActivity(intent);
				}
				else if (!level11_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main11_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main11_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage12 = (RelativeLayout) findViewById(R.id.stage12);
        // The stage 12 handler follows the standard precedence using ground13.
        stage12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ground13.1 → Main12_1Activity. Otherwise level12.2 → Main12_3Activity. Otherwise
				// level12.1 → Main12_2Activity.
				if (!ground13.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main12_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level12_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main12_3Activity.class);
					startActivity(intent);
				}
				else if (!level12_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main12_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main12_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage13 = (RelativeLayout) findViewById(R.id.stage13);
        // The stage 13 handler tests ground14.1 before the stage's own level keys.
        stage13.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: only level13.2 saved (level13.1 missing) → second test matches →
				// Main13_3Activity. level13.1 is not required for this jump.
				if (!ground14.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main13_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level13_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main13_3Activity.class);
					startActivity(intent);
				}
				else if (!level13_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main13_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main13_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage14 = (RelativeLayout) findViewById(R.id.stage14);
        // Stage 14 follows the same shape with ground15, level14_2 and level14_1.
        stage14.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ground15.1 overrides any level14 progress and restarts at Main14_1Activity.
				if (!ground15.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main14_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level14_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main14_3Activity.class);
					startActivity(intent);
				}
				else if (!level14_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main14_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main14_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage15 = (RelativeLayout) findViewById(R.id.stage15);
        // Stage 15's handler reads ground16.1 first.
        stage15.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: ground16.1 absent, level15.2 absent, level15.1 present →
				// Main15_2Activity.
				if (!ground16.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main15_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level15_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main15_3Activity.class);
					startActivity(intent);
				}
				else if (!level15_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main15_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main15_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage16 = (RelativeLayout) findViewById(R.id.stage16);
        // The stage 16 handler uses ground17, level16_2 and level16_1 as captured in onCreate.
        stage16.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// First matching test decides. ground17.1 → Main16_1Activity, level16.2 →
				// Main16_3Activity, level16.1 → Main16_2Activity.
				if (!ground17.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main16_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level16_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main16_3Activity.class);
					startActivity(intent);
				}
				else if (!level16_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main16_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main16_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage17 = (RelativeLayout) findViewById(R.id.stage17);
        // Stage 17 follows the same precedence with ground18.
        stage17.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With ground18.1 and level17.1 saved but not level17.2, the first test still wins
				// → Main17_1Activity.
				if (!ground18.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main17_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level17_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main17_3Activity.class);
					startActivity(intent);
				}
				else if (!level17_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main17_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main17_1Activity.class);
					startActivity(intent);
				}
			}
		});
        
        RelativeLayout stage18 = (RelativeLayout) findViewById(R.id.stage18);
        // The stage 18 handler tests ground19.1, then level18.2, then level18.1.
        stage18.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ground19.1 saved → Main18_1Activity. The level18 keys are consulted only when it
				// is absent.
				if (!ground19.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main18_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level18_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main18_3Activity.class);
					startActivity(intent);
				}
				else if (!level18_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main18_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main18_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage19 = (RelativeLayout) findViewById(R.id.stage19);
        // The stage 19 handler uses ground20, the same offset-by-one ground key as the other
        // stages.
        stage19.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // Example: level19.2 saved, ground20.1 absent → Main19_3Activity, whether or not
                // level19.1 is saved.
                if (!ground20.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main19_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level19_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main19_3Activity.class);
					startActivity(intent);
				}
				else if (!level19_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main19_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main19_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage20 = (RelativeLayout) findViewById(R.id.stage20);
        // The stage 20 handler reads ground21.1, level20.2 and level20.1.
        stage20.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // ground21.1 restarts at Main20_1Activity. Otherwise the furthest saved level key
                // picks the next activity.
                if (!ground21.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main20_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level20_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main20_3Activity.class);
					startActivity(intent);
				}
				else if (!level20_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main20_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main20_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage21 = (RelativeLayout) findViewById(R.id.stage21);
        // Stage 21: same precedence, with ground22.
        stage21.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // Worked case: nothing saved for stage 21 → else branch → Main21_1Activity.
                if (!ground22.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main21_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level21_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main21_3Activity.class);
					startActivity(intent);
				}
				else if (!level21_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main21_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main21_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage22 = (RelativeLayout) findViewById(R.id.stage22);
        // The stage 22 handler uses ground23, level22_2 and level22_1.
        stage22.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // ground23.1 → Main22_1Activity. level22.2 → Main22_3Activity. level22.1 →
                // Main22_2Activity. Otherwise Main22_1Activity.
                if (!ground23.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main22_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level22_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main22_3Activity.class);
					startActivity(intent);
				}
				else if (!level22_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main22_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main22_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage23 = (RelativeLayout) findViewById(R.id.stage23);
        // The stage 23 handler tests ground24.1 first.
        stage23.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // Example: only level23.1 saved → Main23_2Activity.
                if (!ground24.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main23_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level23_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main23_3Activity.class);
					startActivity(intent);
				}
				else if (!level23_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main23_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main23_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage24 = (RelativeLayout) findViewById(R.id.stage24);
        // Stage 24 follows the same shape with ground25.
        stage24.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // With ground25.1 present, stage 24 starts over at Main24_1Activity regardless of
                // level24 keys.
                if (!ground25.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main24_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level24_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main24_3Activity.class);
					startActivity(intent);
				}
				else if (!level24_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main24_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main24_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage25 = (RelativeLayout) findViewById(R.id.stage25);
        // The stage 25 handler reads ground26.1, level25.2 and level25.1.
        stage25.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // Example: level25.1 and level25.2 saved, ground26.1 absent → Main25_3Activity.
                if (!ground26.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main25_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level25_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main25_3Activity.class);
					startActivity(intent);
				}
				else if (!level25_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main25_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main25_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage26 = (RelativeLayout) findViewById(R.id.stage26);
        // The stage 26 handler uses ground27 before its own keys.
        stage26.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // ground27.1 → Main26_1Activity, otherwise the furthest of level26.2 and level26.1
                // decides.
                if (!ground27.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main26_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level26_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main26_3Activity.class);
					startActivity(intent);
				}
				else if (!level26_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main26_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main26_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage27 = (RelativeLayout) findViewById(R.id.stage27);
        // Stage 27 follows the same four-way choice with ground28.
        stage27.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // Example: none of ground28.1, level27.2 or level27.1 saved → Main27_1Activity
                // from the else branch.
                if (!ground28.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main27_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level27_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main27_3Activity.class);
					startActivity(intent);
				}
				else if (!level27_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main27_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main27_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage28 = (RelativeLayout) findViewById(R.id.stage28);
        // The stage 28 handler tests ground29.1, then level28.2, then level28.1.
        stage28.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // ground29.1 saved → restart at Main28_1Activity even when level28.2 is also
                // saved.
                if (!ground29.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main28_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level28_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main28_3Activity.class);
					startActivity(intent);
				}
				else if (!level28_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main28_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main28_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage29 = (RelativeLayout) findViewById(R.id.stage29);
        // Stage 29 uses the last ground key, ground30.1.
        stage29.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // Example: level29.1 saved alone → Main29_2Activity. Adding ground30.1 changes the
                // result to Main29_1Activity.
                if (!ground30.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main29_1Activity.class);
					startActivity(intent);
				}
				
				else if (!level29_2.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main29_3Activity.class);
					startActivity(intent);
				}
				else if (!level29_1.equals("N/A"))
				{
					Intent intent = new Intent(MenuActivity.this, Main29_2Activity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(MenuActivity.this, Main29_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        RelativeLayout stage30 = (RelativeLayout) findViewById(R.id.stage30);
        // Stage 30 has no ground key to test, so its handler reads level30_3, level30_2 and
        // level30_1.
        stage30.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                // The first test reads level30.3 where other stages read the next ground key. Once
                // level30.3 is saved, a click starts Main30_1Activity; the same key also turns
                // star30 on in the unlock section.
                if (!level30_3.equals("N/A"))
                {
					Intent intent = new Intent(MenuActivity.this, Main30_1Activity.class);
					startActivity(intent);
				}

                else if (!level30_2.equals("N/A"))
                {
					// Reached with level30.2 saved and level30.3 absent: opens the third stage 30
					// activity.
					Intent intent = new Intent(MenuActivity.this, Main30_3Activity.class);
					startActivity(intent);
				}
				else if (!level30_1.equals("N/A"))
				{
					// level30.1 saved alone → Main30_2Activity.
					Intent intent = new Intent(MenuActivity.this, Main30_2Activity.class);
					startActivity(intent);
				}else{
					// No stage 30 key saved: start at Main30_1Activity.
					Intent intent = new Intent(MenuActivity.this, Main30_1Activity.class);
					startActivity(intent);
				}			}
		});
        
        // A stage is unlocked once the third level of the previous stage has been saved
        RelativeLayout stage2locked = (RelativeLayout) findViewById(R.id.stage2locked);
        
        // level1.3 present reveals stage 2. The placeholder is set to GONE so it no longer takes
        // layout space, the stage2 panel (its handler already attached) becomes VISIBLE, and stage
        // 1's wip icon gives way to its star. When the key is absent nothing is changed, and the
        // layout's own visibility stays.
        if (!level1_3.equals("N/A"))
        {
        	stage2locked.setVisibility(View.GONE);
        	stage2.setVisibility(View.VISIBLE);
        	star1.setVisibility(View.VISIBLE);
        	wip1.setVisibility(View.GONE);
        }
        
        RelativeLayout stage3locked = (RelativeLayout) findViewById(R.id.stage3locked);
        // level2.3 reveals stage 3 and marks stage 2 with its star. This does not check level1.3,
        // so each stage depends only on the key just before it.
        if (!level2_3.equals("N/A"))
        {
        	stage3locked.setVisibility(View.GONE);
        	stage3.setVisibility(View.VISIBLE);
        	star2.setVisibility(View.VISIBLE);
        	wip2.setVisibility(View.GONE);
        }
        
        RelativeLayout stage4locked = (RelativeLayout) findViewById(R.id.stage4locked);
        // level3.3 present: hide stage4locked, show stage4, show star3, hide wip3.
        if (!level3_3.equals("N/A"))
        {
        	stage4locked.setVisibility(View.GONE);
        	stage4.setVisibility(View.VISIBLE);
        	star3.setVisibility(View.VISIBLE);
        	wip3.setVisibility(View.GONE);
        }
        
        RelativeLayout stage5locked = (RelativeLayout) findViewById(R.id.stage5locked);
        // Completing stage 4 (level4.3) reveals stage 5 and swaps wip4 for star4.
        if (!level4_3.equals("N/A"))
        {
        	stage5locked.setVisibility(View.GONE);
        	stage5.setVisibility(View.VISIBLE);
        	star4.setVisibility(View.VISIBLE);
        	wip4.setVisibility(View.GONE);
        }
        
        RelativeLayout stage6locked = (RelativeLayout) findViewById(R.id.stage6locked);
        // level5.3 unlocks stage 6. The star shown belongs to stage 5, the finished stage, not to
        // the one revealed.
        if (!level5_3.equals("N/A"))
        {
        	stage6locked.setVisibility(View.GONE);
        	stage6.setVisibility(View.VISIBLE);
        	star5.setVisibility(View.VISIBLE);
        	wip5.setVisibility(View.GONE);
        }
        
        RelativeLayout stage7locked = (RelativeLayout) findViewById(R.id.stage7locked);
        // level6.3 present: stage 7 becomes visible and stage 6 shows its star.
        if (!level6_3.equals("N/A"))
        {
        	stage7locked.setVisibility(View.GONE);
        	stage7.setVisibility(View.VISIBLE);
        	star6.setVisibility(View.VISIBLE);
        	wip6.setVisibility(View.GONE);
        }
        
        RelativeLayout stage8locked = (RelativeLayout) findViewById(R.id.stage8locked);
        // level7.3 unlocks stage 8 and gives stage 7 its star.
        if (!level7_3.equals("N/A"))
        {
        	stage8locked.setVisibility(View.GONE);
        	stage8.setVisibility(View.VISIBLE);
        	star7.setVisibility(View.VISIBLE);
        	wip7.setVisibility(View.GONE);
        }
        
        RelativeLayout stage9locked = (RelativeLayout) findViewById(R.id.stage9locked);
        // level8.3 reveals stage 9 and swaps wip8 for star8.
        if (!level8_3.equals("N/A"))
        {
        	stage9locked.setVisibility(View.GONE);
        	stage9.setVisibility(View.VISIBLE);
        	star8.setVisibility(View.VISIBLE);
        	wip8.setVisibility(View.GONE);
        }
        
        RelativeLayout stage10locked = (RelativeLayout) findViewById(R.id.stage10locked);
        // level9.3 unlocks stage 10, the first two-digit stage panel.
        if (!level9_3.equals("N/A"))
        {
        	stage10locked.setVisibility(View.GONE);
        	stage10.setVisibility(View.VISIBLE);
        	star9.setVisibility(View.VISIBLE);
        	wip9.setVisibility(View.GONE);
        }
        
        RelativeLayout stage11locked = (RelativeLayout) findViewById(R.id.stage11locked);
        // level10.3 present: hide stage11locked, show stage11, star10 on, wip10 off.
        if (!level10_3.equals("N/A"))
        {
        	stage11locked.setVisibility(View.GONE);
        	stage11.setVisibility(View.VISIBLE);
        	star10.setVisibility(View.VISIBLE);
        	wip10.setVisibility(View.GONE);
        }
        
        RelativeLayout stage12locked = (RelativeLayout) findViewById(R.id.stage12locked);
        // level11.3 reveals stage 12 and marks stage 11 with its star.
        if (!level11_3.equals("N/A"))
        {
        	stage12locked.setVisibility(View.GONE);
        	stage12.setVisibility(View.VISIBLE);
        	star11.setVisibility(View.VISIBLE);
        	wip11.setVisibility(View.GONE);
        }
        
        RelativeLayout stage13locked = (RelativeLayout) findViewById(R.id.stage13locked);
        // level12.3 unlocks stage 13 and swaps the stage 12 icons.
        if (!level12_3.equals("N/A"))
        {
        	stage13locked.setVisibility(View.GONE);
        	stage13.setVisibility(View.VISIBLE);
        	star12.setVisibility(View.VISIBLE);
        	wip12.setVisibility(View.GONE);
        }
        
        RelativeLayout stage14locked = (RelativeLayout) findViewById(R.id.stage14locked);
        // level13.3 present: stage 14 appears and star13 replaces wip13.
        if (!level13_3.equals("N/A"))
        {
        	stage14locked.setVisibility(View.GONE);
        	stage14.setVisibility(View.VISIBLE);
        	star13.setVisibility(View.VISIBLE);
        	wip13.setVisibility(View.GONE);
        }
        
        RelativeLayout stage15locked = (RelativeLayout) findViewById(R.id.stage15locked);
        // level14.3 reveals stage 15 and gives stage 14 its star.
        if (!level14_3.equals("N/A"))
        {
        	stage15locked.setVisibility(View.GONE);
        	stage15.setVisibility(View.VISIBLE);
        	star14.setVisibility(View.VISIBLE);
        	wip14.setVisibility(View.GONE);
        }
        
        RelativeLayout stage16locked = (RelativeLayout) findViewById(R.id.stage16locked);
        // level15.3 unlocks stage 16 and swaps wip15 for star15.
        if (!level15_3.equals("N/A"))
        {
        	stage16locked.setVisibility(View.GONE);
        	stage16.setVisibility(View.VISIBLE);
        	star15.setVisibility(View.VISIBLE);
        	wip15.setVisibility(View.GONE);
        }
        
        RelativeLayout stage17locked = (RelativeLayout) findViewById(R.id.stage17locked);
        // level16.3 present: stage 17 becomes visible, star16 shown, wip16 hidden.
        if (!level16_3.equals("N/A"))
        {
        	stage17locked.setVisibility(View.GONE);
        	stage17.setVisibility(View.VISIBLE);
        	star16.setVisibility(View.VISIBLE);
        	wip16.setVisibility(View.GONE);
        }
        
        RelativeLayout stage18locked = (RelativeLayout) findViewById(R.id.stage18locked);
        // level17.3 reveals stage 18 and marks stage 17 as finished with its star.
        if (!level17_3.equals("N/A"))
        {
        	stage18locked.setVisibility(View.GONE);
        	stage18.setVisibility(View.VISIBLE);
        	star17.setVisibility(View.VISIBLE);
        	wip17.setVisibility(View.GONE);
        }
        
        RelativeLayout stage19locked = (RelativeLayout) findViewById(R.id.stage19locked);
        // level18.3 unlocks stage 19 and swaps the stage 18 icons.
        if (!level18_3.equals("N/A"))
        {
        	stage19locked.setVisibility(View.GONE);
        	stage19.setVisibility(View.VISIBLE);
        	star18.setVisibility(View.VISIBLE);
        	wip18.setVisibility(View.GONE);
        }
        
        RelativeLayout stage20locked = (RelativeLayout) findViewById(R.id.stage20locked);
        // level19.3 present: hide stage20locked, show stage20, star19 on, wip19 off.
        if (!level19_3.equals("N/A"))
        {
        	stage20locked.setVisibility(View.GONE);
        	stage20.setVisibility(View.VISIBLE);
        	star19.setVisibility(View.VISIBLE);
        	wip19.setVisibility(View.GONE);
        }
        
        RelativeLayout stage21locked = (RelativeLayout) findViewById(R.id.stage21locked);
        // level20.3 reveals stage 21 and gives stage 20 its star.
        if (!level20_3.equals("N/A"))
        {
        	stage21locked.setVisibility(View.GONE);
        	stage21.setVisibility(View.VISIBLE);
        	star20.setVisibility(View.VISIBLE);
        	wip20.setVisibility(View.GONE);
        }
        
        RelativeLayout stage22locked = (RelativeLayout) findViewById(R.id.stage22locked);
        // level21.3 unlocks stage 22 and swaps wip21 for star21.
        if (!level21_3.equals("N/A"))
        {
        	stage22locked.setVisibility(View.GONE);
        	stage22.setVisibility(View.VISIBLE);
        	star21.setVisibility(View.VISIBLE);
        	wip21.setVisibility(View.GONE);
        }
        
        RelativeLayout stage23locked = (RelativeLayout) findViewById(R.id.stage23locked);
        // level22.3 present: stage 23 appears and stage 22 shows its star.
        if (!level22_3.equals("N/A"))
        {
        	stage23locked.setVisibility(View.GONE);
        	stage23.setVisibility(View.VISIBLE);
        	star22.setVisibility(View.VISIBLE);
        	wip22.setVisibility(View.GONE);
        }
        
        RelativeLayout stage24locked = (RelativeLayout) findViewById(R.id.stage24locked);
        // level23.3 reveals stage 24 and swaps the stage 23 icons.
        if (!level23_3.equals("N/A"))
        {
        	stage24locked.setVisibility(View.GONE);
        	stage24.setVisibility(View.VISIBLE);
        	star23.setVisibility(View.VISIBLE);
        	wip23.setVisibility(View.GONE);
        }
        
        RelativeLayout stage25locked = (RelativeLayout) findViewById(R.id.stage25locked);
        // level24.3 unlocks stage 25 and marks stage 24 with its star.
        if (!level24_3.equals("N/A"))
        {
        	stage25locked.setVisibility(View.GONE);
        	stage25.setVisibility(View.VISIBLE);
        	star24.setVisibility(View.VISIBLE);
        	wip24.setVisibility(View.GONE);
        }
        
        RelativeLayout stage26locked = (RelativeLayout) findViewById(R.id.stage26locked);
        // level25.3 present: hide stage26locked, show stage26, star25 on, wip25 off.
        if (!level25_3.equals("N/A"))
        {
        	stage26locked.setVisibility(View.GONE);
        	stage26.setVisibility(View.VISIBLE);
        	star25.setVisibility(View.VISIBLE);
        	wip25.setVisibility(View.GONE);
        }
        
        RelativeLayout stage27locked = (RelativeLayout) findViewById(R.id.stage27locked);
        // level26.3 reveals stage 27 and gives stage 26 its star.
        if (!level26_3.equals("N/A"))
        {
        	stage27locked.setVisibility(View.GONE);
        	stage27.setVisibility(View.VISIBLE);
        	star26.setVisibility(View.VISIBLE);
        	wip26.setVisibility(View.GONE);
        }
        
        RelativeLayout stage28locked = (RelativeLayout) findViewById(R.id.stage28locked);
        // level27.3 unlocks stage 28 and swaps wip27 for star27.
        if (!level27_3.equals("N/A"))
        {
        	stage28locked.setVisibility(View.GONE);
        	stage28.setVisibility(View.VISIBLE);
        	star27.setVisibility(View.VISIBLE);
        	wip27.setVisibility(View.GONE);
        }
        
        RelativeLayout stage29locked = (RelativeLayout) findViewById(R.id.stage29locked);
        // level28.3 present: stage 29 becomes visible and stage 28 shows its star.
        if (!level28_3.equals("N/A"))
        {
        	stage29locked.setVisibility(View.GONE);
        	stage29.setVisibility(View.VISIBLE);
        	star28.setVisibility(View.VISIBLE);
        	wip28.setVisibility(View.GONE);
        }
        
        RelativeLayout stage30locked = (RelativeLayout) findViewById(R.id.stage30locked);
        // level29.3 reveals stage 30, the last panel, and gives stage 29 its star.
        if (!level29_3.equals("N/A"))
        {
        	stage30locked.setVisibility(View.GONE);
        	stage30.setVisibility(View.VISIBLE);
        	star29.setVisibility(View.VISIBLE);
        	wip29.setVisibility(View.GONE);
        }
        
        // Stage 30 has no next stage or locked placeholder, so level30.3 toggles only its own star
        // and wip icons.
        if (!level30_3.equals("N/A"))
        {
        	star30.setVisibility(View.VISIBLE);
        	wip30.setVisibility(View.GONE);
        }
	}
	/**
	 * Starts MainActivity without calling super. CLEAR_TOP closes every activity above the
	 * MainActivity already in the task, this one included, so back presses never pile up screens.
	 */
	@Override
	public void onBackPressed() {
		// Does not call super.onBackPressed, so the default finish of this activity does not
		// happen here; leaving relies entirely on this intent.
		Intent nextScreen = new Intent(MenuActivity.this, MainActivity.class);
		// setFlags replaces any existing flags, so CLEAR_TOP is the only flag set. Without
		// FLAG_ACTIVITY_SINGLE_TOP, a MainActivity running in the standard launch mode is itself
		// finished and recreated. If no MainActivity is in the task, a new one is simply placed on
		// top and this menu stays beneath it.
		nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 startActivity(nextScreen);
	}
	
}
