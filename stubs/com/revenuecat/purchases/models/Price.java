// Stand-in for RevenueCat's Price (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases.models;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats micros locally here; RevenueCat's Price holds the store's preformatted string.
 */
public class Price {

    private final long amountMicros;
    private final String currencyCode;

    public Price(long amountMicros, String currencyCode) {
        this.amountMicros = amountMicros;
        this.currencyCode = currencyCode;
    }

    public String getFormatted() {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(amountMicros / 1000000.0);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getAmountMicros() {
        return amountMicros;
    }
}
