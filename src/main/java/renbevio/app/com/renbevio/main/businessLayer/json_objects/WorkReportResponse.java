/*
 * Result of loading a work report. It pairs a load-state code with the report data Gson maps from
 * JSON: error text, last visit date, questionnaire flag, and the plans and facts item lists. The
 * short constructors set only the status, or the status and error, leaving the remaining fields
 * null or false.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkReportResponse {

    /**
     * Codes held in status: 0 start, 1 error, 2 finish.
     */
    public static final  int STATUS_START_LOAD = 0;
    public static final  int STATUS_ERROR_LOAD = 1;
    public static final  int STATUS_FINISH_LOAD = 2;

    /**
     * Carries no SerializedName, so Gson matches it by its field name. Unlike the other fields, it
     * can be changed after construction through setStatus.
     */
    private int status;

    @SerializedName("error")
    private String error;

    @SerializedName("lastVisitDate")
    private String lastVisitDate;

    @SerializedName("questionnairesCompleted")
    private boolean questionnairesCompleted;

    @SerializedName("plans")
    private List<WorkReportItem> plans;

    @SerializedName("facts")
    private List<WorkReportItem> facts;

    public WorkReportResponse(int status) {
        this.status = status;
    }

    public WorkReportResponse(int status, String error) {
        this.status = status;
        this.error = error;
    }

    public WorkReportResponse(int status, String error, String lastVisitDate, boolean questionnairesCompleted, List<WorkReportItem> plans, List<WorkReportItem> facts) {
        this.status = status;
        this.error = error;
        this.lastVisitDate = lastVisitDate;
        this.questionnairesCompleted = questionnairesCompleted;
        this.plans = plans;
        this.facts = facts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public boolean isQuestionnairesCompleted() {
        return questionnairesCompleted;
    }

    public List<WorkReportItem> getPlans() {
        return plans;
    }

    public List<WorkReportItem> getFacts() {
        return facts;
    }
}
