/*
 * Holds one payment record for JSON mapping. Each field is bound by its annotation to a JSON key
 * and exposed through plain getters and setters. Unknown keys in incoming JSON are skipped instead
 * of failing the read. A nested list type lets a JSON array of payments be read as one class.
 * Besides the mapped fields it carries a send flag that is kept out of the JSON mapping.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Payments {
	@JsonProperty("id")
	private String id;
	@JsonProperty("visitId")
	private String visitId;
	@JsonProperty("clientId")
	private String clientId;
	@JsonProperty("ttExtId")
	private String ttExtId;
	@JsonProperty("docInvoiceId")
	private String docInvoiceId;
	/**
	 * The JSON key here is contractHeaderId, while the field and its accessors are named
	 * contractExtId. The annotation decides the wire name, so renaming either side changes only
	 * that side.
	 */
	@JsonProperty("contractHeaderId")
	private String contractExtId;
	@JsonProperty("contactExtId")
	private String contactExtId;
	@JsonProperty("amount")
	private double amount;
	@JsonProperty("comment")
	private String comment;
	@JsonProperty("createDateTime")
	private String createDateTime;
	@JsonProperty("balanceId")
	private String balanceId;
	/**
	 * A primitive int, so a payment read without this key keeps 0.
	 */
	@JsonProperty("paymentType")
	private int paymentType;
	/**
	 * Public and without accessors; the annotation still binds it to the userGuid key.
	 */
	@JsonProperty("userGuid")
	public String userGuid;
	/**
	 * Excluded from the JSON mapping; it is set and read only through setSent and getSent.
	 */
	@JsonIgnore
	private int sent;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVisitId() {
		return visitId;
	}

	public void setVisitId(String visitId) {
		this.visitId = visitId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getTtExtId() {
		return ttExtId;
	}

	public void setTtExtId(String ttExtId) {
		this.ttExtId = ttExtId;
	}

	public String getDocInvoiceId() {
		return docInvoiceId;
	}

	public void setDocInvoiceId(String docInvoiceId) {
		this.docInvoiceId = docInvoiceId;
	}

	public String getContractExtId() {
		return contractExtId;
	}

	public void setContractExtId(String contractExtId) {
		this.contractExtId = contractExtId;
	}

	public String getContactExtId() {
		return contactExtId;
	}

	public void setContactExtId(String contactExtId) {
		this.contactExtId = contactExtId;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCreateDateTime() {
		return createDateTime;
	}

	public String getBalanceId() {
		return balanceId;
	}

	public void setBalanceId(String balanceId) {
		this.balanceId = balanceId;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}

	public int getSent() {
		return sent;
	}

	public void setSent(int sent) {
		this.sent = sent;
	}

	/**
	 * A non-generic subclass, so a JSON array can be read into a concrete class despite erased
	 * generics.
	 */
	public static class PaymentsList extends ArrayList<Payments> {
	}
}
