/*
 * Holds the state that a category-picker dialog needs when its button is pressed, and hands it
 * back to ReportingActivityGrid. All fields are fixed at construction. onClick passes them on
 * together with the dialog and action that fired, so the grid decides what the press means.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.widget.AutoCompleteTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

public final class ReportingActivityGridCategoriesCallback implements MaterialDialog.SingleButtonCallback {
    public final ReportingActivityGrid grid;
    public final AutoCompleteTextView categoryView;
    public final QuestCategories.QuestCategoriesList categories;
    public final boolean isComment;
    public final MaterialDialog materialDialog;
    public final String[] names;

    public ReportingActivityGridCategoriesCallback(ReportingActivityGrid grid, AutoCompleteTextView categoryView, QuestCategories.QuestCategoriesList categories, boolean isComment, MaterialDialog materialDialog, String[] names) {
        this.grid = grid;
        this.categoryView = categoryView;
        this.categories = categories;
        this.isComment = isComment;
        this.materialDialog = materialDialog;
        this.names = names;
    }

    /**
     * The stored materialDialog and the dialog argument are passed separately, so the grid
     * receives both the dialog captured at construction and the one reporting the click.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        this.grid.onCategoriesDialogAccept(this.categoryView, this.categories, this.isComment, this.materialDialog, this.names, dialog, action);
    }
}
