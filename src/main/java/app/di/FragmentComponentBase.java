/*
 * Gives fragments' component access its final shape. Screen-specific injection interfaces are
 * implemented by final forwarders, and each forwarder calls an abstract per-fragment injector that
 * a concrete subclass supplies. Because the forwarders are final, a subclass can supply injectors
 * but cannot reroute the interface calls.
 */
package app.di;

import app.hilt.FragmentInjector;
import app.location.inject.LocationFragmentInjection;
import app.privacy.inject.PrivacyFragmentInjector;
import app.report.ReportFragmentEntryPoint;
import app.ui.dialog.UpdateDialogFragment;
import app.ui.mainmenu.FragmentCallback;

import com.soldemex.free.ui.location.LocationFragment;
import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.privacy.PrivacyFragment;
import com.soldemex.free.ui.vpslist.ServerListFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What a fragment component offers: the fragment injectors and the view model factory. The
 * injector interfaces the fragment bases cast to are answered by the injection of the same name
 * here.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, ReportFragmentEntryPoint,
    PrivacyFragmentInjector, LocationFragmentInjection, app.ui.dialog.FragmentInjector, FragmentCallback {

  /**
   * Nothing here calls these abstract injectors except the forwarders below, and each one fills a
   * single fragment type's injected fields.
   */
  public abstract void injectUpdateDialogFragment(UpdateDialogFragment fragment);

  public abstract void injectPrivacyFragment(PrivacyFragment fragment);

  public abstract void injectServerListFragment(ServerListFragment fragment);

  public abstract void injectLocationFragment(LocationFragment fragment);

  public abstract void injectMainFragment(MainFragment fragment);

  @Override
  public final void injectFragment(ServerListFragment fragment) {
    injectServerListFragment(fragment);
  }

  @Override
  public final void injectFragment(PrivacyFragment fragment) {
    injectPrivacyFragment(fragment);
  }

  @Override
  public final void injectFragment(LocationFragment fragment) {
    injectLocationFragment(fragment);
  }

  /**
   * UpdateDialogFragment arrives through app.ui.dialog.FragmentInjector's inject, a different
   * method name from the other screens' injectFragment.
   */
  @Override
  public final void inject(UpdateDialogFragment fragment) {
    injectUpdateDialogFragment(fragment);
  }

  /**
   * MainFragment is injected through FragmentCallback's onAttached, so calling onAttached with a
   * MainFragment performs its field injection.
   */
  @Override
  public final void onAttached(MainFragment fragment) {
    injectMainFragment(fragment);
  }
}
