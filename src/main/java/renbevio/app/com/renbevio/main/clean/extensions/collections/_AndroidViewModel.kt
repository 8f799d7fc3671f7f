package renbevio.app.com.renbevio.main.clean.extensions.collections

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import renbevio.app.com.renbevio.main.services.RenbevioContext

/**
 * Uses the RenbevioContext singleton's context, not this view model's Application.
 */
val AndroidViewModel.context: Context
    get() = RenbevioContext.getInstance().context

val AndroidViewModel.appContext: Context
    get() = getApplication<Application>().applicationContext
