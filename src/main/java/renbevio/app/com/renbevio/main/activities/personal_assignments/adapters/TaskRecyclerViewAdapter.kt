/*
 * Fills a RecyclerView with personal assignment rows and sends taps on them to the edit, preview
 * or approve screens. For each position, onBindViewHolder reads one PersonalAssignment, formats
 * its date range and points of sale, and picks an indicator colour from the end date, the editable
 * flag and the status. It also wires the delete and row click listeners. Every screen is started
 * for a result with TaskEditActivity.REQUEST_CODE_UPDATE_OK, and a successful delete refreshes
 * TasksActivity and signals the host activity's handlerSubtasks. The constructor flags decide
 * which parts of the layout are visible and what fromStep value the started screens receive.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskApproveActivity
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskPreviewActivity
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert

import java.util.Calendar

/**
 * Reads the given list by position. context supplies strings and dialogs, and it is cast to
 * Activity when a row is tapped, so it must be an Activity for navigation to work. fromStep is
 * forwarded to the started screens, myPA reveals the status row, and is_subtasks switches rows to
 * the compact subtask layout.
 */
class TaskRecyclerViewAdapter(
    private val pa_list: List<PersonalAssignment>,
    private val context: Context,
    private val fromStep: Boolean,
    private val myPA: Boolean,
    private val is_subtasks: Boolean
) : RecyclerView.Adapter<TaskRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_list_task, parent, false)
        )
    }

    /**
     * Binds one row. The whole body runs inside a try, so any exception while reading the
     * assignment or its points of sale is only printed, and the row keeps whatever was set before
     * the failure.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val assignment = pa_list[position]

            holder.textStatus.text = assignment.translateStatus
            // Both ends go through Convert.getFormattedDateForPersonal and fill the two
            // placeholders of the range_date_pa string.
            val dateRange = String.format(
                context.getString(R.string.range_date_pa),
                Convert.getFormattedDateForPersonal(assignment.startDate),
                Convert.getFormattedDateForPersonal(assignment.endDate)
            )
            holder.id_task_date.text = dateRange
            val sb = StringBuilder()
            if (assignment.tradePointId.isNotEmpty()) {
                // Point-of-sale ids are stored in one string joined by ";;", and blank pieces are
                // dropped, so "A;;B;;" yields the two ids A and B.
                val points = assignment.tradePointId.split(Regex(";;")).filter { it.isNotBlank() }.toTypedArray()
                points.indices
                    .forEach {
                        // Each id is turned into a PointsOfSale to render its name followed by its
                        // street address in parentheses.
                        val pointOfSale = PointsOfSale(points[it], true)
                        sb.append(pointOfSale.name).append("(").append(pointOfSale.streetAddress).append(")")
                        // An empty line separates entries and none follows the last, so two points
                        // give "name1(addr1)", a blank line, then "name2(addr2)".
                        if (it != points.size - 1) {
                            sb.append(
                                System.getProperty("line.separator")
                                    + System.getProperty("line.separator")
                            )
                        }
                    }
            }

            // The status text was already set above, so when myPA is set this only makes the
            // status row visible.
            if (myPA) {
                holder.stus_lay.visibility = View.VISIBLE
                holder.textStatus.text = assignment.translateStatus
            }

            holder.id_task_point.text = sb.toString()
            // A null or empty type falls back to the generic task_text label instead of an
            // AssignmentTypes lookup.
            if (assignment.type != null && assignment.type.isNotEmpty()) {
                holder.textType.text = AssignmentTypes.getAsTypeByID(assignment.type)
            } else {
                holder.textType.text = context.getString(R.string.task_text)
            }

            // Если дата окочания ПЗ вышла, то отображаем цвет красным
            if (assignment.endDate != null && assignment.endDate.isNotEmpty()) {
                val cal = Convert.getDateFromString(assignment.endDate)
                if (Calendar.getInstance().after(cal)) holder.view_indictor.setBackgroundResource(R.color.task_red_boy)
                else holder.view_indictor.setBackgroundResource(R.color.accent)
            }

            // При editable=0 и статусе Выполнено - желтая полоса.

            if (assignment.editable == 0 && assignment.status == PersonalAssignment.STATUS_EXECUTED) {
                holder.view_indictor.setBackgroundResource(R.color.task_yellow_boy)
            }

            // При статусе "Обработано" - зеленая полоса и статус.
            if (assignment.status == PersonalAssignment.STATUS_PROCESSED) {
                holder.view_indictor.setBackgroundResource(R.color.task_green_boy)
                holder.textStatus.text = assignment.translateStatus
            }

            // При статусах Удалено и Пропуск вывводим черную полоску
            if (assignment.status == PersonalAssignment.STATUS_DELETED || assignment.status == PersonalAssignment.STATUS_SKIP) {
                holder.view_indictor.setBackgroundResource(R.color.black_de)
                holder.textStatus.text = assignment.translateStatus
            }

            // Keeps the bound assignment on the holder; nothing else in this adapter reads it
            // back.
            holder.mItem = assignment
            holder.assignmentTitle.text = assignment.title
            // An empty description leaves assignmentDesc at its layout visibility, since it is
            // only ever made visible here.
            if (assignment.description.isNotEmpty()) {
                holder.assignmentDesc.text = assignment.description
                holder.assignmentDesc.visibility = View.VISIBLE
            }

            // Only editable assignments get a delete button. Its confirmation dialog deletes on
            // the positive button and only closes on cancel.
            if (assignment.editable == 1) {
                holder.asgn_delete.visibility = View.VISIBLE
                holder.asgn_delete.setOnClickListener {
                    val materialDialog = MaterialDialog(context)
                    materialDialog.setTitle(context.getString(R.string.assign))
                    materialDialog.setMessage(context.getString(R.string.assign_del))
                    materialDialog.setPositiveButton(context.getString(R.string.dialog_base_yes)) {
                        // On confirm the dialog is closed first, then deletePersonalAssignment
                        // runs. Only a true result refreshes the TasksActivity fragments and sends
                        // empty message 0 to handlerSubtasks of the host, when that host is a
                        // TaskEditActivity or a TaskPreviewActivity. Any exception is printed and
                        // shown as a short toast.
                        materialDialog.dismiss()
                        try {
                            if (assignment.deletePersonalAssignment()) {
                                TasksActivity.refreshFragments("")
                                if (context is TaskEditActivity) {
                                    val handler = (context as TaskEditActivity).handlerSubtasks
                                    handler.sendEmptyMessage(0)
                                }
                                if (context is TaskPreviewActivity) {
                                    val handler = (context as TaskPreviewActivity).handlerSubtasks
                                    handler.sendEmptyMessage(0)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                    materialDialog.setNegativeButton(context.getString(R.string.dialog_base_cancel)) { materialDialog.dismiss() }
                    materialDialog.show()
                }
            }
            // Tap routing checks the cases in order and the first match wins. A new, non-editable
            // ALERT_ENUM assignment opens the preview with fromStep forced to true. A non-editable
            // executed one opens TaskApproveActivity with forApprove. A non-editable new one opens
            // the editor when fromStep or the without-visit setting allows it. Otherwise editable
            // assignments open the editor and the rest open the preview.
            holder.mView.setOnClickListener {
                if (assignment.type != null && assignment.type.isNotEmpty()) {
                    if (assignment.type == PersonalAssignment.ALERT_ENUM && assignment.editable == 0 && assignment.status == PersonalAssignment.STATUS_NEW) {
                        val assignmentIntent = Intent(context, TaskPreviewActivity::class.java)
                        assignmentIntent.putExtra("assignmentID", assignment.id)
                        assignmentIntent.putExtra("fromStep", true)
                        (context as Activity).startActivityForResult(assignmentIntent, TaskEditActivity.REQUEST_CODE_UPDATE_OK)
                        return@setOnClickListener
                    }
                }
                // Example: editable 0, status new, not an alert, fromStep false and
                // LocalSettings.isEnableAssignmentWithoutVisitTT() false skips both branches here
                // and ends in TaskPreviewActivity.
                if (assignment.editable == 0 && assignment.status == PersonalAssignment.STATUS_EXECUTED) {
                    val assignmentIntent = Intent(context, TaskApproveActivity::class.java)
                    assignmentIntent.putExtra("assignmentID", assignment.id)
                    assignmentIntent.putExtra("fromStep", fromStep)
                    assignmentIntent.putExtra("forApprove", true)
                    (context as Activity).startActivityForResult(assignmentIntent, TaskEditActivity.REQUEST_CODE_UPDATE_OK)
                    return@setOnClickListener
                } else if (assignment.editable == 0 && assignment.status == PersonalAssignment.STATUS_NEW && (fromStep || LocalSettings.isEnableAssignmentWithoutVisitTT())) {
                    val assignmentIntent = Intent(context, TaskEditActivity::class.java)
                    assignmentIntent.putExtra("assignmentID", assignment.id)
                    assignmentIntent.putExtra("fromStep", fromStep)
                    (context as Activity).startActivityForResult(assignmentIntent, TaskEditActivity.REQUEST_CODE_UPDATE_OK)
                    return@setOnClickListener
                }

                // Если можем редактировать , например для Статусов новое, в работе
                if (assignment.editable == 1) {
                    val assignmentIntent = Intent(context, TaskEditActivity::class.java)
                    assignmentIntent.putExtra("assignmentID", assignment.id)
                    assignmentIntent.putExtra("fromStep", fromStep)
                    (context as Activity).startActivityForResult(assignmentIntent, TaskEditActivity.REQUEST_CODE_UPDATE_OK)
                } else {
                    val assignmentIntent = Intent(context, TaskPreviewActivity::class.java)
                    assignmentIntent.putExtra("assignmentID", assignment.id)
                    assignmentIntent.putExtra("fromStep", fromStep)
                    (context as Activity).startActivityForResult(assignmentIntent, TaskEditActivity.REQUEST_CODE_UPDATE_OK)
                }
            }
            // Subtask rows hide the description, type, status and points of sale and show the web
            // role instead, or without_role when webRoleId is null or empty.
            if (is_subtasks) {
                holder.assignmentDesc.visibility = View.GONE
                holder.type_lay.visibility = View.GONE
                holder.stus_lay.visibility = View.GONE
                holder.point_lay.visibility = View.GONE
                holder.as_role_lay.visibility = View.VISIBLE
                holder.as_role.text = if (assignment.webRoleId != null && assignment.webRoleId.isNotEmpty())
                    WebRoles.getWebRoleByID(
                        assignment.webRoleId
                    )
                else
                    context.getString(R.string.without_role)
            } else {
                // For alerts that have children, the counter replaces the delete button even when
                // editable is 1. It shows the total children, then the processed children, so 5
                // children with 3 processed shows "5/3". Its text colour changes only when all
                // children are processed.
                if (assignment.type == PersonalAssignment.ALERT_ENUM) {
                    val count_child = assignment.countOfChilds
                    if (count_child > 0) {
                        holder.text_counter.visibility = View.VISIBLE
                        holder.asgn_delete.visibility = View.GONE
                        val count_done_child =
                            assignment.getCountOfChildsWithStatus(PersonalAssignment.STATUS_PROCESSED)
                        holder.text_counter.text = java.lang.String.format(
                            "%s/%s",
                            count_child.toString(),
                            count_done_child.toString()
                        )
                        if (count_done_child == count_child) {
                            holder.text_counter.setTextColor(Color.parseColor("#5BB753"))
                        }
                    }
                }
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return pa_list.size
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only hands a
     * holder back to the same position. Visibility changes that onBindViewHolder sets but does not
     * always reset therefore do not carry over to other assignments.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up every child view once, when the row is inflated from fragment_list_task. mItem
     * starts null and is set during binding.
     */
    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val assignmentTitle: TextView = mView.findViewById(R.id.assignmentTitle)
        val assignmentDesc:TextView = mView.findViewById(R.id.assignmentDesc)
        val id_task_date:TextView = mView.findViewById(R.id.id_task_date)
        val id_task_point:TextView = mView.findViewById(R.id.id_task_point)
        val asgn_delete:ImageView = mView.findViewById(R.id.asgn_delete)
        val stus_lay:RelativeLayout = mView.findViewById(R.id.stus_lay)
        val textType:TextView = mView.findViewById(R.id.textType)
        val view_indictor:View = mView.findViewById(R.id.view_indictor)
        val textStatus:TextView = mView.findViewById(R.id.textStatus)
        val type_lay:RelativeLayout = mView.findViewById(R.id.type_lay)
        val point_lay:RelativeLayout = mView.findViewById(R.id.point_lay)
        val as_role_lay:RelativeLayout = mView.findViewById(R.id.as_role_lay)
        val as_role:TextView = mView.findViewById(R.id.as_role)
        val text_counter:TextView = mView.findViewById(R.id.text_counter)
        var mItem: PersonalAssignment? = null
    }

}
