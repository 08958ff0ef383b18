// Stand-in for RevenueCat's AmazonConfiguration (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases.amazon;

import android.content.Context;

import com.revenuecat.purchases.Store;
import com.revenuecat.purchases.PurchasesConfiguration;

public class AmazonConfiguration extends PurchasesConfiguration {

    private AmazonConfiguration() {
        super(Store.AMAZON);
    }

    public static class Builder {

        /**
         * The context and API key are ignored.
         */
        public Builder(Context context, String apiKey) {
        }

        public AmazonConfiguration build() {
            return new AmazonConfiguration();
        }
    }
}
