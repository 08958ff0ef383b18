// Stand-in for RevenueCat's PurchasesConfiguration (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {

    final Store store;

    protected PurchasesConfiguration(Store store) {
        this.store = store;
    }

    public static class Builder {

        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(Store.PLAY_STORE);
        }
    }
}
