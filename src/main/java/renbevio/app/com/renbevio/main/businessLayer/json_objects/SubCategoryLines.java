/*
 * Holds one line of a product sub-category read from JSON with Jackson: its id, its name and the
 * id of its sub-category, all as strings. Unknown keys are ignored, and the nested
 * SubCategoryLinesList lets a whole JSON array be read as one list.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A line of a product sub-category; the fields are the columns of table SubCategoryLines.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCategoryLines {
	@JsonProperty("id")
	private String id;
	@JsonProperty("name")
	private String name;
	/**
	 * Kept as the string that was sent; compare it with SubCategories ids as strings.
	 */
	@JsonProperty("subCategoryId")
	private String subCategoryId;

	/**
	 * Concrete list subclass so the element type survives for Jackson.
	 */
	@SuppressWarnings("serial")
	public static class SubCategoryLinesList extends ArrayList<SubCategoryLines> {}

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

	public String getSubCategoryId() {
		return subCategoryId;
	}

	public void setSubCategoryId(String subCategoryId) {
		this.subCategoryId = subCategoryId;
	}

}
