/*
 * Stand-in for the attribution/mediation SDK's MediationError (private SDK, not served): reported
 * to the listener when the SDK could not start.
 */
package mediation;

public final class MediationError {
}
