/*
 * Shows order comment patterns in a list and passes the selected text to a callback supplied by
 * the caller. The view model comes from Koin and loads the patterns. Observers are registered in
 * onCreateView and fill the adapter that onViewCreated creates, and an empty list shows a long
 * toast. Add sends the adapter's selection and closes the dialog, while Cancel only closes it.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogCommentPatternsBinding
import renbevio.app.com.renbevio.main.clean.presentation.adapter.CommentPatternsRecyclerAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback receives the selected comment text when Add is pressed. Without it, as when the
 * system rebuilds the dialog through the no-argument constructor, onCreate closes the dialog.
 */
class CommentPatternsDialog(
    val addCommentCallBack: AddCommentCallBack? = null,
) : DialogFragment() {

    /**
     * The binding is inflated on first access and kept for the fragment's lifetime, so a recreated
     * view reuses it.
     */
    private val binding: DialogCommentPatternsBinding by lazy {
        DialogCommentPatternsBinding.inflate(layoutInflater)
    }
    private var adapterComments: CommentPatternsRecyclerAdapter? = null

    private val commentPatternsViewModel: CommentPatternsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (addCommentCallBack == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = binding.root
        // LiveData delivers only once viewLifecycleOwner is started, which happens after initView
        // has created the adapter.
        initObservers()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {

        adapterComments = CommentPatternsRecyclerAdapter(ArrayList())
        binding.rvComments.layoutManager = LinearLayoutManager(context)
        binding.rvComments.adapter = adapterComments

        binding.btnAdd.setOnClickListener {
            // An empty string is sent when there is no adapter or it returns null.
            addCommentCallBack?.onAddAction(adapterComments?.getSelectedComments() ?: "")
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initObservers() {
        commentPatternsViewModel.commentsListLiveData.observe(viewLifecycleOwner) {
            adapterComments?.setItems(it.toMutableList())
            // The toast also appears when loading failed, because the view model turns any error
            // into an empty list.
            if (it.isEmpty()) Toast.makeText(
                activity, activity?.applicationContext?.getText(
                    R.string.dialog_comment_patterns_empty_error
                ), Toast.LENGTH_LONG
            ).show()
        }
    }

    interface AddCommentCallBack {
        fun onAddAction(comment: String)
    }
}
