/*
 * Holds one sub-brand of the product tree read from JSON with Jackson, with the Products that
 * belong to it nested inside. The JSON keys "subBrandId" and "subBrandName" are read into the
 * shorter fields id and name.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A sub-brand of the product tree, with its products.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubBrands {
	/**
	 * The JSON key differs from the field name; serialising writes "subBrandId" back, not "id".
	 */
	@JsonProperty("subBrandId")
	private String id;
	@JsonProperty("subBrandName")
	private String name;
	/**
	 * Null when "products" is missing; each element is read as a whole Products object.
	 */
	@JsonProperty("products")
	private List<Products> products;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Products> getProducts() {
		return products;
	}

	public void setProducts(List<Products> products) {
		this.products = products;
	}

}
