/*
 * Starts dependency injection when the Application is created: any running Koin is stopped, then a
 * new one starts with the Android context and the one module. The module keeps one shared instance
 * each of the context wrapper, the backend, the data sources and the checkout cache. Repositories
 * and use cases are built anew on each request, and view models are supplied through Koin's
 * viewModel definitions. Each get() resolves a constructor argument by its type from this same
 * module.
 */
package com.elnevik.storefrontapp

import android.app.Application
import app.checkout.cache.CheckoutCache
import app.checkout.customfields.AddressFormViewModel
import app.checkout.customfields.CustomFieldsViewModel
import app.checkout.repository.AppSessionRepository
import app.checkout.repository.CheckoutAuthRepository
import app.checkout.repository.CheckoutRepository
import app.checkout.repository.StoreRepository
import app.checkout.usecase.BasketCheckoutUseCase
import app.checkout.usecase.CheckoutContextUseCase
import app.checkout.usecase.CheckoutSessionUseCase
import app.checkout.usecase.ClearCacheUseCase
import app.checkout.usecase.DisabledNextBtnUseCase
import app.checkout.usecase.GetNextStepUseCase
import app.checkout.usecase.IsNextBtnDisabledUseCase
import app.checkout.usecase.SetNextStepUseCase
import app.fashion.checkout.AppContextRepositoryFactory
import app.fashion.checkout.BasketCheckoutUseCaseFactory
import app.fashion.checkout.CheckoutContextFactory
import app.fashion.checkout.CheckoutRepositoryFactory
import app.fashion.checkout.CheckoutSessionUseCaseFactory
import app.fashion.checkout.FashionCheckoutViewModel
import app.fashion.checkout.StoreAuthFactory
import app.fashion.checkout.StoreRepositoryFactory
import app.ui.AppContext
import auth.FashionVerifyVerificationCodeViewModel
import backend.StoreBackend
import com.elnevik.storefrontapp.data.auth.AuthDataSource
import com.elnevik.storefrontapp.data.basket.BasketDataSource
import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import verification.VerificationViewModel

/**
 * The app: starts Koin with the app's one module.
 */
class StoreApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // A new app in the same process (as under tests) gets a new Koin.
        stopKoin()
        // startKoin throws when a Koin is already running, which the stop above prevents.
        startKoin {
            // Has to be set here, because the AppContext single calls androidContext() when it is
            // built.
            androidContext(this@StoreApplication)
            modules(appModule)
        }
    }
}

/**
 * Registers a factory val of app.fashion.checkout as the factory of the type it builds.
 */
private inline fun <reified T : Any> Module.factoryOf(noinline factory: Scope.(ParametersHolder) -> Any) =
    factory<T> { parameters -> factory(parameters) as T }

/**
 * Singles are built on first request and then shared; factories build a new object on every
 * request.
 */
val appModule = module {
    single { AppContext(androidContext()) }
    single { StoreBackend() }
    single { StoreDataSource(get()) }
    single { CheckoutDataSource(get()) }
    single { BasketDataSource(get()) }
    single { AuthDataSource(get()) }
    single { CheckoutCache() }

    // Each of these types is built by a factory val. The cast to the registered type happens at
    // each resolution, so a val that returns another type throws then, not at start-up.
    factoryOf<AppSessionRepository>(AppContextRepositoryFactory)
    factoryOf<CheckoutSessionUseCase>(CheckoutSessionUseCaseFactory)
    factoryOf<BasketCheckoutUseCase>(BasketCheckoutUseCaseFactory)
    factoryOf<CheckoutContextUseCase>(CheckoutContextFactory)
    factoryOf<CheckoutRepository>(CheckoutRepositoryFactory)
    factoryOf<CheckoutAuthRepository>(StoreAuthFactory)
    factoryOf<StoreRepository>(StoreRepositoryFactory)

    // Each use case receives its one dependency by type from this module.
    factory { GetNextStepUseCase(get()) }
    factory { SetNextStepUseCase(get()) }
    factory { IsNextBtnDisabledUseCase(get()) }
    factory { DisabledNextBtnUseCase(get()) }
    factory { ClearCacheUseCase(get()) }

    // Six arguments, each resolved by its parameter type.
    viewModel { FashionCheckoutViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { AddressFormViewModel(get(), get()) }
    viewModel { CustomFieldsViewModel(get()) }
    viewModel { VerificationViewModel(get(), get()) }
    // This model takes the same two arguments as VerificationViewModel, so it receives the shared
    // AppContext and a new CheckoutAuthRepository from StoreAuthFactory.
    viewModel { FashionVerifyVerificationCodeViewModel(get(), get()) }
}
