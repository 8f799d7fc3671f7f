/*
 * Holds one recommended order read from JSON with Jackson. Each private field gets the value of
 * the key named in its @JsonProperty, and keys with no matching field are ignored. The nested
 * RecommendedOrdersList gives Jackson a concrete list type, so a whole JSON array can be read in
 * one call.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A recommended quantity of a product for a point; the fields are the columns of table RecommendedOrders.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendedOrders {
	/**
	 * The key sets the JSON name, so the capitalised field names do not change what is read or
	 * written.
	 */
	@JsonProperty("twinId")
	private String TwinId;
	@JsonProperty("productId")
	private String ProductId;
	/**
	 * Boxed Double: it stays null when "quantity" is missing, rather than becoming 0.
	 */
	@JsonProperty("quantity")
	private Double Quantity;

	/**
	 * A named subclass keeps the element type at runtime, so it can be passed to Jackson as the
	 * target class of a JSON array.
	 */
	@SuppressWarnings("serial")
	public static class RecommendedOrdersList extends ArrayList<RecommendedOrders> {}

	public String getTwinId() {
		return TwinId;
	}

	public void setTwinId(String TwinId) {
		this.TwinId = TwinId;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String ProductId) {
		this.ProductId = ProductId;
	}

	public Double getQuantity() {
		return Quantity;
	}

	public void setQuantity(Double Quantity) {
		this.Quantity = Quantity;
	}

}
