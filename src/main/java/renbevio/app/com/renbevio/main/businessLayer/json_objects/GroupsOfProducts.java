/*
 * Jackson bean for one product group, mapping the id, extID and name keys onto capitalised fields;
 * unknown keys are ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A product group of the sync; the fields are the columns of table GroupsOfProducts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupsOfProducts {
	@JsonProperty("id")
	private String ID;
	@JsonProperty("extID")
	private String ExtID;
	@JsonProperty("name")
	private String Name;

	/**
	 * Concrete list type for reading a JSON array of groups without a type token.
	 */
	@SuppressWarnings("serial")
	public static class GroupsOfProductsList extends ArrayList<GroupsOfProducts> {}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getExtID() {
		return ExtID;
	}

	public void setExtID(String ExtID) {
		this.ExtID = ExtID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

}
