/*
 * Jackson bean for one price line. It names both the price header and the product by id and by
 * name, and holds a regular and a promotional price. Unknown keys are ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A price of a product in a price list; the fields are the columns of table PriceItems.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceItems {
	@JsonProperty("id")
	private String Id;
	@JsonProperty("priceHeaderId")
	private String PriceHeaderId;
	@JsonProperty("priceHeaderName")
	private String PriceHeaderName;
	@JsonProperty("productId")
	private String ProductId;
	@JsonProperty("productName")
	private String ProductName;
	/**
	 * A boxed Double keeps a missing price as null instead of 0.0, and unboxing such a null throws
	 * NullPointerException.
	 */
	@JsonProperty("price")
	private Double Price;
	/**
	 * This is kept as a separate value; nothing here relates it to Price or picks which one
	 * applies.
	 */
	@JsonProperty("pricePromo")
	private Double PricePromo;

	/**
	 * Concrete list type for reading a JSON array of price lines without a type token.
	 */
	@SuppressWarnings("serial")
	public static class PriceItemsList extends ArrayList<PriceItems> {}

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getPriceHeaderId() {
		return PriceHeaderId;
	}

	public void setPriceHeaderId(String PriceHeaderId) {
		this.PriceHeaderId = PriceHeaderId;
	}

	public String getPriceHeaderName() {
		return PriceHeaderName;
	}

	public void setPriceHeaderName(String PriceHeaderName) {
		this.PriceHeaderName = PriceHeaderName;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String ProductId) {
		this.ProductId = ProductId;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String ProductName) {
		this.ProductName = ProductName;
	}

	public Double getPrice() {
		return Price;
	}

	public void setPrice(Double Price) {
		this.Price = Price;
	}

	public Double getPricePromo() {
		return PricePromo;
	}

	public void setPricePromo(Double PricePromo) {
		this.PricePromo = PricePromo;
	}

}
