/*
 * A mutable product line with name, codes, quantity, price, discount percentage and tax, filled by
 * one of two constructors or by assigning fields directly. prepare turns price, discount and
 * quantity into the formatted unit price and line total.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import renbevio.app.com.renbevio.main.utils.Convert;

public class ProductElement {

    public String name;
    public String EAN;
    public String promoActionId;
    public String prodID;
    public String summary;
    public String quantityS;
    public String suma;
    public double quantity;
    public double price;
    public double discount;
    public double tax;
    public Integer  addReason;


    /**
     * Sets a discount but no product id. prodID stays null.
     */
    public ProductElement(String name, double quantity, double price, String EAN, double discount, double vat) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.EAN = EAN;
        this.discount = discount;
        this.tax = vat;
    }

    /**
     * Sets a product id but no discount, so discount stays 0 and prepare uses the full price.
     */
    public ProductElement(String name, double quantity, double price, String EAN, String prID, double vat) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.EAN = EAN;
        this.prodID = prID;
        this.tax = vat;
    }

    public ProductElement() {
    }

    /**
     * Example: price 200, discount 10 and quantity 3 give a unit value of 200 * 90 / 100 = 180 for
     * suma and 180 * 3 = 540 for summary. Both are formatted by Convert.
     */
    public void prepare() {
        suma =Convert.moneyToStringDebitWithS(price * (100-discount)/100);
        summary =Convert.moneyToStringDebitWithS((price * (100-discount)/100)*quantity);
    }
}
