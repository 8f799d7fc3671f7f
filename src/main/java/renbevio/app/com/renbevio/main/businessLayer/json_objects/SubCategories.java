/*
 * Holds one product sub-category read from JSON with Jackson: its id, the id of its category and
 * its name, all as strings. Other keys are ignored, and the nested SubCategoriesList lets a JSON
 * array be read in one call.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A product sub-category; the fields are the columns of table SubCategories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCategories {
	@JsonProperty("id")
	private String id;
	/**
	 * A string id, kept as sent, so matching it against a category id is an exact string
	 * comparison.
	 */
	@JsonProperty("categoryId")
	private String categoryId;
	@JsonProperty("name")
	private String name;

	/**
	 * Concrete list subclass that gives Jackson the element type of the array.
	 */
	@SuppressWarnings("serial")
	public static class SubCategoriesList extends ArrayList<SubCategories> {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
