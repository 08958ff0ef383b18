// Stand-in for RevenueCat's Offering (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases;

public class Offering {

    private final Package monthly;
    private final Package annual;

    Offering(Package monthly, Package annual) {
        this.monthly = monthly;
        this.annual = annual;
    }

    public Package getMonthly() {
        return monthly;
    }

    public Package getAnnual() {
        return annual;
    }
}
