package app.di;

import com.soldemex.free.App;

/**
 * BaseApplication casts its component to this type to inject the App.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
