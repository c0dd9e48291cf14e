package io.beldato.xiconchanger.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import io.beldato.xiconchanger.R;

/**
 * Plays the widget guide video for a user who came from the widget; a tap or the video's end
 * closes it.
 */
public class FromWidgetGuideActivity extends AppCompatActivity {
    public static final int activityId = FromWidgetGuideActivity.class.hashCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoURI(Uri.parse(getString(R.string.widget_guide_video_url)));
        video.setOnCompletionListener(player -> finish());
        video.setOnClickListener(view -> finish());
        video.start();
    }
}
