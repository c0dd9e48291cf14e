package permissions;

/** A source that answers the launcher shortcut permission selection for a caller. */
public interface PermissionSource {

    /** Answers the selection for the caller's uid and pid; 2 means denied. */
    int selectPermission(int uid, int pid) throws Exception;
}
