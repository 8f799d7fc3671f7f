/*
 * Maps a JSON object that pairs one ttId with a list of product ids under the productsIds key; the
 * nested list type reads a JSON array of such pairs.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductForTtByChannel {
    @JsonProperty("ttId")
    private String tTId;

    /**
     * Stays null when the key is absent; the getter returns the stored list itself.
     */
    @JsonProperty("productsIds")
    private ArrayList<String> products;

    public ProductForTtByChannel() {
    }

    public String gettTId() {
        return tTId;
    }

    public void settTId(String tTId) {
        this.tTId = tTId;
    }

    public ArrayList<String> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<String> products) {
        this.products = products;
    }

    public static class ProductForTtByChannelList extends ArrayList<ProductForTtByChannel> {
    }
}
