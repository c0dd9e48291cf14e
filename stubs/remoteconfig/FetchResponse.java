// Stand-in for Firebase Remote Config's FetchResponse: status, fetched container and template version.
package remoteconfig;

public final class FetchResponse {
    public final int status;
    public final Object fetchedConfigs;
    public final Object templateVersion;

    public FetchResponse(int status, Object fetchedConfigs, Object templateVersion) {
        this.status = status;
        this.fetchedConfigs = fetchedConfigs;
        this.templateVersion = templateVersion;
    }
}
