// Stand-in for RevenueCat's Store (billing is not rebuilt here; see Purchases): the store a configuration is for.
package com.revenuecat.purchases;

public enum Store {
    PLAY_STORE, AMAZON
}
