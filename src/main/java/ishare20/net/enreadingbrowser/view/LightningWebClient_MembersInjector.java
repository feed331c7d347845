/*
 * Fills seven fields of a LightningWebClient from Dagger providers stored at construction: proxy
 * utilities, user preferences, SSL warning preferences, the allow-list model, a logger and two
 * objects from the js package. injectMembers calls get on every provider once per call and routes
 * each result through its static inject method, which assigns it to the client's field. The static
 * methods also work alone, so one field can be set directly.
 */
package ishare20.net.enreadingbrowser.view;

import dagger.MembersInjector;

import ishare20.net.enreadingbrowser.adblock.allowlist.AllowListModel;
import ishare20.net.enreadingbrowser.js.InvertPage;
import ishare20.net.enreadingbrowser.js.TextReflow;
import ishare20.net.enreadingbrowser.log.Logger;
import ishare20.net.enreadingbrowser.preference.UserPreferences;
import ishare20.net.enreadingbrowser.ssl.SslWarningPreferences;
import ishare20.net.enreadingbrowser.utils.ProxyUtils;

import javax.inject.Provider;

public final class LightningWebClient_MembersInjector implements MembersInjector<LightningWebClient> {
  private final Provider<ProxyUtils> proxyUtilsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SslWarningPreferences> sslWarningPreferencesProvider;

  /**
   * The AllowListModel provider is named whitelistModelProvider and feeds the whitelistModel
   * field. injectWhitelistModel compiles only while that field keeps this name on the client.
   */
  private final Provider<AllowListModel> whitelistModelProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TextReflow> textReflowJsProvider;

  private final Provider<InvertPage> invertPageJsProvider;

  /**
   * Every parameter has a distinct type, so passing the arguments in the wrong order fails to
   * compile rather than mixing up fields.
   */
  public LightningWebClient_MembersInjector(Provider<ProxyUtils> proxyUtilsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SslWarningPreferences> sslWarningPreferencesProvider,
      Provider<AllowListModel> whitelistModelProvider, Provider<Logger> loggerProvider,
      Provider<TextReflow> textReflowJsProvider, Provider<InvertPage> invertPageJsProvider) {
    this.proxyUtilsProvider = proxyUtilsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.sslWarningPreferencesProvider = sslWarningPreferencesProvider;
    this.whitelistModelProvider = whitelistModelProvider;
    this.loggerProvider = loggerProvider;
    this.textReflowJsProvider = textReflowJsProvider;
    this.invertPageJsProvider = invertPageJsProvider;
  }

  public static MembersInjector<LightningWebClient> create(
      Provider<ProxyUtils> proxyUtilsProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<SslWarningPreferences> sslWarningPreferencesProvider,
      Provider<AllowListModel> whitelistModelProvider, Provider<Logger> loggerProvider,
      Provider<TextReflow> textReflowJsProvider, Provider<InvertPage> invertPageJsProvider) {
    return new LightningWebClient_MembersInjector(proxyUtilsProvider, userPreferencesProvider, sslWarningPreferencesProvider, whitelistModelProvider, loggerProvider, textReflowJsProvider, invertPageJsProvider);
  }

  /**
   * Each call asks every provider again, so whether clients share one Logger or one
   * UserPreferences depends on how the providers are scoped. An exception from any get leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(LightningWebClient instance) {
    injectProxyUtils(instance, proxyUtilsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSslWarningPreferences(instance, sslWarningPreferencesProvider.get());
    injectWhitelistModel(instance, whitelistModelProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectTextReflowJs(instance, textReflowJsProvider.get());
    injectInvertPageJs(instance, invertPageJsProvider.get());
  }

  public static void injectProxyUtils(LightningWebClient instance, ProxyUtils proxyUtils) {
    instance.proxyUtils = proxyUtils;
  }

  public static void injectUserPreferences(LightningWebClient instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectSslWarningPreferences(LightningWebClient instance,
      SslWarningPreferences sslWarningPreferences) {
    instance.sslWarningPreferences = sslWarningPreferences;
  }

  public static void injectWhitelistModel(LightningWebClient instance,
      AllowListModel whitelistModel) {
    instance.whitelistModel = whitelistModel;
  }

  public static void injectLogger(LightningWebClient instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Assigns without a null check, overwriting any value the client already held.
   */
  public static void injectTextReflowJs(LightningWebClient instance, TextReflow textReflowJs) {
    instance.textReflowJs = textReflowJs;
  }

  public static void injectInvertPageJs(LightningWebClient instance, InvertPage invertPageJs) {
    instance.invertPageJs = invertPageJs;
  }
}
