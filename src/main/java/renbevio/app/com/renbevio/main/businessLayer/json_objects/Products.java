/*
 * Combines a JSON-mapped product record with static helpers that query the local database through
 * Db.getInstance().selectSQL. The helpers build SQL strings and embed ids as quoted literals with
 * single quotes doubled. They walk the returned Cursor row by row and turn the rows into
 * ProductElement lists, an id-to-name map, a count, a unit factor or a ProductsList of photo
 * entries. Most helpers close the cursor in a finally block and pass exceptions to
 * ErrorHandler.catchError, returning what they collected or a default value instead of throwing.
 * The instance fields are plain data used through accessors.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.adapters.adaptersItems.ProductElement;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Products {
    @JsonProperty("productId")
    String productId;
    @JsonProperty("extId")
    String extId;
    @JsonProperty("itemExt")
    String itemExt;
    @JsonProperty("unitFactor")
    float unitFactor;
    @JsonProperty("length")
    float length;
    @JsonProperty("width")
    float width;
    @JsonProperty("height")
    float height;
    @JsonProperty("vatRate")
    float vatRate;
    @JsonProperty("basePrice")
    float basePrice;
    @JsonProperty("license")
    String license;
    @JsonProperty("ean")
    String ean;
    @JsonProperty("photoName")
    String photoName;
    @JsonProperty("photoChangeDateTime")
    String photoChangeDateTime;
    @JsonProperty("quantity")
    float quantity;
    @JsonProperty("productName")
    String productName;
    /**
     * Held as a float, so an integral value from JSON such as 3 comes back from getUnitId as 3.0.
     */
    @JsonProperty("unitId")
    float unitId;
    @JsonProperty("isNew")
    boolean isNew;
    @JsonProperty("typeId")
    int typeId;
    @JsonProperty("qntPerPack")
    int qntPerPack;
    @JsonProperty("qntPerCase")
    int qntPerCase;
    @JsonProperty("qntPerPall")
    int qntPerPall;
    @JsonProperty("groupId")
    String groupId;
    @JsonProperty("categoryId")
    String categoryId;
    /**
     * Boxed, so a missing sortId stays null instead of 0. The queries below sort by the database
     * column SortId, not by this field.
     */
    @JsonProperty("sortId")
    Integer sortId;

    @JsonProperty("subCategoryId")
    String subCategoryId;
    @JsonProperty("subCategoryLineId")
    String subCategoryLineId;
    /**
     * Carried as a String, not a boolean; this class does not interpret its values.
     */
    @JsonProperty("isCompetitor")
    String isCompetitor;
    /**
     * Boxed, so an absent multiplicity is null rather than 0.
     */
    @JsonProperty("multiplicity")
    Integer multiplicity;

    /**
     * Excluded from JSON mapping and has no accessor in this class.
     */
    @JsonIgnore
    private String subBrandId;

    /**
     * Lists the items of one order by joining OrderItems to Products on ProductExtID = ProductID,
     * so an item whose product is absent from Products is dropped. An empty docID returns an empty
     * list without querying. docID must not be null, because equals is called on it. Quotes inside
     * docID are doubled so it stays one SQL string literal; for example, O'1 becomes 'O''1'.
     */
    public static List<ProductElement> getProductsFromOrderByDocID(String docID) {
        List<ProductElement> products = new ArrayList<>();
        if (!docID.equals("")) {
            // Sorting first on SortId is null puts rows that have a SortId (false, 0) before rows
            // without one (true, 1). Within the first group, rows are ordered by SortId ascending.
            String sql = "SELECT p.Name, p.EAN, op.Quantity " +
                    "FROM OrderItems op " +
                    "JOIN Products p ON p.ProductID = op.ProductExtID " +
                    "WHERE op.OrderHeaderID = '" + docID.replace("'", "''") + "' " +
                    "ORDER BY p.SortId is null, p.SortId ";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            // With a null cursor the read is skipped and the empty list is returned.
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        int nameIndx = cursor.getColumnIndex("Name"),
                                EANIdx = cursor.getColumnIndex("EAN"),
                                QuantityIdx = cursor.getColumnIndex("Quantity");
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            float quantity;
                            String EAN = cursor.getString(EANIdx), name = cursor.getString(nameIndx);
                            quantity = cursor.getFloat(QuantityIdx);
                            // Only name, quantity and EAN come from the row; the remaining numeric
                            // arguments are passed as 0.
                            ProductElement productElement = new ProductElement(name, quantity, 0, EAN, 0, 0);
                            // The display text is the float's string form, so 3 shows as 3.0 and
                            // 2.5 as 2.5.
                            productElement.quantityS = quantity + "";
                            products.add(productElement);
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading is reported, and the rows added before it are still
                    // returned.
                    ErrorHandler.catchError("Exception in tree)", e);
                } finally {
                    // Runs on both success and failure, so an obtained cursor is always closed.
                    cursor.close();
                }
        }
        return products;
    }

    /**
     * Same shape as the order query, but reads RemnantDocumentsDetails by RemnantDocID joined on
     * ProductId. An empty docID again returns an empty list, and quotes are doubled.
     */
    public static List<ProductElement> getProductsFromRemnantByDocID(String docID) {
        List<ProductElement> products = new ArrayList<>();
        if (!docID.equals("")) {
            String sql = "SELECT p.Name, p.EAN, r.Quantity " +
                    "FROM RemnantDocumentsDetails r " +
                    "JOIN Products p ON p.ProductID = r.ProductId " +
                    "WHERE r.RemnantDocID = '" + docID.replace("'", "''") + "' " +
                    "ORDER BY p.SortId is null, p.SortId ";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        int nameIndx = cursor.getColumnIndex("Name"),
                                EANIdx = cursor.getColumnIndex("EAN"),
                                QuantityIdx = cursor.getColumnIndex("Quantity");
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            float quantity;
                            String EAN = cursor.getString(EANIdx), name = cursor.getString(nameIndx);
                            quantity = cursor.getFloat(QuantityIdx);
                            ProductElement productElement = new ProductElement(name, quantity, 0, EAN, 0, 0);
                            // Same float-to-text rule as for orders: a quantity of 4 gives 4.0.
                            productElement.quantityS = quantity + "";
                            products.add(productElement);
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception in tree)", e);
                } finally {
                    cursor.close();
                }
        }
        return products;
    }

    /**
     * Reads ReturnDocumentsDetails by ReturnDocID like the remnant query, but formats quantities
     * differently. A whole or near-whole amount shows without decimals, and a fractional one keeps
     * up to three decimals.
     */
    public static List<ProductElement> getProductsFromReturnByDocID(String docID) {
        List<ProductElement> products = new ArrayList<>();
        if (!docID.equals("")) {
            String sql = "SELECT p.Name, p.EAN, r.Quantity " +
                    "FROM ReturnDocumentsDetails r " +
                    "JOIN Products p ON p.ProductID = r.ProductId " +
                    "WHERE r.ReturnDocID = '" + docID.replace("'", "''") + "' " +
                    "ORDER BY p.SortId is null, p.SortId ";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        int nameIndx = cursor.getColumnIndex("Name"),
                                EANIdx = cursor.getColumnIndex("EAN"),
                                QuantityIdx = cursor.getColumnIndex("Quantity");
                        // The # pattern prints no fraction digits, so 4.0 becomes 4. It is used
                        // only once the fraction is zero or has been carried into the whole part.
                        DecimalFormat format = new DecimalFormat("#");
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            // Read as a double here, unlike the float used by the order and
                            // remnant lists.
                            double quantity;
                            String EAN = cursor.getString(EANIdx), name = cursor.getString(nameIndx);
                            quantity = cursor.getDouble(QuantityIdx);
                            ProductElement productElement = new ProductElement(name, quantity, 0, EAN, 0, 0);
                            // A zero or negative quantity gets an empty display string instead of
                            // a number.
                            if (quantity > 0) {
                                long intPart = (long) quantity;
                                double fractionPart = quantity - intPart;
                                // A fraction that rounds to 1000 thousandths is carried into the
                                // whole part. For 2.9996, round(999.6) = 1000, so intPart becomes
                                // 3 and the fraction is cleared. The else branch then prints the
                                // quantity with the # pattern, which gives 3.
                                if (Math.round(fractionPart * 1000.) >= 1000) {
                                    intPart++;
                                    fractionPart = 0;
                                }
                                // For 2.5, the fraction 0.5 becomes the text 0.5, the digits after
                                // the dot are 5, and the result is 2.5. For 2.1234, the fraction
                                // rounds to 0.123 and gives 2.123. A fraction such as 0.0004 is
                                // still above 0 but rounds to 0.0, which gives 2.0.
                                if (fractionPart > 0) {
                                    String fractionStr = (Math.round(fractionPart * 1000.) / 1000.) + "";
                                    fractionStr = fractionStr.substring(fractionStr.indexOf(".") + 1);
                                    productElement.quantityS = intPart + "." + fractionStr;
                                } else
                                    productElement.quantityS = format.format(quantity);
                            } else
                                productElement.quantityS = "";
                            products.add(productElement);
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception in tree)", e);
                } finally {
                    cursor.close();
                }
        }
        return products;
    }

	/**
	 * Counts TempOrderItems rows of one order header that have a positive quantity in the column
	 * chosen by isFirstForm. An empty docID, a null cursor or a cursor with no rows returns 0
	 * without reading. An exception while reading is reported and also yields 0.
	 */
	public static Long getTempOrderItemCountByDocId(String docID, boolean isFirstForm) {
		if (docID.equals("")) {
			return 0L;
		}
		// Only the column name depends on isFirstForm: true gives OrdersI and false gives
		// OrdersII. Quotes in docID are doubled as in the other queries.
		String query = "SELECT COUNT(ID) AS 'count' " + "\n" +
				"FROM TempOrderItems " + "\n" +
				"WHERE OrderHeaderID = '" + docID.replace("'", "''") + "' AND " +
				"      Orders" + (isFirstForm ? "I" : "II") + " > 0;";

		Cursor cursor = Db.getInstance().selectSQL(query);
		if (cursor == null || cursor.getCount() == 0) {
			return 0L;
		}
		try {
			return cursor.getLong(cursor.getColumnIndex("count"));
		} catch (Exception e) {
			ErrorHandler.catchError("Exception in tree)", e);
		} finally {
			cursor.close();
		}
		return 0L;
	}

    /**
     * Runs the caller's SQL as is, so the caller owns any quoting. The result is read through the
     * columns Name, Price, Amount, EAN, ProductId and ItemTax. Unlike the document lists above,
     * this path fills price, product id and tax. A null cursor gives an empty list, and after a
     * reported failure the rows read before it are returned.
     */
    public static List<ProductElement> getProductsBySQL(String bundleSQL) {
        List<ProductElement> products = new ArrayList<>();
        Cursor cursor = Db.getInstance().selectSQL(bundleSQL);
        if (cursor != null) try {
            if (cursor.getCount() > 0) {
                int nameIndx = cursor.getColumnIndex("Name"),
						priceIndx = cursor.getColumnIndex("Price"),
						amountIdx = cursor.getColumnIndex("Amount"),
						EANIdx = cursor.getColumnIndex("EAN"),
						productIDidx = cursor.getColumnIndex("ProductId"),
						itemTaxidx = cursor.getColumnIndex("ItemTax");
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    double price = cursor.getDouble(priceIndx);
                    String EAN = cursor.getString(EANIdx), name = cursor.getString(nameIndx);
                    float amount = cursor.getFloat(amountIdx);
					String productID = cursor.getString(productIDidx);
					double tax = cursor.getDouble(itemTaxidx);
					products.add(new ProductElement(name, amount, price, EAN, productID, tax));
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        } finally {
            cursor.close();
        }
        return products;
    }

    /**
     * Returns the UnitFactor of one product, read as an int. itemID must not be null, and its
     * quotes are doubled. With no matching row, reading after moving to position 0 throws. The
     * error is reported and the method returns 1, the same value a null cursor gives.
     */
    public static int getFieldFactor(String itemID) {
        String sql = "SELECT UnitFactor FROM Products WHERE ProductID = '" + itemID.replace("'", "''") + "'";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null)
            try {
                cursor.moveToPosition(0);
                return cursor.getInt(cursor.getColumnIndex("UnitFactor"));
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in tree)", e);
            } finally {
                cursor.close();
            }
        return 1;
    }

    /**
     * Collects one Products per row whose PhotoName is neither NULL nor empty. Only productId,
     * photoName, photoChangeDateTime and ean are filled, and the other fields keep their defaults.
     * There is no catch here, so a read failure propagates to the caller.
     */
    public static ProductsList getAllProductsPhotosURLs() {
        String query = "SELECT ProductId, PhotoName, EAN, PhotoChangeDateTime FROM Products WHERE PhotoName NOT NULL AND PhotoName <> ''";
		ProductsList productsList = new ProductsList();
        Cursor cursor = Db.getInstance().selectSQL(query);
        if (cursor != null && cursor.getCount() > 0) {
            Products products;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                products = new Products();

                products.productId = cursor.getString(cursor.getColumnIndex("ProductID"));
                products.photoName = cursor.getString(cursor.getColumnIndex("PhotoName"));
                products.photoChangeDateTime = cursor.getString(cursor.getColumnIndex("PhotoChangeDateTime"));
                products.ean = cursor.getString(cursor.getColumnIndex("EAN"));

					if (products.photoName != null)
						productsList.add(products);

            }
        }
        if (cursor != null)
            cursor.close();

        return productsList;
    }

    /**
     * Maps each ProductID to its Name upper-cased with the default locale. A repeated ProductID
     * keeps the last row's name. A null Name makes toUpperCase throw, which is reported, and the
     * map keeps the entries added before it. A null cursor gives an empty map.
     */
    public static Map<String, String> createUperCaseNameField() {
        String sql = "SELECT Name, ProductID FROM Products";
        Map<String, String> productNameMap = new HashMap<>();
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null)
            try {
                if (cursor.getCount() > 0) {
                    int nameIndx = cursor.getColumnIndex("Name"),
                            productIDidx = cursor.getColumnIndex("ProductID");
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        productNameMap.put(cursor.getString(productIDidx), cursor.getString(nameIndx).toUpperCase());
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in tree)", e);
            } finally {
                cursor.close();
            }
        return productNameMap;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public float getUnitId() {
        return unitId;
    }

    public void setUnitId(float unitId) {
        this.unitId = unitId;
    }

    public String getItemExt() {
        return itemExt;
    }

    public void setItemExt(String itemExt) {
        this.itemExt = itemExt;
    }

    public float getUnitFactor() {
        return unitFactor;
    }

    public void setUnitFactor(float unitFactor) {
        this.unitFactor = unitFactor;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getVatRate() {
        return vatRate;
    }

    public void setVatRate(float vatRate) {
        this.vatRate = vatRate;
    }

    public float getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(float basePrise) {
        this.basePrice = basePrise;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoChangeDateTime() {
        return photoChangeDateTime;
    }

    public void setPhotoChangeDateTime(String photoChangeDateTime) {
        this.photoChangeDateTime = photoChangeDateTime;
    }

    public String getIsCompetitor() {
        return isCompetitor;
    }

    public void setIsCompetitor(String isCompetitor) {
        this.isCompetitor = isCompetitor;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getQntPerPack() {
        return qntPerPack;
    }

    public void setQntPerPack(int qntPerPack) {
        this.qntPerPack = qntPerPack;
    }

    public Integer getMultiplicity() {
        return multiplicity;
    }

    public void setMultiplicity(Integer multiplicity) {
        this.multiplicity = multiplicity;
    }

    public int getQntPerCase() {
        return qntPerCase;
    }

    public void setQntPerCase(int qntPerCase) {
        this.qntPerCase = qntPerCase;
    }

    public int getQntPerPall() {
        return qntPerPall;
    }

    public void setQntPerPall(int qntPerPall) {
        this.qntPerPall = qntPerPall;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryLineId() {
        return subCategoryLineId;
    }

    public void setSubCategoryLineId(String subCategoryLineId) {
        this.subCategoryLineId = subCategoryLineId;
    }

    /**
     * Concrete list type, so a JSON array of products can be read into one class; the photo query
     * also returns it.
     */
    public static class ProductsList extends ArrayList<Products> {
    }

}
