/*
 * Animator listener that sets the view to GONE when the animation ends. After a fade-out the view
 * no longer takes up layout space.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter {
	final View view;

	HideOnEndListener(View view) {
		super();
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		view.setVisibility(View.GONE);
	}
}
