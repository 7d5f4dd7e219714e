/*
 * Holds one subject card. The constructor looks up the more button, image, next-event text and
 * name text, and wraps them in an ActionButtonsBinding. It then wires the more button to the popup
 * listener (kind 0) and the whole card to the view listener (kind 1). subject, actionListener and
 * clickHandler are left for other code to fill; only query gets a value here, the empty string.
 */
package ui.subjects;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.torlatix.models.Event;
import app.torlatix.models.Subject;

import b2.e_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import recycler.BaseViewHolder;

import databinding.ActionButtonsBinding;

public final class SubjectViewHolder extends BaseViewHolder {
	public static final int DEFAULT_TYPE = 0;
	public final ActionButtonsBinding binding;
	public Subject subject;
	public SubjectActionListener actionListener;
	public String query;
	public Event clickHandler;

	public SubjectViewHolder(View view) {
		super(view);
		// i always holds the id of the view being looked up, so the exception below names the
		// first one missing from the layout.
		int i = R.id.btnMore;
		View moreButton = (ImageButton) e_2.h(view, i);
		if (moreButton != null) {
			i = R.id.imgSubject;
			ImageView subjectImage = (ImageView) e_2.h(view, i);
			if (subjectImage != null) {
				i = R.id.txtNextEvent;
				MaterialTextView nextEventText = (MaterialTextView) e_2.h(view, i);
				if (nextEventText != null) {
					i = R.id.txtSubjectName;
					MaterialTextView subjectNameText = (MaterialTextView) e_2.h(view, i);
					if (subjectNameText != null) {
						binding = new ActionButtonsBinding((MaterialCardView) view, moreButton,
								subjectImage, nextEventText, subjectNameText, 15);
						// Both listeners read holder.subject only when clicked, so rebinding the
						// holder to another subject needs no new listeners.
						moreButton.setOnClickListener(new SubjectClickListener(this, 0));
						view.setOnClickListener(new SubjectClickListener(this, 1));
						query = "";
						return;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
