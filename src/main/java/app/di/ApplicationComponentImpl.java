/*
 * Builds and holds the object graph for Dagger and Hilt injection in this app. An application-wide
 * component lazily creates one instance each of Gson, the HTTP client, Retrofit, the two API
 * interfaces, a repository, a preferences store and two managers. Nested components for retained
 * activity state, view models, activities and fragments reach back to it for those shared objects.
 * Each shared field starts as a MemoizedSentinel and is replaced on first use, so construction
 * follows the call chain: vpsManager() builds vpsRepository(), which builds vpsApi(), which builds
 * retrofit(), which builds the HTTP client and gson(). Builders pass parent components downward,
 * from retained to activity to fragment. View models and presenters are built fresh on each
 * request, but they always receive the shared singletons.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.api.ConfigApi;
import app.api.VpsApi;
import app.network.HttpClientProvider_ProvideHttpClientFactory;
import app.network.RetrofitProvider_RetrofitFactory;
import app.ui.dialog.UpdateDialogFragment;

import com.app.repository.manager.ConfigManager;
import com.app.repository.manager.VpsManager;
import com.app.repository.source.VpsRepository;
import com.soldemex.free.App;
import com.soldemex.free.store.PreferencesStore;
import com.soldemex.free.ui.MainActivity;
import com.soldemex.free.ui.SplashActivity;
import com.soldemex.free.ui.location.LocationActivity;
import com.soldemex.free.ui.location.LocationFragment;
import com.soldemex.free.ui.location.LocationViewModel;
import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.privacy.PrivacyActivity;
import com.soldemex.free.ui.privacy.PrivacyFragment;
import com.soldemex.free.ui.report.ReportActivity;
import com.soldemex.free.ui.report.ReportFragment;
import com.soldemex.free.ui.report.ReportViewModel;
import com.soldemex.free.ui.vpslist.ServerListActivity;
import com.soldemex.free.ui.vpslist.ServerListFragment;
import com.soldemex.free.vpn.VpnPresenter;
import com.soldemex.free.vpn.VpnViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.module.vpncore.VpnHelper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.legacy.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each volatile Object field below holds either its own MemoizedSentinel placeholder or the
 * finished instance. Volatile lets a thread that skips the lock see a fully built object.
 */
public final class ApplicationComponentImpl extends SingletonComponentBase {

  /**
   * Supplies the application Context to VpsRepository, ConfigManager, VpsManager and
   * PreferencesStore through ApplicationContextModule_ProvideContextFactory.
   */
  public final ApplicationContextModule contextModule;

  /**
   * Handed to ActivityRetainedComponentBuilderImpl so every nested component points back at this
   * one holder of shared instances.
   */
  public final ApplicationComponentImpl self = this;

  public volatile Object gson;

  /**
   * Has no accessor of its own and is read and written only inside retrofit().
   */
  public volatile Object httpClient;

  public volatile Object vpsManager;

  public volatile Object retrofit;

  public volatile Object vpsRepository;

  public volatile Object preferencesStore;

  public volatile Object configApi;

  public volatile Object vpsApi;

  public volatile Object configManager;

  /**
   * Every cache field gets its own fresh sentinel before any accessor can run. The sentinel also
   * serves as that field's lock, so building one dependency never blocks on another field's
   * monitor.
   */
  public ApplicationComponentImpl(ApplicationContextModule contextModuleParam) {

    this.gson = new MemoizedSentinel();

    this.httpClient = new MemoizedSentinel();

    this.vpsManager = new MemoizedSentinel();

    this.retrofit = new MemoizedSentinel();

    this.vpsRepository = new MemoizedSentinel();

    this.preferencesStore = new MemoizedSentinel();

    this.configApi = new MemoizedSentinel();

    this.vpsApi = new MemoizedSentinel();

    this.configManager = new MemoizedSentinel();

    this.contextModule = contextModuleParam;
  }

