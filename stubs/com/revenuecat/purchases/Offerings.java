// Stand-in for RevenueCat's Offerings (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases;

public class Offerings {

    private final Offering current;

    Offerings(Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
