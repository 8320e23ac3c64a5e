// Stand-in for the ThreatMetrix TrustDefender device-profiling SDK's status codes (minified e_2 in the callers).
package com.threatmetrix.TrustDefender;

public enum e_2 {
  THM_NotYet,
  THM_OK,
  THM_Connection_Error,
  THM_Internal_Error
}
