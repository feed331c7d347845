/*
 * Fills the injectable fields of an already created BrowserActivity with values taken from
 * twenty-two providers. create or the constructor stores the providers; injectMembers then pulls
 * one value from each and assigns it through a matching static setter, except the user
 * preferences, which go through ThemableBrowserActivity_MembersInjector's setter. The setters
 * write the activity's fields directly, so those fields must be non-private and non-final, and
 * they hold null until injectMembers has run. Because the setters are public and static, other
 * code can set a single field without a full injector.
 */
package ishare20.net.enreadingbrowser.browser.activity;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import ishare20.net.enreadingbrowser.browser.SearchBoxModel;
import ishare20.net.enreadingbrowser.browser.TabsManager;
import ishare20.net.enreadingbrowser.database.bookmark.BookmarkRepository;
import ishare20.net.enreadingbrowser.database.history.HistoryRepository;
import ishare20.net.enreadingbrowser.dialog.LightningDialogBuilder;
import ishare20.net.enreadingbrowser.html.bookmark.BookmarkPageFactory;
import ishare20.net.enreadingbrowser.html.history.HistoryPageFactory;
import ishare20.net.enreadingbrowser.html.homepage.HomePageFactory;
import ishare20.net.enreadingbrowser.log.Logger;
import ishare20.net.enreadingbrowser.preference.UserPreferences;
import ishare20.net.enreadingbrowser.search.SearchEngineProvider;
import ishare20.net.enreadingbrowser.utils.ProxyUtils;
import ishare20.net.enreadingbrowser.view.DownloadPageInitializer;
import ishare20.net.enreadingbrowser.view.HistoryPageInitializer;
import ishare20.net.enreadingbrowser.view.HomePageInitializer;

import javax.inject.Provider;

/**
 * Unlike a factory, this class never creates the activity; the activity is built elsewhere and
 * passed in, and the injector only sets its fields.
 */
