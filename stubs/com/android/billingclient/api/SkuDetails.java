// Stand-in for Google Play Billing's SkuDetails: the stand-in store has none to give.
package com.android.billingclient.api;

public class SkuDetails {
}
