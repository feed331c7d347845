/*
 * Builds TabsManager objects for Dagger from ten providers: the Application, the search engine
 * provider, three schedulers, four page initializers and a logger. The providers are stored once,
 * by create or the constructor, and never replaced; each get() call reads one value from every
 * provider and hands all ten, in constructor order, to newInstance. newInstance is the plain
 * constructor call, usable by code that already holds the values.
 */
package ishare20.net.enreadingbrowser.browser;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import ishare20.net.enreadingbrowser.log.Logger;
import ishare20.net.enreadingbrowser.search.SearchEngineProvider;
import ishare20.net.enreadingbrowser.view.BookmarkPageInitializer;
import ishare20.net.enreadingbrowser.view.DownloadPageInitializer;
import ishare20.net.enreadingbrowser.view.HistoryPageInitializer;
import ishare20.net.enreadingbrowser.view.HomePageInitializer;

import javax.inject.Provider;

public final class TabsManager_Factory implements Factory<TabsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<SearchEngineProvider> searchEngineProvider;

  /**
   * The database, disk and main schedulers share the type Provider<Scheduler>, so nothing but
   * position tells them apart; a mix-up among these three arguments in create or the constructor
   * compiles and hands TabsManager the wrong scheduler for each role.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The four initializer providers have distinct types, so a wrong order among them is caught at
   * compile time, unlike the schedulers.
   */
  private final Provider<HomePageInitializer> homePageInitializerProvider;

  private final Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider;

  private final Provider<HistoryPageInitializer> historyPageInitializerProvider;

  private final Provider<DownloadPageInitializer> downloadPageInitializerProvider;

  private final Provider<Logger> loggerProvider;

  public TabsManager_Factory(Provider<Application> applicationProvider,
      Provider<SearchEngineProvider> searchEngineProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<Logger> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.searchEngineProvider = searchEngineProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.homePageInitializerProvider = homePageInitializerProvider;
    this.bookmarkPageInitializerProvider = bookmarkPageInitializerProvider;
    this.historyPageInitializerProvider = historyPageInitializerProvider;
    this.downloadPageInitializerProvider = downloadPageInitializerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TabsManager get() {
    // Providers are queried in argument order, from application to logger, and nothing is cached,
    // so each call yields a new TabsManager; whether its dependencies are shared between calls is
    // decided by the providers, not here.
    return newInstance(applicationProvider.get(), searchEngineProvider.get(), databaseSchedulerProvider.get(), diskSchedulerProvider.get(), mainSchedulerProvider.get(), homePageInitializerProvider.get(), bookmarkPageInitializerProvider.get(), historyPageInitializerProvider.get(), downloadPageInitializerProvider.get(), loggerProvider.get());
  }

  /**
   * Takes the same ten providers in the same order as the constructor and only forwards them; it
   * does no checking, so a null provider surfaces later as a NullPointerException in get().
   */
  public static TabsManager_Factory create(Provider<Application> applicationProvider,
      Provider<SearchEngineProvider> searchEngineProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<Logger> loggerProvider) {
    return new TabsManager_Factory(applicationProvider, searchEngineProvider, databaseSchedulerProvider, diskSchedulerProvider, mainSchedulerProvider, homePageInitializerProvider, bookmarkPageInitializerProvider, historyPageInitializerProvider, downloadPageInitializerProvider, loggerProvider);
  }

  public static TabsManager newInstance(Application application,
      SearchEngineProvider searchEngineProvider, Scheduler databaseScheduler,
      Scheduler diskScheduler, Scheduler mainScheduler, HomePageInitializer homePageInitializer,
      BookmarkPageInitializer bookmarkPageInitializer,
      HistoryPageInitializer historyPageInitializer,
      DownloadPageInitializer downloadPageInitializer, Logger logger) {
    return new TabsManager(application, searchEngineProvider, databaseScheduler, diskScheduler, mainScheduler, homePageInitializer, bookmarkPageInitializer, historyPageInitializer, downloadPageInitializer, logger);
  }
}
