/*
 * Shows personal assignments in a RecyclerView and picks which assignments to load from boolean
 * fragment arguments read in onCreate. Every load runs in one Handler callback, created in
 * onCreate on the main thread, so it runs on that thread's looper. onCreateView finds the views
 * and posts the first load. refresh stores a search text, shows the progress wheel, hides the list
 * and posts another load. Each load builds a new TaskRecyclerViewAdapter, sets it on the list and
 * writes its item count into the count label.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.personal_assignments.adapters.TaskRecyclerViewAdapter
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment
import renbevio.app.com.renbevio.main.services.RenbevioContext

class TaskListFragment : Fragment() {
    private var routeA = false
    private var getAllForTTid = false
    private var recyclerViewAs: RecyclerView? = null
    private var progressWheel: ProgressBar? = null
    private var text_points_count: TextView? = null
    private var taskRecyclerViewAdapter: TaskRecyclerViewAdapter? = null
    private var handler: Handler? = null
    private var sText = ""
    private var forApprove = false
    private var forInProgress= false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all four flags stay false, so a load takes the
        // getAllMyPersonalAssignment branch with false as its fourth argument.
        if (arguments != null) {
            routeA = requireArguments().getBoolean("routeA")
            // The "pointFilter" argument is stored as getAllForTTid and passed to both the queries
            // and the adapter.
            getAllForTTid = requireArguments().getBoolean("pointFilter")
            forApprove = requireArguments().getBoolean("forApprove")
            forInProgress = requireArguments().getBoolean("forInProgress")

        }
        // The message content is ignored, so each message reloads using whatever sText holds when
        // it is handled, not when it was sent.
        handler = Handler(Handler.Callback { _: Message ->
            try {
                // forInProgress is checked first, so it wins over forApprove: with both true, only
                // in-progress assignments are listed.
                taskRecyclerViewAdapter = if (forInProgress) {
                    val assignInProgress: List<PersonalAssignment> = PersonalAssignment.getAssignByStatus(
                        PersonalAssignment.STATUS_IN_PROGRESS, sText, getAllForTTid)
                    TaskRecyclerViewAdapter(assignInProgress, requireActivity(), getAllForTTid, routeA, false)
                }
                else
                {
                    // The two getAllMyPersonalAssignment branches differ only in the fourth
                    // argument, which is false here and true for the approval list.
                    if(!forApprove)
                    {
                        val myPersonAssigList: List<PersonalAssignment> = PersonalAssignment.getAllMyPersonalAssignment(
                            RenbevioContext.getInstance().userRenbevio.employeeID, getAllForTTid, routeA, false, sText)
                        TaskRecyclerViewAdapter(myPersonAssigList, requireActivity(), getAllForTTid, routeA, false)
                    }
                    else{
                        val myApproveAssignment: List<PersonalAssignment> = PersonalAssignment.getAllMyPersonalAssignment(
                            RenbevioContext.getInstance().userRenbevio.employeeID, getAllForTTid, routeA, true, sText)
                        TaskRecyclerViewAdapter(myApproveAssignment, requireActivity(), getAllForTTid, routeA, false)
                    }

                }
                recyclerViewAs!!.removeAllViews()
                if (taskRecyclerViewAdapter != null) {
                    text_points_count!!.text = taskRecyclerViewAdapter!!.itemCount.toString()
                    val layoutManager = LinearLayoutManager(activity)
                    // reverseLayout places later adapter positions above earlier ones.
                    layoutManager.reverseLayout = true
                    layoutManager.stackFromEnd = true
                    recyclerViewAs!!.layoutManager = layoutManager
                    recyclerViewAs!!.adapter = taskRecyclerViewAdapter
                    text_points_count!!.text = taskRecyclerViewAdapter!!.itemCount.toString()
                    // The progress wheel is hidden after a successful load. If the load
                    // throws, the catch block below hides it.
                    progressWheel!!.visibility = View.GONE
                    // This undoes the hiding done in refresh. On the first load the list keeps its
                    // layout visibility.
                    if (recyclerViewAs!!.visibility == View.GONE) {
                        recyclerViewAs!!.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // A failed load is logged and reported, and the previous adapter state is left in place.
                e.printStackTrace()
                progressWheel?.visibility = View.GONE
                recyclerViewAs?.visibility = View.VISIBLE
                context?.let { Toast.makeText(it, "Failed to load assignments", Toast.LENGTH_LONG).show() }
            }
            // Returning false also passes the message to the Handler's own handleMessage.
            false
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_task_list, container, false)
        recyclerViewAs = view.findViewById(R.id.tasks_list)
        text_points_count = view.findViewById(R.id.text_points_count)
        progressWheel = view.findViewById(R.id.progress_wheelList)
        // handler is set in onCreate, which the fragment lifecycle runs before onCreateView, so
        // the non-null assertion holds here.
        handler!!.sendEmptyMessage(0)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the adapter reference only drops this field. The RecyclerView keeps whatever
        // adapter it was given.
        taskRecyclerViewAdapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressWheel = null
        taskRecyclerViewAdapter = null
    }

    /**
     * Stores searchText for the next load. Call only while the view exists, because
     * progressWheel is null after onDestroyView.
     */
    fun refresh(searchText: String) {
        sText = searchText
        progressWheel!!.visibility = View.VISIBLE
        if (recyclerViewAs!!.visibility == View.VISIBLE) {
            recyclerViewAs!!.visibility = View.GONE
        }
        // Each call posts one more message, so quick successive calls queue several full reloads,
        // and all of them read the latest sText.
        handler!!.sendEmptyMessage(0)
    }
}
