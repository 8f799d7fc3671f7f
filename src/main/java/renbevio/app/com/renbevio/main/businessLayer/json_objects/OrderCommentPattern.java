/*
 * Jackson bean for a ready-made comment: an id and its text under the name key, with unknown keys
 * ignored.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A ready-made order comment; the list's name gives table OrderCommentPatterns.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCommentPattern {
	@JsonProperty("id")
	private String id;
	@JsonProperty("name")
	private String name;

	/**
	 * Concrete list type for reading a JSON array of patterns without a type token.
	 */
	@SuppressWarnings("serial")
	public static class OrderCommentPatternsList extends ArrayList<OrderCommentPattern> {}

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

}
