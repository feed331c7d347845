/*
 * Fills seven fields of a LightningView from Dagger providers kept since construction. The
 * constructor and create only store the providers in the order given. injectMembers later calls
 * get on each provider once per call and passes each value to its static inject method, which
 * writes it into the view's field of the same name. Each static method can also be called alone to
 * set one field directly, for instance with a test double.
 */
package ishare20.net.enreadingbrowser.view;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import ishare20.net.enreadingbrowser.database.word.WordRepository;
import ishare20.net.enreadingbrowser.dialog.LightningDialogBuilder;
import ishare20.net.enreadingbrowser.network.NetworkConnectivityModel;
import ishare20.net.enreadingbrowser.preference.UserPreferences;
import ishare20.net.enreadingbrowser.utils.ProxyUtils;

import javax.inject.Provider;

public final class LightningView_MembersInjector implements MembersInjector<LightningView> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<LightningDialogBuilder> dialogBuilderProvider;

  private final Provider<WordRepository> wordRepositoryProvider;

  private final Provider<ProxyUtils> proxyUtilsProvider;

  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NetworkConnectivityModel> networkConnectivityModelProvider;

  /**
   * Two parameters share the type Provider of Scheduler, so only their position tells the database
   * scheduler from the main one. Swapping them still compiles and silently puts each scheduler in
   * the other's field.
   */
  public LightningView_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<LightningDialogBuilder> dialogBuilderProvider,
      Provider<WordRepository> wordRepositoryProvider, Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
    this.wordRepositoryProvider = wordRepositoryProvider;
    this.proxyUtilsProvider = proxyUtilsProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.networkConnectivityModelProvider = networkConnectivityModelProvider;
  }

  /**
   * Takes the same arguments as the constructor and passes them on unchanged, so the same position
   * rule for the two schedulers applies here.
   */
  public static MembersInjector<LightningView> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LightningDialogBuilder> dialogBuilderProvider,
      Provider<WordRepository> wordRepositoryProvider, Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider) {
    return new LightningView_MembersInjector(userPreferencesProvider, dialogBuilderProvider, wordRepositoryProvider, proxyUtilsProvider, databaseSchedulerProvider, mainSchedulerProvider, networkConnectivityModelProvider);
  }

  /**
   * Fields are set in the listed order with no null checks. A provider that throws stops the
   * remaining fields from being set, which leaves the view only partly filled.
   */
  @Override
  public void injectMembers(LightningView instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectDialogBuilder(instance, dialogBuilderProvider.get());
    injectWordRepository(instance, wordRepositoryProvider.get());
    injectProxyUtils(instance, proxyUtilsProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectNetworkConnectivityModel(instance, networkConnectivityModelProvider.get());
  }

  public static void injectUserPreferences(LightningView instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDialogBuilder(LightningView instance,
      LightningDialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectWordRepository(LightningView instance,
      WordRepository wordRepository) {
    instance.wordRepository = wordRepository;
  }

  public static void injectProxyUtils(LightningView instance, ProxyUtils proxyUtils) {
    instance.proxyUtils = proxyUtils;
  }

  /**
   * Writes databaseScheduler and never touches mainScheduler; the two scheduler setters differ
   * only in which field they write.
   */
  public static void injectDatabaseScheduler(LightningView instance,
      Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectMainScheduler(LightningView instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  /**
   * Like every setter here, it replaces any value already held in the field.
   */
  public static void injectNetworkConnectivityModel(LightningView instance,
      NetworkConnectivityModel networkConnectivityModel) {
    instance.networkConnectivityModel = networkConnectivityModel;
  }
}
