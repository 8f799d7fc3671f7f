/*
 * Wraps the get-all, get-by-id and insert discount-program use cases in a ViewModel, receiving
 * them through its constructor and exposing no state or methods of its own.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetAllDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetDiscountProgramByIdUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.InsertDiscountProgramUseCase

class DiscountProgramViewModel(
    private val getAllUseCase: GetAllDiscountProgramUseCase,
    private val getByIdUseCase: GetDiscountProgramByIdUseCase,
    private val insertUseCase: InsertDiscountProgramUseCase
) : ViewModel()
