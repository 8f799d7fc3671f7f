package renbevio.app.com.renbevio.main.clean

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import renbevio.app.com.renbevio.main.clean.data.di.databaseModule
import renbevio.app.com.renbevio.main.clean.data.di.networkModule
import renbevio.app.com.renbevio.main.clean.data.di.repositoryModule
import renbevio.app.com.renbevio.main.clean.data.di.repositoryRemoteModule
import renbevio.app.com.renbevio.main.clean.domain.di.domainModules
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.viewModelModule

/**
 * App's parent: starts Koin with the application context and every module the screens, use
 * cases, repositories and DAOs are resolved from. A Koin container left by an earlier
 * Application of the same process (as under a test runner) is replaced by this one.
 */
open class ApplicationClean : Application() {

    override fun onCreate() {
        super.onCreate()
        stopKoin()
        startKoin {
            androidContext(this@ApplicationClean)
            modules(listOf(databaseModule, networkModule, repositoryModule, repositoryRemoteModule, viewModelModule) + domainModules)
        }
    }
}
