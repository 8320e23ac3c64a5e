// Stand-in for the ThreatMetrix TrustDefender device-profiling SDK's profiling callback (EndNotifier); b_2 is its result (minified; ProfilingResult in SDK 4, Profile.Result in SDK 5): session id and status.
package com.threatmetrix.TrustDefender;

public interface EndNotifier {
  void complete(b_2 result);

  final class b_2 {
    private final String sessionId;
    private final THMStatusCode status;

    public b_2(String sessionId, THMStatusCode status) {
      this.sessionId = sessionId;
      this.status = status;
    }

    public String getSessionID() {
      return sessionId;
    }

    public THMStatusCode getStatus() {
      return status;
    }
  }
}
