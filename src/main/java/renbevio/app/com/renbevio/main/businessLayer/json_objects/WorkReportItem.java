/*
 * Immutable Gson-mapped line of a work report: a name, a quantity, a weekly plan, and a list of
 * per-week actual values. All four are set only through the constructor.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkReportItem {
    @SerializedName("name")
    private String name;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("planForTheWeek")
    private int planForTheWeek;

    /**
     * The list passed in is stored and returned as is.
     */
    @SerializedName("factByWeek")
    private List<Integer> factByWeek;

    public WorkReportItem(String name, int quantity, int planForTheWeek,
                          List<Integer> factByWeek) {
        this.name = name;
        this.quantity = quantity;
        this.planForTheWeek = planForTheWeek;
        this.factByWeek = factByWeek;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPlanForTheWeek() {
        return planForTheWeek;
    }

    public List<Integer> getFactByWeek() {
        return factByWeek;
    }
}
