// Stand-in for RevenueCat's BillingFeature (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases.models;

public enum BillingFeature {
    SUBSCRIPTIONS
}
