// Stand-in for RevenueCat's PurchaseParams (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.models.StoreProduct;

public class PurchaseParams {

    public final StoreProduct product;

    private PurchaseParams(StoreProduct product) {
        this.product = product;
    }

    public static class Builder {

        private final StoreProduct product;

        /**
         * The activity is ignored here.
         */
        public Builder(Activity activity, StoreProduct product) {
            this.product = product;
        }

        public PurchaseParams build() {
            return new PurchaseParams(product);
        }
    }
}
