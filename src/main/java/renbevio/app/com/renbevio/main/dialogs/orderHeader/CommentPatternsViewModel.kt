/*
 * Loads every order comment pattern once, when the view model is created, and publishes the result
 * through commentsListLiveData. Any exception from the use case produces an empty list instead.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.OrderCommentPatternsUseCase

import kotlinx.coroutines.launch

class CommentPatternsViewModel(
    val useCase: OrderCommentPatternsUseCase,

    ) : ViewModel() {

    val commentsListLiveData = MutableLiveData<List<OrderCommentPatternDomain>>()

    init {
        getCommentsList()
    }

    private fun getCommentsList() {
        viewModelScope.launch {
            val patterns =
                runCatching { getCommentPatterns() }
                    .getOrElse { emptyList() }
            // postValue hands the list to observers on the main thread.
            commentsListLiveData.postValue(patterns)
        }
    }

    /**
     * The use case result is copied into a new ArrayList, so the published list is a different
     * instance from the one getAll returned.
     */
    private fun getCommentPatterns(): List<OrderCommentPatternDomain> {
        val patterns: MutableList<OrderCommentPatternDomain> = ArrayList()
        patterns.addAll(useCase.getAll())

        return patterns
    }
}
