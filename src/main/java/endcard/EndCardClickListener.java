/*
 * One click listener class serves three end-card controls. Type 0 forwards the clicked view to
 * NextGenEndCardView.a, type 1 forwards it to b, and any other type forwards it to d.
 */
package endcard;

import android.view.View;

import com.smaato.sdk.ng.views.endcard.NextGenEndCardView;

public final class EndCardClickListener implements View.OnClickListener {
    public final int type;
    public final NextGenEndCardView view;

    public EndCardClickListener(NextGenEndCardView nextGenEndCardView, int i) {
        this.type = i;
        this.view = nextGenEndCardView;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.type) {
            case 0:
                NextGenEndCardView.a(this.view, view2);
                return;
            case 1:
                NextGenEndCardView.b(this.view, view2);
                return;
            // Any value other than 0 or 1 lands here.
            default:
                NextGenEndCardView.d(this.view, view2);
                return;
        }
    }
}
