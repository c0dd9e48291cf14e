/*
 * Answers every permission query with the static answer field and ignores type, uid, pid and name,
 * so each test picks the outcome.
 */
package com.huawei.hsm.permission;

/** The test's own device permission manager, which ShortcutPermissionProvider asks through reflection. */
public final class StubController {
    /** 2 denies the launcher shortcut permission; anything else grants it. */
    public static int answer;

    public static int holdForGetPermissionSelection(int type, int uid, int pid, String name) {
        return answer;
    }
}
