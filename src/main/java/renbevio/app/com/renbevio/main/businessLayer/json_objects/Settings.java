/*
 * Holds one name/value setting with its description as read from JSON. Unknown properties are
 * skipped, and the property names are matched without regard to case.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Settings {
    @JsonFormat(with = JsonFormat.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
    @JsonProperty("name")
    private String name;//name,
    @JsonFormat(with = JsonFormat.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
    @JsonProperty("value")
    private String value;//value,
    @JsonFormat(with = JsonFormat.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
    @JsonProperty("descript")
    private String descript;//descript

    /**
     * A named list type lets a whole JSON array be read as Settings entries.
     */
    public static class SettingsList extends ArrayList<Settings> {}

}
