package app.common;

/**
 * Type of VpnRegistry.coreState, which nothing reads or writes.
 */
public class CoreState {
}
