/*
 * Screen that inflates its layout through a view binding, gets CreateOrderViewModel from Koin and
 * logs every emission of the model's tasks flow. Tapping getAll asks the model to load items, and
 * the loaded list shows up only through the tasks observer, so the click and the observer work as
 * one path.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import renbevio.app.com.renbevio.databinding.ActivityCreateOrderBinding
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindingsK
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.CreateOrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateOrderActivity :
    AppCompatActivity(),
    InitBindingsK<ActivityCreateOrderBinding> {

    /**
     * Lazy, so layoutInflater is first read inside onCreate, just before setContentView uses the
     * root.
     */
    override val binding: ActivityCreateOrderBinding by lazy { ActivityCreateOrderBinding.inflate(layoutInflater) }
    private val viewModel: CreateOrderViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Tied to this activity's lifecycle: updates arrive only while it is started, and the
        // observer is removed on destroy.
        viewModel.tasks.asLiveData().observe(this) { tasksList ->
            Log.d("asterix", "all = $tasksList")
        }

        binding.create.setOnClickListener {}
        binding.getAll.setOnClickListener { viewModel.getItems() }
    }
}
