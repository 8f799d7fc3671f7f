/*
 * A mutable step entry for a questionnaire drawer. It holds the step's id, name, questionnaire
 * header id, questionnaire type, visit types, colour and state flags. A new item starts disabled,
 * not done, not final and not checked, with a light default colour.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import android.graphics.Color;

import java.util.ArrayList;

public class StepDrawerItem {
    private int picResourceId;
    private String stepId;
    private String stepName;
    private String questHeaderID;
    private Integer questType;
    /**
     * Null until setVisitType is called. The getter returns the stored list itself.
     */
    private ArrayList<Integer> visitType;
    private boolean enabled = false;
    /**
     * Parsed once for each new item. setColor replaces it with any packed ARGB int.
     */
    private int color =  Color.parseColor("#abbfff");
    private boolean done = false;
    private boolean isFinal = false;
    /**
     * Separate from done and enabled. Each of the three flags has its own setter.
     */
    private boolean isCheck = false;


    public int getPicResourceId() {
        return picResourceId;
    }



    public boolean isFinal() {
        return isFinal;
    }

    public void setIsFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }
    public boolean isDone() {
        return done;
    }
    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getQuestHeaderID() {
        return questHeaderID;
    }

    public void setQuestHeaderID(String questHeaderID) {
        this.questHeaderID = questHeaderID;
    }

    public Integer getQuestType() {
        return questType;
    }

    /**
     * Returns the stored list, or null if none was set.
     */
    public ArrayList<Integer> getVisitType() {
        return visitType;
    }

    public void setVisitType(ArrayList<Integer> visitType) {
        this.visitType = visitType;
    }

    public void setQuestType(Integer questType) {
        this.questType = questType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIsObligatory(boolean isObligatory) {

    }

    public void setSortId(int sortId) {

    }
}
