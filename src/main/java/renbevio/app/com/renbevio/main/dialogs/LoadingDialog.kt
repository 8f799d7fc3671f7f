/*
 * Shows a loading dialog with a title given by the caller. It inflates its view binding in
 * onCreateView and adds itself under its class's simple name as the fragment tag.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import renbevio.app.com.renbevio.databinding.DialogLoadingBinding

class LoadingDialog(private val title: String): DialogFragment() {

    /**
     * Null until onCreateView runs, so every use goes through a safe call.
     */
    private var binding: DialogLoadingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DialogLoadingBinding.inflate(inflater)

        binding?.textDialogTitle?.text = title

        return binding?.root
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
