package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A price list header of the sync; the fields are the columns of table PriceHeaders.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceHeaders {
	@JsonProperty("id")
	private String Id;
	@JsonProperty("name")
	private String Name;

	@SuppressWarnings("serial")
	public static class PriceHeadersList extends ArrayList<PriceHeaders> {}

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

}
