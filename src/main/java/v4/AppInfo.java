package v4;

/**
 * What the service knows of an app instance.
 */
public class AppInfo {
    private final String appInstanceId;

    public AppInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }
}
