/*
 * Jackson bean for one contract record. Its scalar keys map onto fields of the same name, and the
 * contractPrices array is read into nested ContractPrices beans, so one parse gives the contract
 * with its price entries. Unknown keys are ignored, and keys missing from the JSON leave their
 * fields null.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A contract of a client with its price lists; ContractH stores it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractHeaders {
	@JsonProperty("id")
	private String id;
	@JsonProperty("clientExtId")
	private String clientExtId;
	@JsonProperty("name")
	private String name;
	@JsonProperty("code")
	private String code;
	/**
	 * Dates are kept as the strings the JSON holds; no parsing is done here.
	 */
	@JsonProperty("contractDate")
	private String contractDate;
	@JsonProperty("validFrom")
	private String validFrom;
	@JsonProperty("validTo")
	private String validTo;
	/**
	 * Boxed types keep a missing number apart from zero. An absent form, paymentDelay, creditLimit
	 * or isDefault reads as null, not 0, and unboxing such a null throws NullPointerException.
	 */
	@JsonProperty("form")
	private Integer form;
	@JsonProperty("paymentDelay")
	private Integer paymentDelay;
	@JsonProperty("creditLimit")
	private Double creditLimit;
	/**
	 * isDefault is an Integer flag, not a boolean, and the bean puts no limit on its values.
	 */
	@JsonProperty("isDefault")
	private Integer isDefault;
	@JsonProperty("contractPrices")
	private List<ContractPrices> contractPrices;

	/**
	 * Concrete list type for reading a JSON array of contracts without a type token.
	 */
	@SuppressWarnings("serial")
	public static class ContractHeadersList extends ArrayList<ContractHeaders> {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClientExtId() {
		return clientExtId;
	}

	public void setClientExtId(String clientExtId) {
		this.clientExtId = clientExtId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContractDate() {
		return contractDate;
	}

	public void setContractDate(String contractDate) {
		this.contractDate = contractDate;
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

	public Integer getForm() {
		return form;
	}

	public void setForm(Integer form) {
		this.form = form;
	}

	public Integer getPaymentDelay() {
		return paymentDelay;
	}

	public void setPaymentDelay(Integer paymentDelay) {
		this.paymentDelay = paymentDelay;
	}

	public Double getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(Double creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Returns the list Jackson built, not a copy; it is null when the key was absent.
	 */
	public List<ContractPrices> getContractPrices() {
		return contractPrices;
	}

	public void setContractPrices(List<ContractPrices> contractPrices) {
		this.contractPrices = contractPrices;
	}

}
