/*
 * Shows a read-only summary of a questionnaire's questions as an expandable tree grouped under
 * category headers, and lets the user mark the step done. onCreate builds the tree on the UI
 * thread from the QuestHeaderID extra, and the toolbar switch rebuilds it from the same queries;
 * addData does the grouping in both cases. collapsed tracks which way the expand/collapse action
 * goes next. Back navigation asks for confirmation before leaving without marking the step done.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionHeaderHolder;
import renbevio.app.com.renbevio.main.activities.distributing.holders.SummaryInfoQuestionItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class SummaryActivity extends RenbevioActivity {
	private ViewGroup containerView;
	private TreeNode root;
	private AndroidTreeView tView;
	private boolean collapsed = false;
	/**
	 * Empty until onCreate reads the extra. The switch listener reuses it, so it must be set
	 * before any rebuild.
	 */
	private String qHeader = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is passed to ErrorHandler, and the screen keeps whatever was
		// built so far. Without extras no tree is created and tView stays null.
		try{
		super.onCreate(savedInstanceState);
		setUrgentContentView(R.layout.activity_summary);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		containerView = findViewById(R.id.containerSummary);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		this.setTitle(this.getResources().getString(R.string.questionnaire_summary));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		root = TreeNode.root();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			qHeader = extras.getString("QuestHeaderID");
			QuestCategories.QuestCategoriesList categoreasList = QuestCategories.getAllQuestCategoriesList(qHeader, 0);
			QuestItems.QuestItemsList answeredQuestionObjectsList =
					QuestItems.getQuestItemsByCurrentTTorChannel(extras.getString("QuestHeaderID"),
							null, 0);
			addData(root, answeredQuestionObjectsList, categoreasList);

			tView = new AndroidTreeView(this, root);
			tView.setDefaultAnimation(false);

			if (QuestHeaders.getHeaderTypeID(qHeader) == 14) {
				// Disable screenshots for this questionnaire type
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
			}

			if (containerView != null) containerView.addView(tView.getView());

		}

		} catch (Exception e) { ErrorHandler.catchError(e); }

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_questionare_taks_summar, menu);

		MenuItem item = menu.findItem(R.id.action_chance_date);
		SwitchCompat mSwitch = (SwitchCompat) MenuItemCompat.getActionView(item);
		mSwitch.setText(getString(R.string.today_m));
		// Fires in either switch position and rebuilds root and tView from scratch, replacing the
		// container's content. collapsed is reset so the next expand/collapse press expands.
		mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					root = TreeNode.root();
					QuestCategories.QuestCategoriesList categoreasList = QuestCategories.getAllQuestCategoriesList(qHeader, 0);
					QuestItems.QuestItemsList answeredQuestionObjectsList =
							QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, null, 0);
					addData(root, answeredQuestionObjectsList, categoreasList);
					tView = new AndroidTreeView(SummaryActivity.this, root);
					collapsed = false;
					tView.setDefaultAnimation(false);
					if (containerView != null) {
						containerView.removeAllViews();
						containerView.addView(tView.getView());
					}
			}
		});

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_elapsed:
				// collapsed flips before it is tested, so after a build or rebuild the first press
				// expands every node and the next press collapses them.
				collapsed = !collapsed;
				if (collapsed){
					tView.expandAll();
				}
				else
					tView.collapseAll();
				return true;
			// Unlike back navigation, this marks the current step done in the shared context
			// before closing.
			case R.id.action_preview_done:
				RenbevioContext.getInstance().setCurrentStepDone();
				finish();
				return true;
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Top-level items are those with an empty category ID. Every other item appears only under the
	 * header whose getiD equals its questCategoryID, and a header with no such item is left out.
	 * Items whose category ID matches no listed category are not shown.
	 */
	private void addData(TreeNode rootElement, QuestItems.QuestItemsList answeredQuestionObjectsList, QuestCategories.QuestCategoriesList categoreasList) {
		for (QuestItems qi : answeredQuestionObjectsList) {
			// Не добавляем чилдов тут
			if (!qi.questCategoryID.equals("") && qi.questCategoryID != null) {
				continue;
			}

			SummaryInfoQuestionItem qes = new SummaryInfoQuestionItem(this);
			TreeNode parent = new TreeNode(new SummaryInfoQuestionItem.QuestionItem(qi)).setViewHolder(qes);
			rootElement.addChild(parent);
		}
		for (QuestCategories qc : categoreasList) {
			QuestionHeaderHolder s = new QuestionHeaderHolder(this,null);
			// The header text is the cat string resource followed by the category name.
			TreeNode parent = new TreeNode(new QuestionHeaderHolder.IconTreeItem(getString(R.string.cat) + qc.getName(), qc.getiD(),0, qHeader)).setViewHolder(s);
			for (QuestItems qi : answeredQuestionObjectsList) {
					if (qi.questCategoryID.equals(qc.getiD())) {
						SummaryInfoQuestionItem qes = new SummaryInfoQuestionItem(SummaryActivity.this);
						TreeNode child1 = new TreeNode(new SummaryInfoQuestionItem.QuestionItem(qi)).setViewHolder(qes);
						parent.addChild(child1);
				}
			}
			if (parent.size() > 0)
				rootElement.addChildren(parent);
		}
	}

	/**
	 * Home also routes here, so both paths leave only after the user confirms. Yes closes without
	 * marking the step done, and Cancel only dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {
		final MaterialDialog mMaterialDialog = new MaterialDialog(this);
		mMaterialDialog.setTitle(getString(R.string.back));
		mMaterialDialog.setMessage(getString(R.string.exit_cur_step));

		mMaterialDialog.setPositiveButton(getString(R.string.dialog_base_yes), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mMaterialDialog.setNegativeButton(getString(R.string.dialog_base_cancel), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMaterialDialog.dismiss();
			}
		});

		mMaterialDialog.show();
	}

}
