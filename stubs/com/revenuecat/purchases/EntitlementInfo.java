// Stand-in for RevenueCat's EntitlementInfo (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases;

public class EntitlementInfo {

    public boolean isActive() {
        return true;
    }
}
