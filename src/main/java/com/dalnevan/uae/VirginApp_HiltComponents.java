package com.dalnevan.uae;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.api.BusinessConfigApiClient;
import app.api.SettingsApiClient;
import app.config2.GetIphonePromotionBannerUseCase;
import app.datastore.DataStoreManagerImp;
import app.di2.DispatcherModule;
import app.preferences.UserPreferencesRepository;
import app.repository.BusinessConfigDataRepository;
import app.repository.CMSDataRepository;
import app.security.SecurityManagementFacade;
import app.usecase.NavigationFlowUseCase;
import app.usecase.config.GetBusinessConfigUseCase;
import api.AccountSettingsService;
import api.NavigationService;
import api.ProductService;
import com.dalnevan.di.DomainModule;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.activity.VirginBaseActivityComponent;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.domain.usecases.products.GetProductsUseCase;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.ui.intro.IntroInjector;
import com.dalnevan.uae.ui.intro.IntroViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.InternalFactoryFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import data.repository.GraphDataRepository;
import data.repository.ProductsDataRepository;
import data.repository.SecurityManagementDataRepository;
import retrofit2.Retrofit;

/**
 * The app's dependency graph, written by hand where Hilt's annotation processor would generate it:
 * the application component hands out one retained component per activity, that one an activity
 * component per activity instance, which injects the screens and builds their view models.
 */
final class VirginApp_HiltComponents {
    private VirginApp_HiltComponents() { }

    /** Lives as long as the application. */
    static final class SingletonC implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        final Context context;
        // DataStore allows one store per file in a process, so the stores are made once here.
        final DataStoreManagerImp dataStoreManager;
        final UserPreferencesRepository userPreferences;

        SingletonC(Context context) {
            this.context = context;
            this.dataStoreManager = new DataStoreManagerImp(context);
            this.userPreferences = DomainModule.INSTANCE.createUserPreferencesRepository(context);
        }

        Retrofit retrofit() {
            return ApiClient2.getRetrofit(context);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }
    }

    /** Survives configuration changes of one activity. */
    static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final SingletonC singleton;
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(ActivityRetainedC.this, activity);
                }
            };
        }
    }

    /** One per activity instance: member injection and the view model factory. */
    static final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, IntroInjector, VirginBaseActivityComponent {
        final ActivityRetainedC retained;
        final Activity activity;

        ActivityC(ActivityRetainedC retained, Activity activity) {
            this.retained = retained;
            this.activity = activity;
        }

        /** VirginBaseActivity has no injected fields. */
        @Override
        public void inject(VirginBaseActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (Class<?> key : ViewModelC.VIEW_MODELS) {
                keys.put(key, true);
            }
            return InternalFactoryFactories.create(keys, new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    return new ViewModelC(retained.singleton);
                }
            });
        }

        @Override
        public void inject(IntroActivity activity) { }
    }

    /** Builds the view models that take constructor arguments. */
    static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        static final Class<?>[] VIEW_MODELS = {IntroViewModel.class};
        final SingletonC singleton;

        ViewModelC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Context context = singleton.context;
            Retrofit retrofit = singleton.retrofit();
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(IntroViewModel.class, () -> new IntroViewModel(
                    new GetBusinessConfigUseCase(new BusinessConfigDataRepository(
                            new BusinessConfigApiClient(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher(), context)),
                    new NavigationFlowUseCase(new GraphDataRepository(
                            new NavigationService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher(), context)),
                    new GetProductsUseCase(new ProductsDataRepository(
                            new ProductService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher())),
                    new GetIphonePromotionBannerUseCase(new CMSDataRepository(
                            new SettingsApiClient(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher()),
                            singleton.dataStoreManager),
                    new SecurityManagementFacade(new SecurityManagementDataRepository(
                            new AccountSettingsService(retrofit), singleton.userPreferences, context,
                            DispatcherModule.INSTANCE.provideIoDispatcher()))));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return new HashMap<>();
        }
    }

    static SingletonC create(Context context) {
        return new SingletonC(context);
    }
}
