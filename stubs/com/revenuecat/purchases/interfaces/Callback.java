// Stand-in for RevenueCat's Callback (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases.interfaces;

public interface Callback<T> {

    void onReceived(T value);
}
