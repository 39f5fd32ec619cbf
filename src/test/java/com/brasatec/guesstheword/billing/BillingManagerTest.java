/*
 * Tests BillingManager against the BillingClient under stubs and records every listener callback
 * in fields. That client posts its connection, so setup finishes only when the main looper runs.
 * Once connected, calls reach the client directly, and it answers with empty lists, ITEM_NOT_OWNED
 * or a cancel. The last two tests force a disconnect and a failed setup to check what requests do
 * without a connection.
 */
package com.brasatec.guesstheword.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * Counts setup callbacks, to show that a reconnect does not report setup again.
     */
    private int setups;
    private List<Purchase> purchases;
    private String consumedToken;
    private int consumeResult;
    private List<SkuDetails> details;
    private BillingManager manager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Building the manager starts the connection, so setups stays 0 until the looper runs.
        manager = new BillingManager(activity, new BillingManager.BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                setups++;
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> updated) {
                purchases = updated;
            }

            @Override
            public void onConsumeFinished(String token, int result) {
                consumedToken = token;
                consumeResult = result;
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsRunAgainstTheUnpaidStoreOnceSetUp() {
        assertEquals(0, setups);
        idle();
        assertEquals(1, setups);

        manager.queryPurchases();
        assertEquals(Collections.emptyList(), purchases);

        // Cleared so the check below shows that the cancel reported by the purchase flow never
        // reaches onPurchasesUpdated.
        purchases = null;
        manager.initiatePurchaseFlow("olive_1", null, BillingClient.SkuType.INAPP);
        assertNull(purchases);

        // The consume answer comes back synchronously, so the token and ITEM_NOT_OWNED are
        // recorded at once.
        manager.consumeAsync("token");
        assertEquals("token", consumedToken);
        assertEquals(BillingClient.BillingResponse.ITEM_NOT_OWNED, consumeResult);

        manager.querySkuDetailsAsync(Collections.singletonList("olive_1"), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                details = skuDetailsList;
            }
        });
        assertEquals(Collections.emptyList(), details);
        // Every feature is reported OK by this BillingClient, so subscriptions count as supported.
        assertTrue(manager.areSubscriptionsSupported());
    }

    @Test
    public void onlyOkPurchaseResultsReachTheListener() {
        // Codes other than OK, here USER_CANCELED and 6, are dropped before they reach the
        // listener.
        List<Purchase> bought = new ArrayList<>(Collections.singletonList(new Purchase("olive_2", "t")));
        manager.onPurchasesUpdated(BillingClient.BillingResponse.USER_CANCELED, bought);
        manager.onPurchasesUpdated(6, bought);
        assertNull(purchases);
        manager.onPurchasesUpdated(BillingClient.BillingResponse.OK, bought);
        assertEquals(bought, purchases);
    }

    @Test
    public void requestWhileDisconnectedReconnectsFirst() {
        idle();
        // Clearing the flag makes the next request reconnect first; the request waits for that
        // posted connection and then runs.
        manager.isServiceConnected = false;
        manager.consumeAsync("later");
        assertNull(consumedToken);
        idle();
        assertEquals("later", consumedToken);
        assertTrue(manager.isServiceConnected);
        // A reconnect does not report setup again, so setups stays 1.
        assertEquals(1, setups);
    }

    @Test
    public void failedSetupRunsNothing() {
        // This replacement client fails setup at once, and synchronously, with code 3.
        manager.billingClient = new BillingClient(manager) {
            @Override
            public void startConnection(BillingClientStateListener listener) {
                listener.onBillingSetupFinished(3);
            }
        };
        // After the failed setup neither request reaches the client, and code 3 is kept for
        // getBillingClientResponseCode.
        manager.startServiceConnection(null);
        manager.consumeAsync("never");
        manager.queryPurchases();
        assertFalse(manager.isServiceConnected);
        assertNull(consumedToken);
        assertNull(purchases);
        assertEquals(3, manager.getBillingClientResponseCode());
    }
}
