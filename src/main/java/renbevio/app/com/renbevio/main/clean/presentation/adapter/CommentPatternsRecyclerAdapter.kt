/*
 * Shows comment patterns as checkboxes and records the ones the user checks in selectedComments,
 * in the order they were checked. Each checked row shows its 1-based place in that order, and
 * getSelectedComments joins the names in the same order with single spaces.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.ItemCommentPatternBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain

import org.apache.commons.lang3.text.StrBuilder

class CommentPatternsRecyclerAdapter(
    private val comments: MutableList<OrderCommentPatternDomain>
) : RecyclerView.Adapter<CommentPatternsRecyclerAdapter.ViewHolder>() {

    private val selectedComments = mutableListOf<OrderCommentPatternDomain>()

    class ViewHolder(val binding: ItemCommentPatternBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommentPatternBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val domain = comments[position]
        holder.binding.checkboxCommentName.text = domain.name
        // Cleared first so that setting isChecked on a recycled row does not fire the listener
        // left over from the item it showed before.
        holder.binding.checkboxCommentName.setOnCheckedChangeListener(null)
        holder.binding.checkboxCommentName.isChecked = domain.isChecked
        holder.binding.checkboxCommentName.setOnCheckedChangeListener { _, b ->
            domain.isChecked = b
            if (b) selectedComments.add(domain)
            else selectedComments.remove(domain)
            // Refreshes all rows because removing one selection shifts the rest: with A, B, C
            // numbered 1, 2, 3, unchecking A renumbers B to 1 and C to 2.
            notifyDataSetChanged()
        }

        if (holder.binding.checkboxCommentName.isChecked) {
            // Matches by id, so an item whose data already has isChecked set but was never toggled
            // here gets -1, and its number text is not set.
            val commentOrder = findSelectedPosition(domain.id)
            if (commentOrder >= 0) {
                holder.binding.txtChechboxNumber.text = (commentOrder + 1).toString()
            }
        } else {
            holder.binding.txtChechboxNumber.text = null
        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    fun setItems(commentsAdd: List<OrderCommentPatternDomain>) {
        comments.clear()
        comments.addAll(commentsAdd)
        // Keeps only the selections that equal an item of the new list, and keeps them in their
        // existing order.
        selectedComments.retainAll(commentsAdd)
        notifyDataSetChanged()
    }

    fun findSelectedPosition(commentId: String): Int {
        selectedComments.forEachIndexed { index, orderCommentPatternDomain ->
            if (orderCommentPatternDomain.id == commentId) {
                return index
            }
        }
        return -1
    }

    fun getSelectedComments(): String {
        val strBuilder = StrBuilder()
        selectedComments.forEach {
            if (strBuilder.size() > 0) strBuilder.append(" ")
            strBuilder.append(it.name)
        }
        return strBuilder.toString()
    }
}
