// Stand-in for the ThreatMetrix TrustDefender device-profiling SDK's profiling callback (minified c_2 in the callers); b_2 is its result: a() session id, b() status.
package com.threatmetrix.TrustDefender;

public interface c_2 {
  void complete(b_2 result);

  final class b_2 {
    private final String sessionId;
    private final e_2 status;

    public b_2(String sessionId, e_2 status) {
      this.sessionId = sessionId;
      this.status = status;
    }

    public String a() {
      return sessionId;
    }

    public e_2 b() {
      return status;
    }
  }
}
