package app.ui.dialog;

/**
 * The object returned by HiltDialogFragmentBase.generatedComponent() is cast to this type to inject
 * UpdateDialogFragment.
 */
public interface FragmentInjector {
  void inject(UpdateDialogFragment fragment);
}
