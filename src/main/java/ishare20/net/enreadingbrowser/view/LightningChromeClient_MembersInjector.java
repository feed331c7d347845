/*
 * Fills four fields of a LightningChromeClient from Dagger providers held since construction.
 * create and the constructor only store the providers, and nothing is fetched until injectMembers
 * runs. Each injectMembers call calls get on each provider once and hands the result to the
 * matching static inject method. The static methods write straight into the instance's fields, so
 * a caller can also use one of them to set a single field by hand.
 */
package ishare20.net.enreadingbrowser.view;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import ishare20.net.enreadingbrowser.favicon.FaviconModel;
import ishare20.net.enreadingbrowser.preference.UserPreferences;
import ishare20.net.enreadingbrowser.view.webrtc.WebRtcPermissionsModel;

import javax.inject.Provider;

public final class LightningChromeClient_MembersInjector implements MembersInjector<LightningChromeClient> {
  private final Provider<FaviconModel> faviconModelProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<WebRtcPermissionsModel> webRtcPermissionsModelProvider;

  private final Provider<Scheduler> diskSchedulerProvider;

  public LightningChromeClient_MembersInjector(Provider<FaviconModel> faviconModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<WebRtcPermissionsModel> webRtcPermissionsModelProvider,
      Provider<Scheduler> diskSchedulerProvider) {
    this.faviconModelProvider = faviconModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.webRtcPermissionsModelProvider = webRtcPermissionsModelProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
  }

  public static MembersInjector<LightningChromeClient> create(
      Provider<FaviconModel> faviconModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<WebRtcPermissionsModel> webRtcPermissionsModelProvider,
      Provider<Scheduler> diskSchedulerProvider) {
    return new LightningChromeClient_MembersInjector(faviconModelProvider, userPreferencesProvider, webRtcPermissionsModelProvider, diskSchedulerProvider);
  }

  /**
   * Values are fetched on every call, so two instances share an object only if the provider itself
   * returns the same one. No result is checked for null before it is stored.
   */
  @Override
  public void injectMembers(LightningChromeClient instance) {
    injectFaviconModel(instance, faviconModelProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectWebRtcPermissionsModel(instance, webRtcPermissionsModelProvider.get());
    injectDiskScheduler(instance, diskSchedulerProvider.get());
  }

  public static void injectFaviconModel(LightningChromeClient instance, FaviconModel faviconModel) {
    instance.faviconModel = faviconModel;
  }

  public static void injectUserPreferences(LightningChromeClient instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectWebRtcPermissionsModel(LightningChromeClient instance,
      WebRtcPermissionsModel webRtcPermissionsModel) {
    instance.webRtcPermissionsModel = webRtcPermissionsModel;
  }

  /**
   * Takes any Scheduler, and the field it fills is fixed by this method rather than by the
   * scheduler's type, so the caller must pass the intended instance.
   */
  public static void injectDiskScheduler(LightningChromeClient instance, Scheduler diskScheduler) {
    instance.diskScheduler = diskScheduler;
  }
}
