/*
 * Serves both contracts from one class: the constructor sets library only for kind 6, and
 * createIntent and parseResult delegate to it when set. Otherwise createIntent builds an explicit
 * intent to IconEditActivity from a positional Object[], one extra per slot, and parseResult
 * returns the intent unchanged.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mivolia.iconeditor.ui.IconEditActivity;

/**
 * The icon picker's activity-result contracts. Kind 6 takes a camera preview bitmap (the
 * library's TakePicturePreview); kind 7 opens the icon editor on the 14 values of an Object[] and
 * hands back the editor's result Intent, also when it was cancelled.
 */
public final class r0_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract library;

    public r0_2(int kind) {
        this.kind = kind;
        // Chosen once per instance, so createIntent and parseResult always take the same path.
        library = kind == 6 ? new ActivityResultContracts.TakePicturePreview() : null;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (library != null) {
            return library.createIntent(context, input);
        }
        // input must have at least 14 slots, each of the type its cast names, or the cast or index
        // throws; a Double in slot 9, for example, throws ClassCastException.
        Object[] args = (Object[]) input;
        Intent intent = new Intent(context, IconEditActivity.class);
        intent.putExtra("IMAGE_TYPE", (Integer) args[0]);
        intent.putExtra("IMAGE_PATH", (String) args[1]);
        intent.putExtra("IMAGE_WIDTH", (Integer) args[2]);
        intent.putExtra("IMAGE_HEIGHT", (Integer) args[3]);
        intent.putExtra("IMAGE_SHAPE", (Integer) args[4]);
        intent.putExtra("IMAGE_EFFECT", (Integer) args[5]);
        intent.putExtra("IMAGE_COLOR", (Integer) args[6]);
        intent.putExtra("IMAGE_ROTATE", (Integer) args[7]);
        intent.putExtra("EDITOR_SIZE", (Integer) args[8]);
        intent.putExtra("EDITOR_SCALE", (Float) args[9]);
        intent.putExtra("EDITOR_DX", (Float) args[10]);
        intent.putExtra("EDITOR_DY", (Float) args[11]);
        intent.putExtra("SHORTCUT_LABEL", (String) args[12]);
        intent.putExtra("SHOWED_INTERSTITIAL_AD", (Boolean) args[13]);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The result code is not read on this path; the intent comes back as given, possibly null.
        return library != null ? library.parseResult(resultCode, intent) : intent;
    }
}
