/*
 * Holds one promo action read from JSON with Jackson: its identity and dates, the type, priority
 * and amounts that describe it, and two nested lists, one of need sets and one of benefits.
 * Jackson fills each field from the key in its annotation and skips unknown keys. Primitive fields
 * fall back to 0, 0.0 or false when their key is missing, while strings and the nested lists stay
 * null. The nested TradePromoActionsList lets a JSON array of actions be read in one call.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A promo action with what must be bought and what it gives; TradePromoActionsH stores it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TradePromoActions {
	@JsonProperty("id")
	private String id;
	@JsonProperty("name")
	private String name;
	@JsonProperty("description")
	private String description;
	/**
	 * Start and end dates stay the strings that were sent; nothing here parses or checks them.
	 */
	@JsonProperty("startDate")
	private String startDate;
	@JsonProperty("endDate")
	private String endDate;
	@JsonProperty("extId")
	private String extId;
	/**
	 * A primitive int, so a missing "type" reads as 0 and cannot be told apart from a type that
	 * was sent as 0.
	 */
	@JsonProperty("type")
	private int type;
	/**
	 * needBuy and totalQnt are doubles, so fractional amounts are kept; a missing key gives 0.0.
	 */
	@JsonProperty("needBuy")
	private double needBuy;
	/**
	 * A missing "priority" reads as 0.
	 */
	@JsonProperty("priority")
	private int priority;
	@JsonProperty("totalQnt")
	private double totalQnt;
	/**
	 * The JSON key keeps this spelling; the field and key must match it for the value to be read.
	 */
	@JsonProperty("giftChoiseAbility")
	private boolean giftChoiseAbility;
	@JsonProperty("shortName")
	private String shortName;
	/**
	 * Both nested lists are null when their key is missing; each element is read as a whole object
	 * of its own class.
	 */
	@JsonProperty("tradePromoNeedSets")
	private List<TradePromoNeedSets> tradePromoNeedSets;
	@JsonProperty("tradePromoBenefits")
	private List<TradePromoBenefits> tradePromoBenefits;

	/**
	 * Concrete list subclass so Jackson keeps the element type for the array.
	 */
	@SuppressWarnings("serial")
	public static class TradePromoActionsList extends ArrayList<TradePromoActions> {}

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getExtId() {
		return extId;
	}

	public void setExtId(String extId) {
		this.extId = extId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getNeedBuy() {
		return needBuy;
	}

	public void setNeedBuy(double needBuy) {
		this.needBuy = needBuy;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public double getTotalQnt() {
		return totalQnt;
	}

	public void setTotalQnt(double totalQnt) {
		this.totalQnt = totalQnt;
	}

	public boolean isGiftChoiseAbility() {
		return giftChoiseAbility;
	}

	public void setGiftChoiseAbility(boolean giftChoiseAbility) {
		this.giftChoiseAbility = giftChoiseAbility;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public List<TradePromoNeedSets> getTradePromoNeedSets() {
		return tradePromoNeedSets;
	}

	public void setTradePromoNeedSets(List<TradePromoNeedSets> tradePromoNeedSets) {
		this.tradePromoNeedSets = tradePromoNeedSets;
	}

	public List<TradePromoBenefits> getTradePromoBenefits() {
		return tradePromoBenefits;
	}

	public void setTradePromoBenefits(List<TradePromoBenefits> tradePromoBenefits) {
		this.tradePromoBenefits = tradePromoBenefits;
	}

}
