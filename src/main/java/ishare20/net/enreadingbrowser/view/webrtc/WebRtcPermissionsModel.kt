/*
 * Has no members; each chrome client gets one through WebRtcPermissionsModel_Factory.
 */
package ishare20.net.enreadingbrowser.view.webrtc

class WebRtcPermissionsModel
