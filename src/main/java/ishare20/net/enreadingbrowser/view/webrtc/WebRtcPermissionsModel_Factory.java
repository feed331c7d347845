/*
 * Supplies WebRtcPermissionsModel objects for Dagger: one shared factory instance is handed out by
 * create, and each get call builds a fresh model through newInstance.
 */
package ishare20.net.enreadingbrowser.view.webrtc;

import dagger.internal.Factory;

public final class WebRtcPermissionsModel_Factory implements Factory<WebRtcPermissionsModel> {

  private static final WebRtcPermissionsModel_Factory INSTANCE = new WebRtcPermissionsModel_Factory();

  @Override
  public WebRtcPermissionsModel get() {
    return newInstance();
  }

  public static WebRtcPermissionsModel_Factory create() {
    return INSTANCE;
  }

  public static WebRtcPermissionsModel newInstance() {
    return new WebRtcPermissionsModel();
  }
}
