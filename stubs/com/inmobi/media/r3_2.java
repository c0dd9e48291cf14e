// Stand-in for InMobi's obfuscated r3_2: an ad type, printed by name.
package com.inmobi.media;

public class r3_2 {
    private final String name;

    public r3_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Logs an event of this ad type; nothing is sent. */
    public static void a(r3_2 adType, d70 event, String detail) {
        android.util.Log.d("InMobi", adType + ": " + event + " " + detail);
    }

    /** Runs the task and hands its result to the callback. */
    public static void a(r3_2 adType, kotlin.jvm.functions.Function0<Object> task, kotlin.jvm.functions.Function1<Object, Object> callback) {
        callback.invoke(task.invoke());
    }
}
