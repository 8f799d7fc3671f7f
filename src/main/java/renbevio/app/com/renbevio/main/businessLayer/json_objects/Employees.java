/*
 * Jackson bean for one employee record, mapping the extID, name, email and orgStructName keys onto
 * capitalised fields; unknown keys are ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * An employee of the sync; the fields are the columns of table Employees.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Employees {
	/**
	 * The bean reads no id key, so ExtID is its only identifier field.
	 */
	@JsonProperty("extID")
	private String ExtID;
	@JsonProperty("name")
	private String Name;
	@JsonProperty("email")
	private String Email;
	@JsonProperty("orgStructName")
	private String OrgStructName;

	/**
	 * Concrete list type for reading a JSON array of employees without a type token.
	 */
	@SuppressWarnings("serial")
	public static class EmployeesList extends ArrayList<Employees> {}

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

	public String getEmail() {
		return Email;
	}

	public void setEmail(String Email) {
		this.Email = Email;
	}

	public String getOrgStructName() {
		return OrgStructName;
	}

	public void setOrgStructName(String OrgStructName) {
		this.OrgStructName = OrgStructName;
	}

}
