/*
 * Lists the contacts for a twin id, lets the user pick one or create a new one, and reports both
 * through ContactListViewModel. The id is passed in the fragment arguments set by getInstance. The
 * view model is scoped to the host activity and built by a factory that receives the id. Picking a
 * contact forwards it and dismisses the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import renbevio.app.com.renbevio.databinding.DialogContactsBinding
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts
import renbevio.app.com.renbevio.main.dialogs.ContactAddDialog
import renbevio.app.com.renbevio.main.ui.widgets.recyclers.RecyclerAdapterContacts

class ContactListDialog : DialogFragment(),
    RecyclerAdapterContacts.Selectable {

    companion object {

        const val TWIN_ID = "twinId"

        @JvmStatic
        fun getInstance(twinId: String): ContactListDialog {
            val dialog = ContactListDialog()

            dialog.arguments = bundleOf(TWIN_ID to twinId)

            return dialog
        }

    }

    /**
     * This falls back to an empty string when the dialog was created without getInstance and so
     * has no arguments.
     */
    private val twinId: String by lazy { arguments?.getString(TWIN_ID) ?: "" }

    private val contactListViewModel: ContactListViewModel by lazy { initContactListViewModel() }

    private val binding: DialogContactsBinding by lazy {
        DialogContactsBinding.inflate(layoutInflater)
    }

    private fun initContactListViewModel(): ContactListViewModel {
        val viewModelFactory = ContactListViewModelFactory(
            twinId
        )
        // The view model is scoped to the activity, so it is shared with anything else there that
        // asks for ContactListViewModel. The factory, and with it twinId, is used only when no
        // instance exists yet, so a later dialog with another twinId gets the existing one.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ContactListViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = binding.root
        initObservers()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView(){
        binding.btnAdd.setOnClickListener {
            onCreatedContact()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun select(contacts: Contacts) {
        contactListViewModel.onSelectedContact(contacts)
        dismiss()
    }

    private fun initObservers() {
        contactListViewModel.contactListLiveData.observe(viewLifecycleOwner) {
            // The dialog passes itself as the Selectable, so a tap on a contact comes back to
            // select.
            binding.rvContacts.setContactsList(it.toMutableList(), this)
        }
    }

    private fun onCreatedContact() {
        // Created contacts go to the view model, and this dialog stays open.
        ContactAddDialog(
            twinId,
            requireContext()
        ) { contacts -> contactListViewModel.onAddContacts(contacts) }
    }
}
