/*
 * A holder that pairs one questionnaire step item with its list of question categories. Both
 * fields stay null until their setters are called.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

import java.util.List;

public class SharedQuestHeader {
    /**
     * The step this header stands for. It is null until setQuestHeaderItem is called.
     */
    private StepDrawerItem questHeaderItem;
    /**
     * Stored by reference and returned as is, so callers share one list.
     */
    private List<QuestCategories> categoriesList;

    public StepDrawerItem getQuestHeaderItem() {
        return questHeaderItem;
    }

    public void setQuestHeaderItem(StepDrawerItem questHeaderItem) {
        this.questHeaderItem = questHeaderItem;
    }

    public List<QuestCategories> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<QuestCategories> categoriesList) {
        this.categoriesList = categoriesList;
    }
}
