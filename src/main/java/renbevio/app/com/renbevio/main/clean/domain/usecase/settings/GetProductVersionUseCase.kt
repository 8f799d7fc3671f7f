/*
 * Reads the stored product version setting as a flow, turns its integer code into a
 * ProductVersion, and falls back to MERCHANDISER if any step of that chain throws. The three role
 * checks each map that same flow to a Boolean for one role.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.settings

import android.util.Log
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetProductVersionUseCase(
    private val repo: SettingsRepository
) {
    private val productVersionKey = "product_version"
    private val defaultProductVersion = ProductVersion.MERCHANDISER

    enum class ProductVersion(val code: Int){

        MERCHANDISER(0),
        SALES_REPRESENTATIVE (1),
        SALESROOM_EMPLOYEE (2);

        companion object {
            /**
             * first throws NoSuchElementException for a code no entry has, for example 5, and
             * getProductVersion's catch turns that into the default.
             */
            fun from(code: Int): ProductVersion = ProductVersion.values().first {
                it.code == code
            }
        }
    }

    fun getProductVersion(): Flow<ProductVersion> = repo
        .getByValue(productVersionKey)
        .map { it!!.value.toInt() }
        .map(ProductVersion::from)
        // Falls back to the default version when the stored value is missing or invalid
        .catch {
            Log.e("GetProductVersionUseCase", it.toString())
            // Once catch emits the default, the flow completes, so later changes to the stored
            // value are no longer seen.
            emit(defaultProductVersion)
        }

    fun isMerchandiser(): Flow<Boolean> = getProductVersion()
        .map { it == ProductVersion.MERCHANDISER }

    fun isSalesRepresentative(): Flow<Boolean> = getProductVersion()
        .map { it == ProductVersion.SALES_REPRESENTATIVE }

    fun isSalesroomEmployee(): Flow<Boolean> = getProductVersion()
        .map { it == ProductVersion.SALESROOM_EMPLOYEE }
}
