/*
 * Tests the coin shop and purchase handling of a level. buy passes a purchase straight to the
 * level's billingManager as an OK store answer, which the BillingClient under stubs never gives.
 * Shop items are tapped in the dialog that moneyButton opens, and credits are read both from the
 * screen and from the coin preference.
 */
package com.brasatec.guesstheword;

import static com.brasatec.guesstheword.Screens.coins;
import static com.brasatec.guesstheword.Screens.dialog;
import static com.brasatec.guesstheword.Screens.dialogText;
import static com.brasatec.guesstheword.Screens.idle;
import static com.brasatec.guesstheword.Screens.launch;
import static com.brasatec.guesstheword.Screens.prefs;
import static com.brasatec.guesstheword.Screens.spell;
import static com.brasatec.guesstheword.Screens.started;
import static com.brasatec.guesstheword.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static void buy(GroundActivity level, String sku) {
        // Each purchase gets its own token built from its sku.
        level.billingManager.onPurchasesUpdated(BillingClient.BillingResponse.OK,
                Collections.singletonList(new Purchase(sku, "token-" + sku)));
    }

    @Test
    public void adItemPlaysTheVideoAndGivesThirtyCoins() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        level.moneyButton.performClick();
        tapInDialog(R.id.item1_button);
        // The video reward is posted, so the coins stay at 300 until the looper runs.
        assertEquals(300, coins(level));
        idle();
        assertEquals(330, coins(level));
        assertEquals(330, prefs().getInt("coin", 0));
        assertEquals("X30 Earned!", ((TextView) dialog().findViewById(R.id.coin_message)).getText().toString());
    }

    @Test
    public void purchaseItemsBuyNothingFromTheUnpaidStore() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        // Items two to six go through the BillingClient under stubs, whose purchase flow reports a
        // cancel, so each one closes the shop and credits nothing.
        int[] items = {R.id.item2_button, R.id.item3_button, R.id.item4_button, R.id.item5_button, R.id.item6_button};
        for (int item : items) {
            level.moneyButton.performClick();
            tapInDialog(item);
            assertFalse(dialog().isShowing());
            idle();
        }
        assertEquals(300, coins(level));
        // No coin key is ever written, so the 300 is only the default on screen.
        assertFalse(prefs().contains("coin"));
    }

    @Test
    public void boughtCoinPacksAreCreditedWithTheCoinDialog() {
        Main1_2Activity level = launch(Main1_2Activity.class);
        buy(level, "olive_1");
        // olive_1 adds 300 to the 300 start, and that pack's own string fills the dialog.
        assertEquals(600, coins(level));
        assertEquals(level.getString(R.string.olive_1), dialogText());
        buy(level, "olive_2");
        buy(level, "olive_3");
        buy(level, "olive_4");
        // Starting from 600, packs two to four add 700, 1800 and 4000, for 7100 in all.
        assertEquals(600 + 700 + 1800 + 4000, prefs().getInt("coin", 0));
    }

    @Test
    public void noAdsPurchaseSkipsTheInterstitial() {
        Main1_3Activity third = launch(Main1_3Activity.class);
        // olive_black is the no-ads item: the next stage starts at once, with none of the idle
        // that LevelTest needs for the ad.
        buy(third, "olive_black");
        spell(third, "COFFEE");
        assertEquals("Main2_1Activity", started(third));
    }

    @Test
    public void reviewPromptOpensTheStoreOnlyWhenAnAppAnswers() {
        Main4_1Activity level = launch(Main4_1Activity.class);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brasatec.guesstheword"));

        level.askForReview();
        assertEquals("Rate Now!", ((TextView) dialog().findViewById(R.id.button_yes)).getText().toString());
        // Nothing on the device resolves the market intent yet, so Rate Now starts nothing.
        tapInDialog(R.id.button_yes);
        assertNull(started(level));

        // Registering a resolver makes the intent answerable, so the same tap now opens it and
        // closes the dialog.
        shadowOf(level.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        level.askForReview();
        tapInDialog(R.id.button_yes);
        Intent opened = shadowOf(level).getNextStartedActivity();
        assertEquals(market.getData(), opened.getData());
        assertFalse(dialog().isShowing());

        level.askForReview();
        // No only closes the dialog and starts nothing.
        tapInDialog(R.id.button_no);
        assertFalse(dialog().isShowing());
        assertNull(started(level));
    }
}
