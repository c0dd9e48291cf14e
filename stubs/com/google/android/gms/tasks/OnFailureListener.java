// Stand-in for Google Play services Tasks OnFailureListener: called with a task's failure.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
