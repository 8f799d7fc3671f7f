/*
 * Jackson bean for an object holding an accountNumber and a taxCode, both as strings, with unknown
 * keys ignored. It has no list subclass, unlike most beans here, so it is read as a single object.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The finance details of the firm; one object, stored in table FinanceInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceInfo {
	@JsonProperty("accountNumber")
	private String accountNumber;
	@JsonProperty("taxCode")
	private String taxCode;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

}
