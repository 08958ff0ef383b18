// Stand-in for RevenueCat's CustomerInfo (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases;

import java.util.Set;

public class CustomerInfo {

    private final EntitlementInfos entitlements;

    CustomerInfo(Set<String> active) {
        entitlements = new EntitlementInfos(active);
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
