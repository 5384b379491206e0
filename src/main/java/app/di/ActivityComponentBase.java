package app.di;

import app.hilt.ActivityInjector;
import app.location.inject.LocationActivityInjection;
import app.privacy.inject.PrivacyActivityInjector;
import app.report.ReportActivityEntryPoint;

import com.soldemex.free.ui.MainActivity;
import com.soldemex.free.ui.SplashActivity;
import com.soldemex.free.ui.location.LocationActivity;
import com.soldemex.free.ui.privacy.PrivacyActivity;
import com.soldemex.free.ui.vpslist.ServerListActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What an activity component offers: the activity injectors, the view model factory and the
 * builder of fragment components. The injector interfaces the activity bases cast to are
 * answered by the injection of the same name here.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ActivityInjector, ReportActivityEntryPoint, PrivacyActivityInjector, LocationActivityInjection {

  public abstract void injectMainActivity(MainActivity activity);

  public abstract void injectSplashActivity(SplashActivity activity);

  public abstract void injectPrivacyActivity(PrivacyActivity activity);

  public abstract void injectLocationActivity(LocationActivity activity);

  public abstract void injectServerListActivity(ServerListActivity activity);

  @Override
  public final void injectActivity(ServerListActivity activity) {
    injectServerListActivity(activity);
  }

  @Override
  public final void injectActivity(PrivacyActivity activity) {
    injectPrivacyActivity(activity);
  }

  @Override
  public final void injectActivity(LocationActivity activity) {
    injectLocationActivity(activity);
  }
}