public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  /**
   * Its value is not stored by a setter of this class but by
   * ThemableBrowserActivity_MembersInjector.injectUserPreferences, so changing how preferences
   * reach the activity means changing that class.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BookmarkRepository> bookmarkManagerProvider;

  private final Provider<HistoryRepository> historyModelProvider;

  private final Provider<SearchBoxModel> searchBoxModelProvider;

  private final Provider<SearchEngineProvider> searchEngineProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The disk, database and main scheduler providers all have the type Provider<Scheduler>; only
   * their positions in create and the constructor tell them apart, so reordering them compiles and
   * silently assigns the wrong scheduler to each field.
   */
  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<TabsManager> tabsManagerProvider;

  private final Provider<HomePageFactory> homePageFactoryProvider;

  private final Provider<BookmarkPageFactory> bookmarkPageFactoryProvider;

  private final Provider<HistoryPageFactory> historyPageFactoryProvider;

  /**
   * The three page initializers are listed here as history, download, home, an order that differs
   * from TabsManager_Factory; since each has its own type, a mismatch is a compile error rather
   * than a silent swap.
   */
  private final Provider<HistoryPageInitializer> historyPageInitializerProvider;

  private final Provider<DownloadPageInitializer> downloadPageInitializerProvider;

  private final Provider<HomePageInitializer> homePageInitializerProvider;

  private final Provider<Handler> mainHandlerProvider;

  private final Provider<ProxyUtils> proxyUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider;

  public BrowserActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<BookmarkRepository> bookmarkManagerProvider,
      Provider<HistoryRepository> historyModelProvider,
      Provider<SearchBoxModel> searchBoxModelProvider,
      Provider<SearchEngineProvider> searchEngineProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Scheduler> diskSchedulerProvider, Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<TabsManager> tabsManagerProvider,
      Provider<HomePageFactory> homePageFactoryProvider,
      Provider<BookmarkPageFactory> bookmarkPageFactoryProvider,
      Provider<HistoryPageFactory> historyPageFactoryProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<Handler> mainHandlerProvider, Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider) {
    // The constructor only stores references; no provider is called until injectMembers, so a
    // provider whose own dependencies are not ready yet can still be passed here.
    this.userPreferencesProvider = userPreferencesProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.historyModelProvider = historyModelProvider;
    this.searchBoxModelProvider = searchBoxModelProvider;
    this.searchEngineProvider = searchEngineProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.tabsManagerProvider = tabsManagerProvider;
    this.homePageFactoryProvider = homePageFactoryProvider;
    this.bookmarkPageFactoryProvider = bookmarkPageFactoryProvider;
    this.historyPageFactoryProvider = historyPageFactoryProvider;
    this.historyPageInitializerProvider = historyPageInitializerProvider;
    this.downloadPageInitializerProvider = downloadPageInitializerProvider;
    this.homePageInitializerProvider = homePageInitializerProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.proxyUtilsProvider = proxyUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.bookmarksDialogBuilderProvider = bookmarksDialogBuilderProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<BrowserActivity>, so callers see only
   * injectMembers; the twenty-two providers must arrive in the same order as the constructor's
   * parameters.
   */
  public static MembersInjector<BrowserActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BookmarkRepository> bookmarkManagerProvider,
      Provider<HistoryRepository> historyModelProvider,
      Provider<SearchBoxModel> searchBoxModelProvider,
      Provider<SearchEngineProvider> searchEngineProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Scheduler> diskSchedulerProvider, Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<TabsManager> tabsManagerProvider,
      Provider<HomePageFactory> homePageFactoryProvider,
      Provider<BookmarkPageFactory> bookmarkPageFactoryProvider,
      Provider<HistoryPageFactory> historyPageFactoryProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<Handler> mainHandlerProvider, Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider) {
    return new BrowserActivity_MembersInjector(userPreferencesProvider, bookmarkManagerProvider, historyModelProvider, searchBoxModelProvider, searchEngineProvider, inputMethodManagerProvider, clipboardManagerProvider, notificationManagerProvider, diskSchedulerProvider, databaseSchedulerProvider, mainSchedulerProvider, tabsManagerProvider, homePageFactoryProvider, bookmarkPageFactoryProvider, historyPageFactoryProvider, historyPageInitializerProvider, downloadPageInitializerProvider, homePageInitializerProvider, mainHandlerProvider, proxyUtilsProvider, loggerProvider, bookmarksDialogBuilderProvider);
  }

  /**
   * Each provider is asked once per call, in the order of the statements below, and every value is
   * stored as returned, null included; calling it again replaces every field with fresh provider
   * results. A null instance fails with NullPointerException no later than the field write in
   * injectBookmarkManager.
   */
  @Override
  public void injectMembers(BrowserActivity instance) {
    // Preferences are set first; the other assignments do not depend on one another, so their
    // order only fixes the order in which the providers are called.
    ThemableBrowserActivity_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectHistoryModel(instance, historyModelProvider.get());
    injectSearchBoxModel(instance, searchBoxModelProvider.get());
    injectSearchEngineProvider(instance, searchEngineProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectClipboardManager(instance, clipboardManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDiskScheduler(instance, diskSchedulerProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectTabsManager(instance, tabsManagerProvider.get());
    injectHomePageFactory(instance, homePageFactoryProvider.get());
    injectBookmarkPageFactory(instance, bookmarkPageFactoryProvider.get());
    injectHistoryPageFactory(instance, historyPageFactoryProvider.get());
    injectHistoryPageInitializer(instance, historyPageInitializerProvider.get());
    injectDownloadPageInitializer(instance, downloadPageInitializerProvider.get());
    injectHomePageInitializer(instance, homePageInitializerProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    injectProxyUtils(instance, proxyUtilsProvider.get());
    injectLogger(instance, loggerProvider.get());
    // This is the final write, so once it returns all twenty-two fields hold whatever their
    // providers returned.
    injectBookmarksDialogBuilder(instance, bookmarksDialogBuilderProvider.get());
  }

  /**
   * Each setter below is a single field write with no null check: the caller's object reference is
   * stored as is, so the activity and the caller share that object.
   */
  public static void injectBookmarkManager(BrowserActivity instance,
      BookmarkRepository bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  public static void injectHistoryModel(BrowserActivity instance, HistoryRepository historyModel) {
    instance.historyModel = historyModel;
  }

  public static void injectSearchBoxModel(BrowserActivity instance, SearchBoxModel searchBoxModel) {
    instance.searchBoxModel = searchBoxModel;
  }

  public static void injectSearchEngineProvider(BrowserActivity instance,
      SearchEngineProvider searchEngineProvider) {
    instance.searchEngineProvider = searchEngineProvider;
  }

  public static void injectInputMethodManager(BrowserActivity instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectClipboardManager(BrowserActivity instance,
      ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }

  public static void injectNotificationManager(BrowserActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * The three scheduler setters take the same type, so calling injectDiskScheduler with the
   * database scheduler compiles; only the method name guards the role.
   */
  public static void injectDiskScheduler(BrowserActivity instance, Scheduler diskScheduler) {
    instance.diskScheduler = diskScheduler;
  }

  public static void injectDatabaseScheduler(BrowserActivity instance,
      Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectMainScheduler(BrowserActivity instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  /**
   * Only the reference is stored; whatever backs tabsManagerProvider decides whether several
   * activities end up sharing one TabsManager.
   */
  public static void injectTabsManager(BrowserActivity instance, TabsManager tabsManager) {
    instance.tabsManager = tabsManager;
  }

  public static void injectHomePageFactory(BrowserActivity instance,
      HomePageFactory homePageFactory) {
    instance.homePageFactory = homePageFactory;
  }

  public static void injectBookmarkPageFactory(BrowserActivity instance,
      BookmarkPageFactory bookmarkPageFactory) {
    instance.bookmarkPageFactory = bookmarkPageFactory;
  }

  public static void injectHistoryPageFactory(BrowserActivity instance,
      HistoryPageFactory historyPageFactory) {
    instance.historyPageFactory = historyPageFactory;
  }

  public static void injectHistoryPageInitializer(BrowserActivity instance,
      HistoryPageInitializer historyPageInitializer) {
    instance.historyPageInitializer = historyPageInitializer;
  }

  public static void injectDownloadPageInitializer(BrowserActivity instance,
      DownloadPageInitializer downloadPageInitializer) {
    instance.downloadPageInitializer = downloadPageInitializer;
  }

  public static void injectHomePageInitializer(BrowserActivity instance,
      HomePageInitializer homePageInitializer) {
    instance.homePageInitializer = homePageInitializer;
  }

  public static void injectMainHandler(BrowserActivity instance, Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectProxyUtils(BrowserActivity instance, ProxyUtils proxyUtils) {
    instance.proxyUtils = proxyUtils;
  }

  /**
   * Like every setter here, it can be called alone, outside injectMembers, to replace one field,
   * for example with a different Logger.
   */
  public static void injectLogger(BrowserActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectBookmarksDialogBuilder(BrowserActivity instance,
      LightningDialogBuilder bookmarksDialogBuilder) {
    instance.bookmarksDialogBuilder = bookmarksDialogBuilder;
  }
}
