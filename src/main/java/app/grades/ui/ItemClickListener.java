/*
 * Click handler for a SubjectViewHolder row. Kind 0 reports the row's subject to the holder's
 * listener as a view action. Any other kind builds an r9.b_2 from the row's context and its More
 * button, inflates menu_dialog_item into it, and sets its f field to a CallbackDispatcher for the
 * holder before calling C().
 */
package app.grades.ui;

import android.content.Context;
import android.view.View;

import com.valmevel.torlatix.R;

import app.torlatix.models.Subject;
import app.ui.sidesheet.CallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final SubjectViewHolder holder;

    public ItemClickListener(SubjectViewHolder svh, int k) {
        this.kind = k;
        this.holder = svh;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");

                // subject and listener are read at click time, so it uses whatever the adapter
                // bound last. If either is null, the click does nothing.
                Subject subject = this.holder.subject;
                if (subject != null) {
                    SubjectDialogListener listener = this.holder.listener;
                    if (listener != null) {
                        listener.onView(subject);
                    }
                }

                break;

            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Context context = this.holder.itemView.getContext();
                View anchor = this.holder.binding.button;

                r9.b_2 popup = new r9.b_2(context, anchor);

                popup.n().inflate(R.menu.menu_dialog_item, (android.view.Menu) popup.c);
                popup.f = new CallbackDispatcher(holder, 0);
                popup.C();

                break;

        }
    }
}
