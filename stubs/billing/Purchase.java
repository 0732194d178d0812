// Stand-in for the billing library's purchase: the SKU that was bought.
package billing;

public final class Purchase {
    public final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }
}
