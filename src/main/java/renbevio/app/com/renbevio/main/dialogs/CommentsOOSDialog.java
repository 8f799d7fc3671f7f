/*
 * Builds an AlertDialog that lists answer comments for one question category and lets the user
 * either pick one or type their own; the result goes back through a listener. A list tap stores
 * the picked text, and the OK button replaces it with the typed text when that is not empty, then
 * calls onCommentChanged. Both listeners are optional and are read only when a button is clicked,
 * so they can be set before or after onCreate.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

/*
 * Создание и связь формы активити Опрос и диалога для выбора комментариев при работе с вопросами OOS
 * */

public class CommentsOOSDialog {
	/**
	 * Holds the last list pick; it stays null if nothing was picked and no text typed, so
	 * onCommentChanged can receive null.
	 */
	private String comment;
	/**
	 * Assigned near the end of onCreate, after the button handlers are built; the handlers read it
	 * only on click, by which time it is set.
	 */
	private EditText textComment;

	/**
	 * When null, Cancel just closes the dialog.
	 */
	private DialogInterface.OnClickListener cancelClickListener = null;
	/**
	 * When null, OK closes the dialog without passing the comment on.
	 */
	private OnInputCommentListener inputCommentListener = null;

	public void setCancelClickListener(
			DialogInterface.OnClickListener listener) {
		cancelClickListener = listener;
	}
	
	public void setInputCommentListener(
			OnInputCommentListener listener) {
		inputCommentListener = listener;
	}
	
	// Интерфейс для вывода диалога с комментариями для OOS
	public interface OnInputCommentListener {
		/**
		 * Called once per OK press with the typed text, else the last picked item, else null.
		 */
		public void onCommentChanged(String comment);
	}
	
	// Создаём диалог и запросом по questCategoryID вытаскиваем комментарии
	public Dialog onCreate(final Context context, String questCategoryID) {
		// The context is cast to Activity, so any other Context raises ClassCastException, which
		// is caught below, and null is returned; callers must check for null.
		try {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View formElementsView = inflater.inflate(R.layout.comments_oos,
					(ViewGroup) ((Activity) context)
							.findViewById(R.id.OOS_comments));
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setView(formElementsView);


			String cancelText = context.getResources().getString(
					R.string.doc_sale_comments_cancel); // кнопка отмена
            // Разметка и заполнение ListViews Комментарии в OOS
			final ListView listView_com = formElementsView.findViewById(R.id.list_comments_oos);
			ArrayList<String> answerFormatsNameArray = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(questCategoryID);
			
			ArrayAdapter<String> arrayAdapterName = new ArrayAdapter<String>(context,
					R.layout.dialog_single_cklick, answerFormatsNameArray);
			listView_com.setAdapter(arrayAdapterName);
			// Single choice highlights one row, and the tap handler keeps only the most recent
			// pick.
			listView_com.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView_com.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View itemClicked, int position, long id) {
					// Each tap overwrites the previous pick, and the toast echoes the chosen text.
					comment = listView_com.getAdapter().getItem(position).toString();
					Toast.makeText(context,
							listView_com.getAdapter().getItem(position).toString(), Toast.LENGTH_LONG)
							.show();
                }
            });

			builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (cancelClickListener != null) {
						cancelClickListener.onClick(dialog, which);
					}
				}
			});
			builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// Если внесён текст в диалоговом окне, то сразу записываем по textComment и потом проверяем, если пустой и выбрано из списка, то записываем выбранное из списка                      
								if (!textComment.getText().toString().equals("")) 
									{comment = textComment.getText().toString();}
								if (inputCommentListener != null) {
									inputCommentListener.onCommentChanged(comment);
								}
							} catch (Exception e) {
								// An exception is logged, and the dialog still closes without
								// notifying the listener.
								ErrorHandler.catchError("Exception in docSaleCommentsDialog", e);
							}
						}
			});
			textComment = formElementsView.findViewById(R.id.comment);

			AlertDialog dialog = builder.create();
			// The dialog is returned unshown, so the caller has to call show().
			return dialog;
		} catch (Exception e) {
			ErrorHandler.catchError(
					"Exception in docSaleCommentsDialog.onCreate", e);
			return null;
		}
	}
}
