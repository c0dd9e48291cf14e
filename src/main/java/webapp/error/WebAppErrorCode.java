/*
 * Fixed set of fourteen error codes with no fields or methods; their ordinals follow declaration
 * order, so reordering the constants changes ordinal() values.
 */
package webapp.error;

public enum WebAppErrorCode {
    CreateWebApp,
    NetworkConfigRequest,
    NetworkWebviewRequest,
    InvalidHash,
    CreateWebview,
    MalformedWebviewRequest,
    ResetWebApp,
    LoadCache,
    InitModules,
    CreateWebviewTimeout,
    CreateWebviewGameIdDisabled,
    CreateWebviewConfigError,
    CreateWebviewInvalidArgument,
    InvalidGameId
}