  /**
   * Retrofit turns the ConfigApi interface into an implementation. The first call therefore forces
   * retrofit(), and through it the HTTP client and Gson, to exist.
   */
  public final ConfigApi configApi() {
    Object local = configApi;
    // Fast path: once the field holds a real object, no lock is taken. Otherwise the thread locks
    // the sentinel it saw and rereads the field, because another thread may have finished the
    // build while this one waited.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = configApi;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(ConfigApi.class);
          // DoubleCheck.reentrantCheck returns the new object to store. If a recursive call during
          // construction already stored a different instance, it throws IllegalStateException
          // instead of keeping two copies.
          configApi = DoubleCheck.reentrantCheck(configApi, local);
        }
      }
    }
    return (ConfigApi) local;
  }

  public final Gson gson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
          GsonBuilder builder = new GsonBuilder();
          // Lenient mode relaxes Gson's JSON syntax rules. This single instance is passed to
          // Retrofit, ConfigManager and VpsManager alike.
          builder.setLenient();
          local = builder.create();
          gson = DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  public final VpsRepository vpsRepository() {
    Object local = vpsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = vpsRepository;
        if (local instanceof MemoizedSentinel) {
          // Calls vpsApi() first, so the first repository request also builds Retrofit if nothing
          // else has yet.
          local = new VpsRepository(vpsApi(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          vpsRepository = DoubleCheck.reentrantCheck(vpsRepository, local);
        }
      }
    }
    return (VpsRepository) local;
  }

  public final VpsApi vpsApi() {
    Object local = vpsApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = vpsApi;
        if (local instanceof MemoizedSentinel) {
          local = retrofit().create(VpsApi.class);
          vpsApi = DoubleCheck.reentrantCheck(vpsApi, local);
        }
      }
    }
    return (VpsApi) local;
  }

  public final ConfigManager configManager() {
    Object local = configManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = configManager;
        if (local instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right: configApi, context, preferencesStore, gson.
          // Each call may build its own dependencies while this configManager sentinel lock is
          // still held.
          local = new ConfigManager(configApi(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), preferencesStore(), gson());
          configManager = DoubleCheck.reentrantCheck(configManager, local);
        }
      }
    }
    return (ConfigManager) local;
  }

  /**
   * Locks nest here in a fixed order: the retrofit sentinel first, then the httpClient sentinel,
   * then the gson sentinel inside gson().
   */
  public final Retrofit retrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          // The HTTP client is memoized here as well, only while building Retrofit.
          Object client = httpClient;
          if (client instanceof MemoizedSentinel) {
            synchronized (client) {
              client = httpClient;
              if (client instanceof MemoizedSentinel) {
                client = HttpClientProvider_ProvideHttpClientFactory.provideHttpClient();
                httpClient = DoubleCheck.reentrantCheck(httpClient, client);
              }
            }
          }
          // After the block above, client holds the OkHttpClient, either read from the field or
          // just built, so the cast never meets the sentinel.
          local = RetrofitProvider_RetrofitFactory.retrofit((OkHttpClient) client, gson());
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  public final PreferencesStore preferencesStore() {
    Object local = preferencesStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = preferencesStore;
        if (local instanceof MemoizedSentinel) {
          // Depends only on the context, so building it never touches Retrofit, the HTTP client or
          // Gson.
          local = new PreferencesStore(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          preferencesStore = DoubleCheck.reentrantCheck(preferencesStore, local);
        }
      }
    }
    return (PreferencesStore) local;
  }

  public final VpsManager vpsManager() {
    Object local = vpsManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = vpsManager;
        if (local instanceof MemoizedSentinel) {
          // On a cold start this call builds vpsRepository, vpsApi, Retrofit, the HTTP client,
          // Gson and preferencesStore, in that order, unless earlier calls already cached them.
          local = new VpsManager(vpsRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), preferencesStore(), gson());
          vpsManager = DoubleCheck.reentrantCheck(vpsManager, local);
        }
      }
    }
    return (VpsManager) local;
  }

  /**
   * Called from BaseApplication.onCreate. Because vpsManager() runs first, it pays for building
   * Retrofit and Gson, and configManager() then finds both cached.
   */
  @Override
  public void injectApp(App app) {
    app.vpsManager = vpsManager();
    app.configManager = configManager();
    app.store = preferencesStore();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on every call; nothing is cached at this level.
    return new ActivityRetainedComponentBuilderImpl(self);
  }

  /**
   * Component kept across configuration changes. Its only state of its own is the retained
   * lifecycle object; everything else comes from singletonCImpl.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {

    public final ApplicationComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public volatile Object activityRetainedLifecycle;

    public ActivityRetainedCImpl(ApplicationComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      this.activityRetainedLifecycle = new MemoizedSentinel();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A fresh activity builder per call, carrying both parents so activity and fragment
      // components can reach the singletons.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Uses the same sentinel and double-check scheme as the singleton accessors, scoped to this
     * retained component, so each retained component has at most one lifecycle object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = activityRetainedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedLifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            activityRetainedLifecycle = DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    /**
     * Created per request by ViewModelCBuilder. It exposes a map from view model class to
     * provider, which the view model factory looks up by class.
     */
    public static final class ViewModelCImpl extends ViewModelComponentBase {

      public final ApplicationComponentImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl = this;

      /**
       * These provider fields start null. getHiltViewModelMap fills them on first use and reuses
       * them on later calls.
       */
      public volatile Provider<LocationViewModel> locationViewModelProvider;

      public volatile Provider<ReportViewModel> reportViewModelProvider;

      public volatile Provider<VpnViewModel> vpnViewModelProvider;

      public ViewModelCImpl(ApplicationComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are the view model classes. They must stay in step with the key list in
        // ActivityCImpl.getHiltInternalFactoryFactory.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>(3);
        // The ids 0, 1 and 2 must match the cases in SwitchingProvider.get(). For example, looking
        // up ReportViewModel.class yields the provider with id 1, whose get() builds a
        // ReportViewModel from vpsManager() and preferencesStore().
        Provider<LocationViewModel> locationProvider = locationViewModelProvider;
        if (locationProvider == null) {
          locationProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
          locationViewModelProvider = locationProvider;
        }
        ((Map) map).put(LocationViewModel.class, locationProvider);
        Provider<ReportViewModel> reportProvider = reportViewModelProvider;
        if (reportProvider == null) {
          reportProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
          reportViewModelProvider = reportProvider;
        }
        ((Map) map).put(ReportViewModel.class, reportProvider);
        Provider<VpnViewModel> vpnProvider = vpnViewModelProvider;
        if (vpnProvider == null) {
          vpnProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
          vpnViewModelProvider = vpnProvider;
        }
        ((Map) map).put(VpnViewModel.class, vpnProvider);
        return ((Map) map).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) map);
      }

      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No assisted view models are registered, so this map is always empty.
        return Collections.emptyMap();
      }

      /**
       * One provider class serves all three view models and picks the constructor by id. It keeps
       * only viewModelCImpl, through which it reaches the singletons.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {

        public final ViewModelCImpl viewModelCImpl;

        public final int id;

        public SwitchingProvider(ApplicationComponentImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Every call constructs a new view model; only the constructor arguments are shared
          // singletons. An id outside 0 to 2 throws AssertionError carrying that id.
          switch (id) {
            case 0: // com.soldemex.free.ui.location.LocationViewModel

            return (T) new LocationViewModel(viewModelCImpl.singletonCImpl.vpsManager());

            case 1: // com.soldemex.free.ui.report.ReportViewModel

            return (T) new ReportViewModel(viewModelCImpl.singletonCImpl.vpsManager(), viewModelCImpl.singletonCImpl.preferencesStore());

            case 2: // com.soldemex.free.vpn.VpnViewModel

            return (T) new VpnViewModel(viewModelCImpl.singletonCImpl.preferencesStore(), viewModelCImpl.singletonCImpl.vpsManager());

            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Collects the SavedStateHandle before build(). savedStateHandle(...) rejects null with
     * NullPointerException, and each build() returns a new ViewModelCImpl.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {

      public SavedStateHandle savedStateHandle;

      public final ApplicationComponentImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ViewModelCBuilder(ApplicationComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Objects.requireNonNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
      }

      @Override
      public ViewModelCImpl build() {
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * Per-activity component. activity is the raw Activity from ActivityCBuilder, and
     * fragmentActivity caches its FragmentActivity cast once FragmentCImpl.vpnPresenter first
     * needs it.
     */
    public static final class ActivityCImpl extends ActivityComponentBase {

      public volatile FragmentActivity fragmentActivity;

      public final ActivityCImpl activityCImpl = this;

      public final ApplicationComponentImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final Activity activity;

      public ActivityCImpl(ApplicationComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activity = activityParam;
      }

      /**
       * Builds the key map and a new ViewModelCBuilder on every call. The factory uses the keys to
       * recognize the three view model classes this component can build.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ArrayList<Class<?>> list = new ArrayList<>(3);
        list.add(LocationViewModel.class);
        list.add(ReportViewModel.class);
        list.add(VpnViewModel.class);
        // Each class maps to true: all three are Hilt view models.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> key : list) {
          keys.put(key, Boolean.TRUE);
        }
        ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
      }

      /**
       * MainActivity receives only configManager, and SplashActivity adds the preferences store.
       * The four activities after it have no fields to inject.
       */
      @Override
      public void injectMainActivity(MainActivity activity) {
        activity.configManager = singletonCImpl.configManager();
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
        activity.configManager = singletonCImpl.configManager();
        activity.store = singletonCImpl.preferencesStore();
      }

      @Override
      public void injectPrivacyActivity(PrivacyActivity activity) {}

      @Override
      public void injectReportActivity(ReportActivity activity) {}

      @Override
      public void injectLocationActivity(LocationActivity activity) {}

      @Override
      public void injectServerListActivity(ServerListActivity activity) {}

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
      }

      /**
       * Per-fragment component. Every field it injects comes from singletonCImpl, except the
       * presenter, which also needs the host activity.
       */
      public static final class FragmentCImpl extends FragmentComponentBase {

        public final ApplicationComponentImpl singletonCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(ApplicationComponentImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public void injectReportFragment(ReportFragment fragment) {
          fragment.store = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectUpdateDialogFragment(UpdateDialogFragment fragment) {
          fragment.preferencesStore = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectPrivacyFragment(PrivacyFragment fragment) {
          fragment.store = singletonCImpl.preferencesStore();
        }

        /**
         * ServerListFragment receives the shared VpsManager and PreferencesStore plus its own new
         * VpnPresenter.
         */
        @Override
        public void injectServerListFragment(ServerListFragment fragment) {
          fragment.vpsManager = singletonCImpl.vpsManager();
          fragment.vpnPresenter = vpnPresenter();
          fragment.store = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectLocationFragment(LocationFragment fragment) {
          fragment.store = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectMainFragment(MainFragment fragment) {
          fragment.vpnPresenter = vpnPresenter();
        }

        /**
         * Returns a new VpnPresenter with a new VpnHelper on every call, so ServerListFragment and
         * MainFragment each get their own pair while VpsManager and PreferencesStore stay shared.
         */
        public final VpnPresenter vpnPresenter() {
          ActivityCImpl activityComponent = activityCImpl;
          FragmentActivity fragmentActivity = activityComponent.fragmentActivity;
          // The activity is cast and cached once per activity component.
          if (fragmentActivity == null) {
            Activity activity = activityComponent.activity;
            // A host that is not a FragmentActivity makes this cast throw. The failure is rethrown
            // as IllegalStateException that names the activity and keeps the cause.
            try {
              fragmentActivity = (FragmentActivity) activity;
            } catch (ClassCastException e) {
              String message = "Expected activity to be a FragmentActivity: " + activity;
              throw new IllegalStateException(message, e);
            }
            // Casting null succeeds, so a null activity passes the try block. This check turns it
            // into a NullPointerException with this message before it can be cached.
            Objects.requireNonNull(fragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
            activityComponent.fragmentActivity = fragmentActivity;
          }
          VpnHelper helper = new VpnHelper(fragmentActivity);
          VpsManager manager = singletonCImpl.vpsManager();
          PreferencesStore store = singletonCImpl.preferencesStore();
          return new VpnPresenter(helper, manager, store);
        }

        /**
         * Fragments reuse their activity's factory, so lookups from a fragment see the same three
         * view model classes as lookups from its activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return activityCImpl.getHiltInternalFactoryFactory();
        }
      }

      /**
       * fragment(...) rejects null. build() passes whichever fragment was last set, or null if
       * fragment(...) was never called.
       */
      public static final class FragmentCBuilder implements FragmentComponentBuilder {

        public Fragment fragment;

        public final ApplicationComponentImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(ApplicationComponentImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Objects.requireNonNull(fragment);
          return this;
        }

        @Override
        public FragmentCImpl build() {
          return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
      }
    }

    /**
     * activity(...) must run before build(). Otherwise activity stays null, and
     * FragmentCImpl.vpnPresenter later fails its null check.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {

      public Activity activity;

      public final ApplicationComponentImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ActivityCBuilder(ApplicationComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Objects.requireNonNull(activity);
        return this;
      }

      @Override
      public ActivityCImpl build() {
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
      }
    }
  }

  /**
   * savedStateHandleHolder(...) rejects a null holder. build() depends only on the singleton
   * component.
   */
  public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    public final ApplicationComponentImpl singletonCImpl;

    public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
      Objects.requireNonNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
