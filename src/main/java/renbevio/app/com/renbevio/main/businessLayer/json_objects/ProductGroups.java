/*
 * Represents a product group that can be filled in three ways: by JSON mapping, by the field
 * constructor, or from a database row read by column name through a RenbevioCursorWrapper. Under
 * the items key, the JSON form carries the group's products as a nested list. Neither constructor
 * sets that list, so it stays null unless JSON or setProductsInGroups supplies it. Unknown JSON
 * keys are ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductGroups {
	@JsonProperty("id")
	private String id;
	@JsonProperty("extId")
	private String extId;
	@JsonProperty("name")
	private String name;
	@JsonProperty("color")
	private String color;
	@JsonProperty("sortId")
	private int sortId;
	@JsonProperty("description")
	private String description;
	@JsonProperty("items")
	private ProductsInGroups.ProductsInGroupsList productsInGroups;
	/**
	 * Kept as an int and read from the row with getInt; this class does not interpret its values.
	 */
	@JsonProperty("checkRemains")
	private int checkRemains;
	@JsonProperty("invisibleInOrder")
	private boolean invisibleInOrder;

	public ProductGroups() {
	}

	public ProductGroups(String id, String extId, String name, String color, int sortId, String description, int checkRemains, boolean invisibleInOrder) {
		this.id = id;
		this.extId = extId;
		this.name = name;
		this.color = color;
		this.sortId = sortId;
		this.description = description;
		this.checkRemains = checkRemains;
		this.invisibleInOrder = invisibleInOrder;
	}

	/**
	 * Each value is looked up by column name, so the row must expose columns with exactly these
	 * names.
	 */
	public ProductGroups(RenbevioCursorWrapper cursor) {
		id = cursor.getString("id");
		extId = cursor.getString("extId");
		name = cursor.getString("name");
		color = cursor.getString("color");
		sortId = cursor.getInt("sortId");
		description = cursor.getString("description");
		checkRemains = cursor.getInt("checkRemains");
		// The stored flag is an integer: only 1 becomes true, and 0, 2 or any other value becomes
		// false.
		invisibleInOrder = (cursor.getInt("invisibleInOrder") == 1);

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getExtId() {
		return extId;
	}

	public void setExtId(String extId) {
		this.extId = extId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getSortId() {
		return sortId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ProductsInGroups.ProductsInGroupsList getProductsInGroups() {
		return productsInGroups;
	}

	public void setProductsInGroups(ProductsInGroups.ProductsInGroupsList productsInGroups) {
		this.productsInGroups = productsInGroups;
	}

	public int getCheckRemains() {
		return checkRemains;
	}

	public void setCheckRemains(int checkRemains) {
		this.checkRemains = checkRemains;
	}

	public void setInvisibleInOrder(boolean invisibleInOrder) {
		this.invisibleInOrder = invisibleInOrder;
	}
	public boolean getInvisibleInOrder() {
		return invisibleInOrder;
	}


	/**
	 * Concrete list type for reading a JSON array of groups, each with its own nested items.
	 */
	public static class ProductGroupsList extends ArrayList<ProductGroups> {
	}
}
