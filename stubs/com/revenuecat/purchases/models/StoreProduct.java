// Stand-in for RevenueCat's StoreProduct (billing is not rebuilt here; see Purchases).
package com.revenuecat.purchases.models;

public class StoreProduct {

    private final String id;
    private final Price price;

    public StoreProduct(String id, Price price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public Price getPrice() {
        return price;
    }
}
