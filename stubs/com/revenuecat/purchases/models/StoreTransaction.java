// Stand-in for RevenueCat's StoreTransaction (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases.models;

public class StoreTransaction {
}
