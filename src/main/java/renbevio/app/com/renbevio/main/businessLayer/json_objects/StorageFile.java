/*
 * Holds one storage file entry read from JSON with Jackson: its id, name, folder, validity dates,
 * change time, a relation flag and two lists of ids. Dates and times stay the strings that were
 * sent and are not parsed here. Keys with no matching field are ignored. Unlike the table classes
 * beside it, it has no list subclass of its own.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A file of a storage folder, as the files sync gives it and the downloads use it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageFile {
	@JsonProperty("id")
	private String id;
	@JsonProperty("name")
	private String name;
	@JsonProperty("folderID")
	private String folderID;
	@JsonProperty("folderName")
	private String folderName;
	/**
	 * begDate, endDate and changeDateTime are kept as raw strings; any comparison or parsing is
	 * left to the code that reads them.
	 */
	@JsonProperty("begDate")
	private String begDate;
	@JsonProperty("endDate")
	private String endDate;
	@JsonProperty("changeDateTime")
	private String changeDateTime;
	/**
	 * A primitive boolean, so a missing "relationType" reads as false.
	 */
	@JsonProperty("relationType")
	private boolean relationType;
	/**
	 * The lists are null, not empty, when their keys are missing, so callers must check for null
	 * before looping.
	 */
	@JsonProperty("tts")
	private List<String> tts;
	@JsonProperty("questsItemIDs")
	private List<String> questsItemIDs;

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

	public String getFolderID() {
		return folderID;
	}

	public void setFolderID(String folderID) {
		this.folderID = folderID;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getBegDate() {
		return begDate;
	}

	public void setBegDate(String begDate) {
		this.begDate = begDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getChangeDateTime() {
		return changeDateTime;
	}

	public void setChangeDateTime(String changeDateTime) {
		this.changeDateTime = changeDateTime;
	}

	public boolean isRelationType() {
		return relationType;
	}

	public void setRelationType(boolean relationType) {
		this.relationType = relationType;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller also change this object.
	 */
	public List<String> getTts() {
		return tts;
	}

	public void setTts(List<String> tts) {
		this.tts = tts;
	}

	public List<String> getQuestsItemIDs() {
		return questsItemIDs;
	}

	public void setQuestsItemIDs(List<String> questsItemIDs) {
		this.questsItemIDs = questsItemIDs;
	}

}
