/*
 * View helpers that resize a view in place and show or hide it with a one-second animation of
 * scale and fade. Hiding hands off to HideOnEndListener so the view ends up GONE.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ViewHelper {
	public static void setSize(View view, int width, int height) {
		// The view must already have layout parameters. A null value would throw on the next line.
		final ViewGroup.LayoutParams params = view.getLayoutParams();

		params.width = width;
		params.height = height;

		// The parameters are set again so the new size is applied and a layout pass is requested.
		view.setLayoutParams(params);
	}

	/**
	 * 动画控制窗体显示与否
	 *
	 * @param visible 窗体显示与否
	 */
	public static void animateVisibility(final boolean visible, final View view) {
		AnimatorSet anim = null;
		if (visible) {
			// The view is made visible first so the grow-in from scale 0 can be seen.
			view.setVisibility(View.VISIBLE);
			anim = new AnimatorSet();
			anim.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f),
					ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f),
					ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f));
			anim.setDuration(1000);
		} else {
			anim = new AnimatorSet();
			anim.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f),
					ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f),
					ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f));
			anim.setDuration(1000);
			// Until this listener fires, the view stays laid out even though it is transparent.
			anim.addListener(new HideOnEndListener(view));
		}

		anim.start();
	}
}
