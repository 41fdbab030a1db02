package app;

/**
 * Device-policy helper held by DeviceAdminChecker; it has no calls of its own yet.
 */
public final class PolicyHelper {
}
