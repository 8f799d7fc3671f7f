/*
 * Jackson bean for the top of a manufacturer tree. manufacturerId and manufacturerName map to id
 * and name, and brands is read as nested Brands beans with their sub-brands, so the whole tree
 * comes from one parse.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A manufacturer with its brands, sub-brands and products; ManufacturersH flattens the tree into tables.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Manufacturers {
	@JsonProperty("manufacturerId")
	private String id;
	@JsonProperty("manufacturerName")
	private String name;
	@JsonProperty("brands")
	private List<Brands> brands;

	/**
	 * Concrete list type for reading a JSON array of manufacturers without a type token.
	 */
	@SuppressWarnings("serial")
	public static class ManufacturersList extends ArrayList<Manufacturers> {}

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

	public List<Brands> getBrands() {
		return brands;
	}

	public void setBrands(List<Brands> brands) {
		this.brands = brands;
	}

}
