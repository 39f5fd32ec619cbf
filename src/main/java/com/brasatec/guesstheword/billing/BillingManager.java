/*
 * Wraps a Play Billing client for one activity and sends its results to a BillingUpdatesListener.
 * Each request is wrapped in a Runnable and passed through executeServiceRequest. It runs at once
 * when the connection flag is set; otherwise it waits for a fresh connection and runs only if
 * setup succeeds. Purchase results reach onPurchasesUpdated, whether they come from the purchase
 * flow (this object is the client's listener) or from queryPurchases. Consume and product-detail
 * results go straight to their callbacks.
 */
package com.brasatec.guesstheword.billing;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Set only by a successful setup and cleared by a disconnect, and executeServiceRequest reads
     * it to choose between running a request now or reconnecting first.
     */
    boolean isServiceConnected = false;

    private static final String TAG = "BillingManager";

    // Billing client
    BillingClient billingClient;

    // Activity
    Activity activity;

    BillingUpdatesListener billingUpdatesListener;

    /**
     * Holds the code from the latest setup callback, good or bad; until the first callback it
     * stays 0.
     */
    int billingClientResponseCode;

    /**
     * The connection starts right away, and the listener hears onBillingClientSetupFinished only
     * if setup returns OK; on failure it is never told.
     */
    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener) {
        this.activity = activity;
        this.billingUpdatesListener = updatesListener;
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                billingUpdatesListener.onBillingClientSetupFinished();
            }
        });
    }

    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    public void startServiceConnection(final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final int billingResponseCode) {
                // On a failed setup executeOnSuccess is dropped, so a request deferred by
                // executeServiceRequest never runs and its callbacks never fire.
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    isServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
                // This is stored after executeOnSuccess runs, so code inside that Runnable still
                // sees the previous response code.
                billingClientResponseCode = billingResponseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect only clears the flag; reconnection waits until the next request
                // goes through executeServiceRequest.
                isServiceConnected = false;
            }
        });
    }

    /**
     * Only OK results reach the listener; a cancel or any other code is logged and the purchases
     * are dropped.
     */
    @Override
    public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
        if (resultCode == BillingClient.BillingResponse.OK) {
            billingUpdatesListener.onPurchasesUpdated(purchases);
        } else if (resultCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated() – user cancelled the purchase flow – skipping");
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + resultCode);
        }
    }

    private void executeServiceRequest(Runnable runnable) {
        if (isServiceConnected) {
            runnable.run();
        }
        else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable);
        }
    }

    public void queryPurchases() {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // queryPurchases returns synchronously here, so both lookups finish before
                // onQueryPurchasesFinished is called.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                if (areSubscriptionsSupported()) {
                    Purchase.PurchasesResult subscriptionResult
                            = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponse.OK) {
                        // Subscription purchases are appended to the in-app list only when their
                        // own query returned OK, so one combined list goes on.
                        purchasesResult.getPurchasesList().addAll(
                                subscriptionResult.getPurchasesList());
                    }
                }
                else {
                    purchasesResult.getResponseCode();
                }
                onQueryPurchasesFinished(purchasesResult);
            }
        };

        executeServiceRequest(queryToExecute);
    }

    /**
     * Only the in-app response code is checked, so a bad in-app result also discards any merged
     * subscriptions. On success the list is routed through onPurchasesUpdated with OK, the same
     * path purchase-flow results take.
     */
    private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (billingClient == null || result.getResponseCode() != BillingClient.BillingResponse.OK) {
            Log.w(TAG, "Billing client was null or result code (" + result.getResponseCode()
                    + ") was bad – quitting");
            return;
        }

        Log.d(TAG, "Query inventory was successful.");

        // Update the UI and purchases inventory with new list of purchases
        onPurchasesUpdated(BillingClient.BillingResponse.OK, result.getPurchasesList());
    }

    public boolean areSubscriptionsSupported() {
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (responseCode != BillingClient.BillingResponse.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingClient.BillingResponse.OK;
    }

    /**
     * oldSkus may be null; the outcome arrives later through onPurchasesUpdated, since this object
     * was registered as the client's listener.
     */
    public void initiatePurchaseFlow(final String skuId,
                                     @Nullable final ArrayList<String> oldSkus,
                                     @BillingClient.SkuType final String billingType) {
        Runnable purchaseFlowRequest = new Runnable() {
            @Override
            public void run() {
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setSku(skuId).setType(billingType).setOldSkus(oldSkus).build();
                billingClient.launchBillingFlow(activity, purchaseParams);
            }
        };
        executeServiceRequest(purchaseFlowRequest);
    }

    /**
     * The listener gets the token first and the code second, the reverse of the client's callback
     * order.
     */
    public void consumeAsync(final String purchaseToken) {
        // Generating Consume Response listener
        final ConsumeResponseListener onConsumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                billingUpdatesListener.onConsumeFinished(purchaseToken, responseCode);
            }
        };

        // Creating a runnable from the request to use it inside our connection retry policy below
        Runnable consumeRequest = new Runnable() {
            @Override
            public void run() {
                // Consume the purchase async.
                billingClient.consumeAsync(purchaseToken, onConsumeListener);
            }
        };

        executeServiceRequest(consumeRequest);
    }

    /**
     * The type is always INAPP, so subscription products are never looked up here; the client's
     * response is passed to skuListener unchanged.
     */
    public void querySkuDetailsAsync(
            final List<String> skuList, final SkuDetailsResponseListener skuListener) {
        // Creating a runnable from the request to use it inside our connection retry policy below
        Runnable queryRequest = new Runnable() {
            @Override
            public void run() {
                // Query the purchase async
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(int responseCode,
                                                             List<SkuDetails> skuDetailsList) {
                                skuListener.onSkuDetailsResponse(responseCode, skuDetailsList);
                            }
                        });
            }
        };

        executeServiceRequest(queryRequest);
    }

    /**
     * Callbacks the owning screen implements: setup success, purchase lists with an OK result, and
     * consume results.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);

        void onConsumeFinished(String token, @BillingClient.BillingResponse int result);
    }
}
