// Stand-in for the billing library's product details: a SKU and its display price.
package billing;

public final class PurchaseDetails {
    public final String sku;
    public final String price;

    public PurchaseDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }
}
