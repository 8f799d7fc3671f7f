/*
 * Backs a list view of tree elements, flattened into the elements list with a nesting level each,
 * and lets at most one element be selected. Each row is newly inflated with a checkbox, a text and
 * a disclosure image, indented by level. Checking a box clears the checks of every visible row and
 * the selected flag of every element, then selects only the tapped element. elementsData is only
 * held and returned here.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.Element;

import java.util.ArrayList;

public class TreeViewAdapter extends BaseAdapter {
	private final ArrayList<Element> elements;
    private final ArrayList<Element> elementsData;
	private final LayoutInflater inflater;
	/**
	 * Pixels of left padding per tree level.
	 */
	private final int indentionBase;
	
	
	public TreeViewAdapter( ArrayList<Element> elements,  ArrayList<Element> elementsData, LayoutInflater layoutInflater) 
	{
		this.elements = elements;
        this.elementsData = elementsData;
		inflater = layoutInflater;
		indentionBase = 30;
	}
	
	public ArrayList<Element> getElements() {
		return elements;
	}

    public ArrayList<Element> getElementsData() {
        return elementsData;
    }

    public int getCount() {
		return elements.size();
	}

	public Object getItem(int position) {
		return elements.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView contentText;
        CheckBox checkBox;
		ImageView disclosureImg;
        LinearLayout lay;
	}

	public View getView(final int position, View convertView, final ViewGroup parent)
    {
		ViewHolder holder = new ViewHolder();
		// A new row is inflated on every call and any convertView is ignored. That is why the
		// disclosure image never needs resetting to visible.
		convertView = inflater.inflate(R.layout.treeview_item, null);
		holder.contentText = convertView.findViewById(R.id.contentText);
        holder.checkBox = convertView.findViewById(R.id.filter_check);
		holder.disclosureImg = convertView.findViewById(R.id.disclosureImg);
        // The bound state is applied before the listener is attached, so binding fires no
        // selection logic.
        holder.checkBox.setChecked(elements.get(position).isSelected());
        holder.lay = convertView.findViewById(R.id.cat_name_lay);
		convertView.setTag(holder);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Single selection: clear every other check before applying this one
                    for (int i=0;i<parent.getChildCount();i++){
                        // Unchecking another visible box fires that box's own listener with false,
                        // which repeats the clearing without selecting anything.
                        if (((ViewHolder) parent.getChildAt(i).getTag()).checkBox != buttonView) ((ViewHolder) parent.getChildAt(i).getTag()).checkBox.setChecked(false);
                        // Every element's flag is cleared, including rows off screen. This runs
                        // because the tapped row is itself a child of parent.
                        for (int j=0;j<elements.size();j++) elements.get(j).setSelected(false);
                    }
                    buttonView.setChecked(isChecked);
                    // The position is captured per row, so the flag lands on the element this row
                    // was inflated for.
                    elements.get(position).setSelected(isChecked);

            }
        });



		Element element = elements.get(position);
		// Indentation is 30 × getLevel() pixels. For example, level 2 gives level 1 here and 30 ×
		// 2 = 60 px of left padding.
		int level = element.getLevel()-1;
        holder.lay.setPadding(indentionBase * (level+1), holder.lay.getPaddingTop(), holder.lay.getPaddingRight(), holder.lay.getPaddingBottom());
		holder.contentText.setText(element.getContentText());



		if (element.isHasChildren() == false) {
			holder.disclosureImg.setVisibility(View.GONE);
		}
		return convertView;
	}

    @Override
    public boolean hasStableIds() {
        // Item IDs are positions, so they stay stable only while the elements list is not
        // reordered.
        return true;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every view type to be below this count. All rows share one type,
        // since getView never reuses convertView.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
