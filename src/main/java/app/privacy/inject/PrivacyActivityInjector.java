package app.privacy.inject;

/**
 * The activity host casts the object returned by generatedComponent() to this type to inject itself.
 */
public interface PrivacyActivityInjector { void injectActivity(com.soldemex.free.ui.privacy.PrivacyActivity activity); }
