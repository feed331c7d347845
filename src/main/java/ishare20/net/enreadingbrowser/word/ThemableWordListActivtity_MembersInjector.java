/*
 * Fills the userPreferences field of a ThemableWordListActivtity from a Provider. The static
 * injectUserPreferences setter is also called by WordListActivity's injector, so both activity
 * types share one assignment path.
 */
package ishare20.net.enreadingbrowser.word;

import dagger.MembersInjector;

import ishare20.net.enreadingbrowser.preference.UserPreferences;

import javax.inject.Provider;

public final class ThemableWordListActivtity_MembersInjector
    implements MembersInjector<ThemableWordListActivtity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ThemableWordListActivtity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ThemableWordListActivtity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ThemableWordListActivtity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(ThemableWordListActivtity instance) {
    // The provider is asked for a value on every injection, so whether instances share one
    // UserPreferences depends on how that provider is scoped.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(
      ThemableWordListActivtity instance, UserPreferences userPreferences) {
    // The field is written directly, so it must stay non-private and visible within this package.
    instance.userPreferences = userPreferences;
  }
}
