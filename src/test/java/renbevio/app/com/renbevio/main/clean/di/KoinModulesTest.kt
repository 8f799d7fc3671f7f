package renbevio.app.com.renbevio.main.clean.di

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.SyncTraditionalProductsUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SynchronizationViewModel
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.services.RenbevioContext
import kotlin.reflect.KClass

/**
 * The Application named in the manifest starts Koin, and every definition of the loaded modules
 * (DAOs, repositories, remote sources, APIs, use cases, view models) can be built from them.
 */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    @OptIn(KoinInternal::class)
    @Test
    fun everyDefinitionResolvesAfterAppStart() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // As LoginActivity does before any request, so the Retrofit base URL is set.
        NetworkURLs.initServerAddress(app)
        // As StartActivity does: the screens' view models read the context from RenbevioContext.
        RenbevioContext.getInstance().setContext(app)
        val root = GlobalContext.get().scopeRegistry.rootScope
        val definitions = root._scopeDefinition.definitions
        assertTrue(definitions.any { it.primaryType == SynchronizationViewModel::class })
        assertTrue(definitions.any { it.primaryType == SyncTraditionalProductsUseCase::class })
        definitions.forEach { definition ->
            @Suppress("UNCHECKED_CAST")
            val type = definition.primaryType as KClass<Any>
            assertNotNull(type.toString(), root.get(type, definition.qualifier, null))
        }
    }
}
