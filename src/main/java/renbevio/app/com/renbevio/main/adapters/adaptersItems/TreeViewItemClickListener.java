/*
 * Expands and collapses rows in a flat list that backs a TreeViewAdapter. getElements is the list
 * on screen and getElementsData holds every node. A click on a node with children either removes
 * the deeper rows that follow it or inserts its direct children just below it. The adapter is then
 * told to redraw.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import android.view.View;
import android.widget.AdapterView;

import renbevio.app.com.renbevio.main.adapters.TreeViewAdapter;

import java.util.ArrayList;

public class TreeViewItemClickListener implements AdapterView.OnItemClickListener {

    private final TreeViewAdapter treeViewAdapter;

    public TreeViewItemClickListener(TreeViewAdapter treeViewAdapter) {
        this.treeViewAdapter = treeViewAdapter;

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {

        // The adapter's items must be Element instances, or this cast throws.
        Element item = (Element) treeViewAdapter.getItem(position);

        ArrayList<Element> elements = treeViewAdapter.getElements();
        ArrayList<Element> elementsData = treeViewAdapter.getElementsData();

        // Leaf nodes ignore clicks.
        if (!item.isHasChildren())
            return;

        if (item.isExpanded()) {

            item.setExpanded(false);

            // collapse: remove all following elements that are deeper than the clicked one
            ArrayList<Element> temp = new ArrayList<>();

            // Example: a level 0 node at position 2 followed by levels 1, 2, 1, 0 loses the next
            // three rows. The scan stops at the level 0 row.
            for (int i = position + 1; i < elements.size(); i++) {
                if (item.getLevel() < elements.get(i).getLevel()) {
                    temp.add(elements.get(i));
                } else {
                    break;
                }
            }
            // Removes the gathered rows from the visible list. elementsData keeps every node, so a
            // later expand can find them again.
            elements.removeAll(temp);
            treeViewAdapter.notifyDataSetChanged();

        } else {
            item.setExpanded(true);
            // expand: insert direct children right after the clicked element
            int counter = 1;
            // Only direct children are inserted, in elementsData order. Each child is marked
            // collapsed because its own children are not added.
            for (Element el : elementsData) {
                if (el.getParendId().equals(item.getId())) {
                    el.setExpanded(false);
                    // counter starts at 1, so children go to position + 1, position + 2 and so on,
                    // just under the clicked node.
                    elements.add(position + counter, el);
                    counter++;
                }
            }
            treeViewAdapter.notifyDataSetChanged();
        }
    }

}
