package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A document type of the sync; the fields are the columns of table DocTypes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocTypes {
	@JsonProperty("id")
	private String ID;
	@JsonProperty("name")
	private String Name;

	@SuppressWarnings("serial")
	public static class DocTypesList extends ArrayList<DocTypes> {}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

}
