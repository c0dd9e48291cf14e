/*
 * The five instance events: a load request, a load success, show success and failure, and
 * destruction.
 */
package ads.core;

/**
 * Lifecycle events of one ad instance.
 */
public enum InstanceEventType {
    ShowFailed,
    ShowSuccess,
    Destroyed,
    LoadRequest,
    LoadSuccess
}
