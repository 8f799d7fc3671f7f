/*
 * Holds one return reason read from JSON with Jackson: id, name and abbreviation, with any other
 * keys ignored. The nested ReturnReasonsList lets a whole JSON array be read as one concrete list
 * type.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A reason of a return; the fields are the columns of table ReturnReasons.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnReasons {
	/**
	 * Boxed Integer: a missing "id" leaves null, not 0.
	 */
	@JsonProperty("id")
	private Integer id;
	@JsonProperty("name")
	private String name;
	@JsonProperty("abbreviation")
	private String abbreviation;

	/**
	 * Concrete list subclass so Jackson knows the element type of the array.
	 */
	@SuppressWarnings("serial")
	public static class ReturnReasonsList extends ArrayList<ReturnReasons> {}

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

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

}
