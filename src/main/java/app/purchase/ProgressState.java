/*
 * ProgressTask carrying an EntryCodec, three counts, their total, an activity and an
 * IconPickRunnable2; ProgressTextUpdater reaches the text view it writes through this object's
 * controller.
 */
package app.purchase;

import androidx.appcompat.app.AppCompatActivity;

import ads.offline.EntryCodec;

import app.ui2.IconPickRunnable2;
import app.task.ProgressTask;

public final class ProgressState extends ProgressTask {
    public final EntryCodec controller;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int total;
    public final AppCompatActivity activity;
    public final IconPickRunnable2 progressView;

    /**
     * Each value is stored as given and cannot change afterwards, since every field is final.
     */
    public ProgressState(EntryCodec controller, int firstCount, int secondCount, int thirdCount, int total, AppCompatActivity activity, IconPickRunnable2 progressView) {
        super(5);
        this.controller = controller;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.total = total;
        this.activity = activity;
        this.progressView = progressView;
    }
}
