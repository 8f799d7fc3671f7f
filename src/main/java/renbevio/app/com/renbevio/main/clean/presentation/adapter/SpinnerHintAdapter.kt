/*
 * Array adapter for a spinner whose first entry acts as a hint: in the drop-down list, that entry
 * is drawn gray and every other entry black.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerHintAdapter(context: Context, resource: Int, objects: Array<String>) : ArrayAdapter<String>(context, resource, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropDownView = super.getDropDownView(position, convertView, parent)
        // The cast expects the row layout given as resource to be a TextView.
        val textView = dropDownView as TextView
        // The first item is the hint
        if (position == 0) {
            textView.setTextColor(Color.GRAY)
        } else {
            textView.setTextColor(Color.BLACK)
        }
        return dropDownView
    }
}
