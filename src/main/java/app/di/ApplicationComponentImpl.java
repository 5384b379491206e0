package app.di;

import android.app.Activity;
import android.app.Application;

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
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import je.s_2;

import retrofit2.Retrofit;

/**
 * Application-wide component. Each accessor builds its object at most once and then returns that
 * same instance, so every activity, fragment and view model shares one Retrofit, one VpsManager,
 * one ConfigManager and one PreferencesStore.
 */
public final class ApplicationComponentImpl extends SingletonComponentBase {

  public final ApplicationContextModule contextModule;

  public final ApplicationComponentImpl self = this;

  /**
   * Each slot holds a MemoizedSentinel until its accessor first runs, then the built object.
   * Volatile lets the unlocked first read see a fully built value.
   */
  public volatile Object gson;

  public volatile Object httpClient;

  public volatile Object vpsManager;

  public volatile Object retrofit;

  public volatile Object vpsRepository;

  public volatile Object preferencesStore;

  public volatile Object configApi;

  public volatile Object vpsApi;

  public volatile Object configManager;

  /**
   * Every slot starts as a sentinel, so construction builds nothing; each object is created on
   * first request.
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

  public final ConfigApi configApi() {
    // Double-checked locking. The fast path reads without a lock. Only while the slot still holds
    // the sentinel does the thread lock on that sentinel and read again, so racing threads build
    // one instance.
    Object local = configApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = configApi;
        if (local instanceof MemoizedSentinel) {
          // ConfigApi and VpsApi come from the same Retrofit instance, so they share its HTTP
          // client and Gson.
          local = retrofit().create(ConfigApi.class);
          // reentrantCheck stores the new value. If a recursive call already filled the slot with
          // a different object, it throws instead of keeping two instances.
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
          // Must be set before create(); changes made to the builder afterwards do not reach the
          // returned Gson.
          builder.j = true;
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
          // vpsApi() builds Retrofit and the HTTP client under their own locks while this lock is
          // held. The graph has no cycles, so the nested locks follow dependency order.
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
          // May first build ConfigApi, Retrofit, the HTTP client, PreferencesStore and Gson, each
          // under its own sentinel lock, nested in dependency order.
          local = new ConfigManager(configApi(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), preferencesStore(), gson());
          configManager = DoubleCheck.reentrantCheck(configManager, local);
        }
      }
    }
    return (ConfigManager) local;
  }

  public final Retrofit retrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          // The HTTP client is memoized here as well, only while building Retrofit.
          Object client = httpClient;
          if (client instanceof MemoizedSentinel) {
            // This lock is taken while the retrofit lock is still held.
            synchronized (client) {
              client = httpClient;
              if (client instanceof MemoizedSentinel) {
                // The client is reachable only through this block, so Retrofit is the only holder
                // of this instance.
                client = HttpClientProvider_ProvideHttpClientFactory.provideHttpClient();
                httpClient = DoubleCheck.reentrantCheck(httpClient, client);
              }
            }
          }
          // gson() returns the same instance that ConfigManager and VpsManager receive.
          local = RetrofitProvider_RetrofitFactory.retrofit((s_2) client, gson());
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
          // Needs only the application context, so it has no dependencies to build first.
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
          // VpsManager and ConfigManager receive the same PreferencesStore and Gson instances.
          local = new VpsManager(vpsRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), preferencesStore(), gson());
          vpsManager = DoubleCheck.reentrantCheck(vpsManager, local);
        }
      }
    }
    return (VpsManager) local;
  }

  @Override
  public void injectApp(App app) {
    app.vpsManager = vpsManager();
    app.configManager = configManager();
    app.preferencesStore = preferencesStore();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Passes self so retained components reach these same singletons.
    return new ActivityRetainedComponentBuilderImpl(self);
  }

  /**
   * Holds the retained lifecycle and the link to the singletons for the activity components it
   * makes.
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
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = activityRetainedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = activityRetainedLifecycle;
          if (local instanceof MemoizedSentinel) {
            // One Lifecycle per retained component, memoized the same way as the singletons.
            local = new ActivityRetainedComponentManager.Lifecycle();
            activityRetainedLifecycle = DoubleCheck.reentrantCheck(activityRetainedLifecycle, local);
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    public static final class ViewModelCImpl extends ViewModelComponentBase {

      public final ApplicationComponentImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl = this;

      /**
       * Lazily set without a lock. A race can create two SwitchingProviders; either works, since
       * each carries only the component and an id.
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
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified view model class names. They must stay in step with the key
        // list in ActivityCImpl.getHiltInternalFactoryFactory.
        kb.d_2 mapBuilder = new kb.d_2(3);
        Provider<LocationViewModel> locationProvider = locationViewModelProvider;
        if (locationProvider == null) {
          locationProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
          locationViewModelProvider = locationProvider;
        }
        ((Map) mapBuilder.p).put("com.soldemex.free.ui.location.LocationViewModel", locationProvider);
        Provider<ReportViewModel> reportProvider = reportViewModelProvider;
        if (reportProvider == null) {
          reportProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
          reportViewModelProvider = reportProvider;
        }
        ((Map) mapBuilder.p).put("com.soldemex.free.ui.report.ReportViewModel", reportProvider);
        Provider<VpnViewModel> vpnProvider = vpnViewModelProvider;
        if (vpnProvider == null) {
          vpnProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
          vpnViewModelProvider = vpnProvider;
        }
        ((Map) mapBuilder.p).put("com.soldemex.free.vpn.VpnViewModel", vpnProvider);
        // Three entries are always added, so the map is never empty here. The unmodifiable wrapper
        // stops callers from adding entries.
        return ((Map) mapBuilder.p).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) mapBuilder.p);
      }

      /**
       * One provider class serves all three view models. The id picks the constructor, and each
       * get() returns a new view model built from the shared singletons.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {

        public final ViewModelCImpl viewModelCImpl;

        public final int id;

        /**
         * Only viewModelCImpl and id are kept; singletons are reached through
         * viewModelCImpl.singletonCImpl.
         */
        public SwitchingProvider(ApplicationComponentImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Ids 0 to 2 match those assigned in getHiltViewModelMap. Any other id throws
          // AssertionError.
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

    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {

      public SavedStateHandle savedStateHandle;

      public final ApplicationComponentImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ViewModelCBuilder(ApplicationComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }
    }

    /**
     * One per activity. fragmentActivity caches the cast host for vpnPresenter.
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

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The factory needs the Application itself. A null result is rejected with the message
        // below.
        Application applicationContext = (Application) singletonCImpl.contextModule.applicationContext.getApplicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        ArrayList list = new ArrayList<>(3);
        list.add("com.soldemex.free.ui.location.LocationViewModel");
        list.add("com.soldemex.free.ui.report.ReportViewModel");
        list.add("com.soldemex.free.vpn.VpnViewModel");
        // With three names this always yields an unmodifiable HashSet. The size checks matter only
        // if the list changes.
        Set keys = list.isEmpty() ? Collections.emptySet()
            : list.size() == 1 ? Collections.singleton(list.get(0))
            : Collections.unmodifiableSet(new HashSet<>(list));
        // Each call builds a new builder and a new factory.
        ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        return new DefaultViewModelFactories.InternalFactoryFactory(applicationContext, keys, builder);
      }

      @Override
      public void injectMainActivity(MainActivity activity) {
        activity.configManager = singletonCImpl.configManager();
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
        activity.configManager = singletonCImpl.configManager();
        activity.preferencesStore = singletonCImpl.preferencesStore();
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
       * One per fragment. vpnPresenter is not memoized, so each injected fragment gets its own
       * presenter.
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
          fragment.preferencesStore = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectUpdateDialogFragment(UpdateDialogFragment fragment) {
          fragment.preferencesStore = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectPrivacyFragment(PrivacyFragment fragment) {
          fragment.preferencesStore = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectServerListFragment(ServerListFragment fragment) {
          fragment.vpsManager = singletonCImpl.vpsManager();
          // Same presenter rules as MainFragment: new presenter per fragment, shared VpsManager
          // and PreferencesStore.
          fragment.vpnPresenter = vpnPresenter();
          fragment.preferencesStore = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectLocationFragment(LocationFragment fragment) {
          fragment.preferencesStore = singletonCImpl.preferencesStore();
        }

        @Override
        public void injectMainFragment(MainFragment fragment) {
          fragment.vpnPresenter = vpnPresenter();
        }

        /**
         * Each call makes a new VpnHelper bound to the hosting activity and a new VpnPresenter.
         * Only VpsManager and PreferencesStore are shared.
         */
        public final VpnPresenter vpnPresenter() {
          ActivityCImpl activityComponent = activityCImpl;
          FragmentActivity fragmentActivity = activityComponent.fragmentActivity;
          // The activity is cast and cached once per activity component.
          if (fragmentActivity == null) {
            Activity activity = activityComponent.activity;
            // A host that is not a FragmentActivity fails with IllegalStateException naming the
            // activity.
            try {
              fragmentActivity = (FragmentActivity) activity;
            } catch (ClassCastException e) {
              String message = "Expected activity to be a FragmentActivity: " + activity;
              throw new IllegalStateException(message, e);
            }
            // Casting null does not throw, so a null activity is rejected here instead.
            Objects.requireNonNull(fragmentActivity, "Cannot return null from a non-@Nullable @Provides method");
            // No lock guards this write. Concurrent callers would each store the same activity.
            activityComponent.fragmentActivity = fragmentActivity;
          }
          VpnHelper helper = new VpnHelper(fragmentActivity);
          VpsManager manager = singletonCImpl.vpsManager();
          PreferencesStore store = singletonCImpl.preferencesStore();
          return new VpnPresenter(helper, manager, store);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Fragments reuse the activity's factory, so they see the same three view model keys.
          return activityCImpl.getHiltInternalFactoryFactory();
        }
      }

      /**
       * Carries the three parent components so each fragment component reaches the same singletons
       * and activity.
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
      }
    }

    /**
     * Carries the singleton and retained components into each activity component it makes.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {

      public Activity activity;

      public final ApplicationComponentImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ActivityCBuilder(ApplicationComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }
    }
  }

  public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    public final ApplicationComponentImpl singletonCImpl;

    public ActivityRetainedComponentBuilderImpl(ApplicationComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
