package app.privacy.inject;

import com.soldemex.free.ui.privacy.PrivacyFragment;

/**
 * The fragment casts the object returned by generatedComponent() to this type to inject itself.
 */
public interface PrivacyFragmentInjector { void injectFragment(PrivacyFragment fragment); }
