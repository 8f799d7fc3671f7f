/*
 * Header of a return document for JSON. Jackson maps each field to the key given in JsonProperty,
 * drops null fields on output and ignores unknown keys on input. The product lines travel in
 * documentsDetails under orderReturnItems, while sent stays out of JSON.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

public class ReturnDocuments {

    @JsonProperty(value = "id")
    private String id;

    @JsonProperty(value = "docTypeId")
    private String docTypeID;

    @JsonProperty(value = "createDate")
    private String createDate;

    @JsonProperty(value = "twinId")
    private String twinId;

    @JsonProperty(value = "visitId")
    private String visitID;

    @JsonProperty(value = "comment")
    private String comment;

    @JsonProperty(value = "contact")
    private String contact;

    /**
     * Local send state only, excluded from JSON in both directions.
     */
    @JsonIgnore
    private int sent;

    @JsonProperty(value = "employeeExtId")
    private String employeeExtId;

    /**
     * Each entry serialises as productId, quantity and reasonId, as defined in
     * ReturnDocumentsDetails.
     */
    @JsonProperty(value = "orderReturnItems")
    private ReturnDocumentsDetails.ReturnDocumentsDetailsList documentsDetails;

    @JsonProperty(value = "userGuid")
    private String userGuid;

    /**
     * Concrete list type, so a batch of headers can be mapped without a separate type description.
     */
    public static class ReturnDocumentsList extends ArrayList<ReturnDocuments> {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocTypeID() {
        return docTypeID;
    }

    public void setDocTypeID(String docTypeID) {
        this.docTypeID = docTypeID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTwinId() {
        return twinId;
    }

    public void setTwinId(String twinId) {
        this.twinId = twinId;
    }

    public String getVisitID() {
        return visitID;
    }

    public void setVisitID(String visitID) {
        this.visitID = visitID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContact() {
        return contact;
    }

    /**
     * Turns null, and the text null in any letter case such as NULL or Null, into a real null, so
     * the field is never sent as that string. Every other value, blank included, is kept as given.
     */
    public void setContact(String contact) {
        if (contact == null || contact.equalsIgnoreCase("null")) {
            this.contact = null;
        } else {
            this.contact = contact;
        }
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public String getEmployeeExtId() {
        return employeeExtId;
    }

    public void setEmployeeExtId(String employeeExtId) {
        this.employeeExtId = employeeExtId;
    }

    public ReturnDocumentsDetails.ReturnDocumentsDetailsList getDocumentsDetails() {
        return documentsDetails;
    }

    public void setDocumentsDetails(ReturnDocumentsDetails.ReturnDocumentsDetailsList documentsDetails) {
        this.documentsDetails = documentsDetails;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
