/*
 * Jackson bean for one price entry of a contract. It holds its own id, a priceHeaderId and a
 * validity period as two date strings, and unknown keys are ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A price list bound to a contract for a period.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractPrices {
	@JsonProperty("id")
	private String id;
	@JsonProperty("priceHeaderId")
	private String priceHeaderId;
	/**
	 * validFrom and validTo stay raw strings, and no parsing or ordering check is done here.
	 */
	@JsonProperty("validFrom")
	private String validFrom;
	@JsonProperty("validTo")
	private String validTo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPriceHeaderId() {
		return priceHeaderId;
	}

	public void setPriceHeaderId(String priceHeaderId) {
		this.priceHeaderId = priceHeaderId;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

	public void setValidTo(String validTo) {
		this.validTo = validTo;
	}

}
