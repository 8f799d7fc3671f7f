/*
 * Jackson bean for a unit of measure with a numeric id, a full name and a short name; unknown keys
 * are ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A unit of measure; the fields are the columns of table ProductUnits.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductUnits {
	/**
	 * id is an Integer here, while most beans in this package use String ids; when the key is
	 * absent it stays null.
	 */
	@JsonProperty("id")
	private Integer id;
	@JsonProperty("name")
	private String name;
	@JsonProperty("shortName")
	private String shortName;

	/**
	 * Concrete list type for reading a JSON array of units without a type token.
	 */
	@SuppressWarnings("serial")
	public static class ProductUnitsList extends ArrayList<ProductUnits> {}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

}
