// Stand-in for the App Set ID library's AppSetIdInfo (play-services-appset is not served), under the name
// the app was compiled against: the app set id and its scope.
package appset;

public final class AppSetInfo {
    public final String id;
    public final int scope;

    public AppSetInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
