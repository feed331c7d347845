/*
 * Fills ThemableBrowserActivity's userPreferences from a provider, in the shape of Dagger's
 * members injectors: create or the constructor keeps the provider, and each injectMembers call
 * asks it for a value.
 */
package ishare20.net.enreadingbrowser.browser.activity;

import dagger.MembersInjector;

import ishare20.net.enreadingbrowser.preference.UserPreferences;

import javax.inject.Provider;

public final class ThemableBrowserActivity_MembersInjector
    implements MembersInjector<ThemableBrowserActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ThemableBrowserActivity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ThemableBrowserActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ThemableBrowserActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(ThemableBrowserActivity instance) {
    // A fresh get on each injection; whether instances share one settings object depends on the
    // provider passed in.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static so that BrowserActivity's injector can set this inherited field.
   */
  public static void injectUserPreferences(
      ThemableBrowserActivity instance, UserPreferences userPreferences) {
    // Overwrites any earlier value, so a second injection replaces the settings object.
    instance.userPreferences = userPreferences;
  }
}
