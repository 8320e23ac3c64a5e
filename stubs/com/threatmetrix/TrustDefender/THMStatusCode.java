// Stand-in for the ThreatMetrix TrustDefender device-profiling SDK's status codes (THMStatusCode).
package com.threatmetrix.TrustDefender;

public enum THMStatusCode {
  THM_NotYet,
  THM_OK,
  THM_Connection_Error,
  THM_Internal_Error
}
