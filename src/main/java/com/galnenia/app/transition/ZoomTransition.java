/*
 * Moves and scales one overlay view between the on-screen rect of a child in a ViewGroup and a
 * larger rect in the container, and back again. zoomIn and computeItemRect measure both rects in
 * container coordinates, and adjustRect fits the small rect to the large one's aspect ratio.
 * runZoomAnimation and zoomOutTo then animate x, y and scale between the two rects. The running
 * set is kept in animator, and every new zoom cancels it first.
 */
package com.galnenia.app.transition;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import com.galnenia.app.R;

public class ZoomTransition {

	private final int duration = 300;

	private Rect sourceRect;
	private View container;
	private ViewGroup parent;
	View targetView;
	private float scale, initialScale;
	Animator animator;
	ZoomCallback callback;

	public ZoomTransition(View container, View targetView) {
		this.container = container;
		this.targetView = targetView;
	}

	// Widens the source rect to the target's aspect ratio and computes the start scale
	private void adjustRect(Rect targetRect) {
		// Example: source 100x100, target 400x200. Since 2.0 > 1.0, scale = 100/200 = 0.5 and
		// width = (0.5*400 - 100)/2 = 50. The source widens to 200x100, which is the target at
		// half size. The int Rect fields drop any fraction.
		if ((float)targetRect.width() / targetRect.height() > (float)sourceRect.width() / sourceRect.height()) {
			scale = (float)sourceRect.height() / targetRect.height();
			float width = (scale * targetRect.width() - sourceRect.width()) / 2;
			sourceRect.left -= width;
			sourceRect.right += width;
		} else {
			scale = (float)sourceRect.width() / targetRect.width();
			float height = (scale * targetRect.height() - sourceRect.height()) / 2;
			sourceRect.top -= height;
			sourceRect.bottom += height;
		}
		initialScale = scale;
	}

	/**
	 * zoomIn must run first, because computeItemRect uses parent, which only zoomIn sets.
	 */
	public void zoomOutTo(int position) {
		if (animator != null) {
			animator.cancel();
		}
		AnimatorSet set = new AnimatorSet();
		boolean visible = computeItemRect(position);
		if (visible) {
			AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(targetView, "x", new float[] {sourceRect.left}));
			builder.with(ObjectAnimator.ofFloat(targetView, "y", new float[] {sourceRect.top}));
			builder.with(ObjectAnimator.ofFloat(targetView, "scaleX", new float[] {initialScale}));
			builder.with(ObjectAnimator.ofFloat(targetView, "scaleY", new float[] {initialScale}));
		} else {
			// With the item off screen, the overlay only fades to 0.1 before ZoomHideListener
			// hides it.
			set.play(ObjectAnimator.ofFloat(targetView, "alpha", new float[] {0.1f}));
		}
		set.setDuration(duration);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new ZoomHideListener(this));
		set.start();
		animator = set;
	}

	/**
	 * The parameter is the child being zoomed from and supplies parent. The field this.targetView
	 * is the overlay that actually moves.
	 */
	public void zoomIn(View targetView) {
		parent = (ViewGroup)targetView.getParent();
		if (animator != null) {
			animator.cancel();
		}
		sourceRect = new Rect();
		Rect targetRect = new Rect();
		Point offset = new Point();
		targetView.getGlobalVisibleRect(sourceRect);
		container.getGlobalVisibleRect(targetRect, offset);
		sourceRect.offset(-offset.x, -offset.y);
		targetRect.offset(-offset.x, -offset.y);
		adjustRect(targetRect);
		// This must come after the cancel above, because cancelling a running zoom-out makes
		// ZoomHideListener set the overlay GONE.
		this.targetView.setVisibility(View.VISIBLE);
		AnimatorSet set = new AnimatorSet();
		// This 1 ms set puts the pivot at the top-left, so a scaled overlay keeps its x and y on
		// the rect's corner. It also undoes an earlier fade to 0.1.
		set.setDuration(1);
		AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(this.targetView, "pivotX", new float[] {0}));
		builder.with(ObjectAnimator.ofFloat(this.targetView, "pivotY", new float[] {0}));
		builder.with(ObjectAnimator.ofFloat(this.targetView, "alpha", new float[] {1}));
		set.start();
		runZoomAnimation(this.targetView, sourceRect, targetRect, initialScale);
	}

	public void runZoomAnimation(View target, Rect sourceRect, Rect targetRect, float initialScale) {
		AnimatorSet set = new AnimatorSet();
		AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(target, "x", new float[] {sourceRect.left, targetRect.left}));
		builder.with(ObjectAnimator.ofFloat(target, "y", new float[] {sourceRect.top, targetRect.top}));
		builder.with(ObjectAnimator.ofFloat(target, "scaleX", new float[] {initialScale, 1}));
		builder.with(ObjectAnimator.ofFloat(target, "scaleY", new float[] {initialScale, 1}));
		set.setDuration(duration);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new ZoomOutListener(this));
		set.start();
		animator = set;
	}

	public void setCallback(ZoomCallback callback) {
		this.callback = callback;
	}

	/**
	 * For an AdapterView, the first visible position is subtracted: position 12 with 10 first
	 * visible gives child 2. For any other ViewGroup the cast fails, offset stays 0 and position
	 * is used directly as the child index.
	 */
	public boolean computeItemRect(int position) {
		int offset = 0;
		try {
			offset = ((AdapterView)parent).getFirstVisiblePosition();
		} catch (Exception ex) {
		}
		View target = parent.getChildAt(position - offset);
		sourceRect = new Rect();
		Rect targetRect = new Rect();
		Point pos = new Point();
		// A position with no child makes getChildAt return null, so this call throws and the
		// method reports false.
		try {
			target.getGlobalVisibleRect(sourceRect);
		} catch (Exception e) {
			return false;
		}
		View screenView = container.findViewById(R.id.container_public);
		screenView.getGlobalVisibleRect(targetRect, pos);
		sourceRect.offset(-pos.x, -pos.y);
		targetRect.offset(-pos.x, -pos.y);
		adjustRect(targetRect);
		return true;
	}

	public interface ZoomCallback {
		void onZoomInEnd();

		void onZoomOutEnd();
	}

}
