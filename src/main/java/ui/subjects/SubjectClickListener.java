/*
 * One click listener class serves both clicks on a subject row. Kind 0 opens a popup menu anchored
 * on the clicked view, with menu clicks routed to a ClickDispatcher for the holder. Any other kind
 * asks the holder's listener to view its subject.
 */
package ui.subjects;

import android.view.View;

import app.listeners.ClickDispatcher;

import app.torlatix.models.Subject;

import com.valmevel.torlatix.R;

import hf.z_2;

public final class SubjectClickListener implements View.OnClickListener {
	public final int kind;
	public final SubjectViewHolder holder;

	public SubjectClickListener(SubjectViewHolder holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				z_2.p(holder, "");
				int i = 28;
				r9.b_2 popup = new r9.b_2(view.getContext(), view);
				popup.n().inflate(R.menu.menu_subject_object, (android.view.Menu) popup.c);
				popup.f = new ClickDispatcher(holder, i);
				popup.C();
				return;
			}
			default: {
				z_2.p(holder, "");
				Subject subject = holder.subject;
				// A holder not yet bound to a subject, or with no listener set, ignores the click.
				if (subject != null) {
					SubjectActionListener listener = holder.actionListener;
					if (listener != null) {
						listener.onView(subject);
					}
				}
				return;
			}
		}
	}
}
