// Stand-in for RevenueCat's EntitlementInfos (billing is not rebuilt here; see Purchases): only active ones.
package com.revenuecat.purchases;

import java.util.Set;

public class EntitlementInfos {

    private final Set<String> active;

    EntitlementInfos(Set<String> active) {
        this.active = active;
    }

    public EntitlementInfo get(String id) {
        return active.contains(id) ? new EntitlementInfo() : null;
    }
}
