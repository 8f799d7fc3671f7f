/*
 * Lists urgent activities in a RecyclerView whose adapter takes a permission flag from the view
 * model's isSalesroomEmployee LiveData. Each emission rebuilds the list with that flag and stores
 * it in canWorkWithUrgentActivities. A SyncUrgentActEvent from EventBus rebuilds the list again,
 * reusing the stored flag. The subscription is registered in onActivityCreated and removed in
 * onDetach.
 */
package renbevio.app.com.renbevio.main.activities.urgent.ui.urgent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.UrgentFragmentBinding
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity
import renbevio.app.com.renbevio.main.activities.urgent.UrgentAdapter
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ProductVersionViewModel
import renbevio.app.com.renbevio.main.events.responses.SyncUrgentActEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class UrgentFragment : Fragment() {

    /**
     * The lazy binding is inflated once per fragment instance, so onCreateView returns the same
     * root view each time the view is recreated.
     */
    private val binding by lazy {
        UrgentFragmentBinding.inflate(layoutInflater)
    }
    private val productVersionViewModel by viewModel<ProductVersionViewModel>()
    /**
     * This stays false until the LiveData first emits, so a sync event handled earlier builds the
     * adapter with false.
     */
    private var canWorkWithUrgentActivities = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle as owner. Each emitted value rebuilds the list with
        // that permission flag.
        productVersionViewModel.isSalesroomEmployee.observe(viewLifecycleOwner) { isSR: Boolean ->
            initRecyclerView(isSR)
        }
    }

    /**
     * The parameter shadows the field, so this.canWorkWithUrgentActivities is set explicitly for
     * later sync events.
     */
    private fun initRecyclerView(canWorkWithUrgentActivities: Boolean) {
        this.canWorkWithUrgentActivities = canWorkWithUrgentActivities
        val context = requireContext()
        val activities = UrgentActivities.getAllUrgentActivities()
        val mDividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.recyclerviewUrgent.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = UrgentAdapter(activities, canWorkWithUrgentActivities)
            // The same RecyclerView is reused on every emission, and this check stops a new
            // divider from being stacked each time.
            if (itemDecorationCount == 0) addItemDecoration(mDividerItemDecoration)
        }
    }

    // This method will be called when a SyncUrgentActEvent is posted
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSyncUrgentActEvent(event: SyncUrgentActEvent) {
        // Because the subscription is sticky, the last posted event is delivered again at
        // registration, so this can run right after onActivityCreated.
        try {
            binding.recyclerviewUrgent.adapter =
                UrgentAdapter(UrgentActivities.getAllUrgentActivities(), canWorkWithUrgentActivities)
            Toast.makeText(activity, getString(R.string.yrgs_updated), Toast.LENGTH_SHORT).show()
            // If the activity is null or not an UrgentActivity, the cast throws and the catch
            // below only prints the trace. pd is dismissed only when it is non-null.
            if ((activity as UrgentActivity).pd != null) {
                val urgentActivity = activity as UrgentActivity
                urgentActivity.pd.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws when the same subscriber is registered twice, and this guard avoids that
        // if onActivityCreated runs again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        // This pairs with the registration in onActivityCreated, so events stop reaching the
        // fragment once it leaves its activity.
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }
}
