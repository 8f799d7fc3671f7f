/*
 * Jackson bean for one brand in the JSON. The brandId, brandName and subBrands keys map onto id,
 * name and a list of SubBrands beans, and unknown keys are ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A brand of the product tree, with its sub-brands.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Brands {
	@JsonProperty("brandId")
	private String id;
	@JsonProperty("brandName")
	private String name;
	/**
	 * Stays null when the JSON has no subBrands key, because Jackson sets nothing for an absent
	 * key.
	 */
	@JsonProperty("subBrands")
	private List<SubBrands> subBrands;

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

	public List<SubBrands> getSubBrands() {
		return subBrands;
	}

	public void setSubBrands(List<SubBrands> subBrands) {
		this.subBrands = subBrands;
	}

}
