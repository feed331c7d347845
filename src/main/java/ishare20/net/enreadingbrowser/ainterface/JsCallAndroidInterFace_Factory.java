/*
 * Builds JsCallAndroidInterFace objects for Dagger from five providers held by the factory. Each
 * get() call asks every provider for one value and passes the five values, in a fixed order, to
 * newInstance, which calls the constructor. create is the static way to wire providers into a
 * factory, and newInstance serves callers that already hold the values.
 */
package ishare20.net.enreadingbrowser.ainterface;

import android.app.Activity;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import ishare20.net.enreadingbrowser.database.word.WordRepository;
import ishare20.net.enreadingbrowser.preference.UserPreferences;

import javax.inject.Provider;

public final class JsCallAndroidInterFace_Factory implements Factory<JsCallAndroidInterFace> {
  private final Provider<Activity> contextProvider;

  private final Provider<WordRepository> wordManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only argument position
   * separates the database scheduler from the main one; swapping them in a call to create or the
   * constructor would still compile.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public JsCallAndroidInterFace_Factory(Provider<Activity> contextProvider,
      Provider<WordRepository> wordManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.wordManagerProvider = wordManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public JsCallAndroidInterFace get() {
    // No result is cached: each call builds a new object, and the order of the five values must
    // match the constructor's parameters, where the two schedulers again differ only by position.
    return newInstance(contextProvider.get(), wordManagerProvider.get(), userPreferencesProvider.get(), databaseSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static JsCallAndroidInterFace_Factory create(
      Provider<Activity> contextProvider, Provider<WordRepository> wordManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new JsCallAndroidInterFace_Factory(contextProvider, wordManagerProvider, userPreferencesProvider, databaseSchedulerProvider, mainSchedulerProvider);
  }

  public static JsCallAndroidInterFace newInstance(Activity context, WordRepository wordManager,
      UserPreferences userPreferences, Scheduler databaseScheduler, Scheduler mainScheduler) {
    return new JsCallAndroidInterFace(context, wordManager, userPreferences, databaseScheduler, mainScheduler);
  }
}
