package com.galnenia.app.transition;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;

import b.l.a.a_2;
import b.l.a.d_2;
import b.l.a.j;

import com.galnenia.app.R;

public class ZoomTransition {

	private final int duration = 300;

	private Rect sourceRect;
	private View container;
	private ViewGroup parent;
	View targetView;
	private float scale, initialScale;
	a_2 animator;
	ZoomCallback callback;

	public ZoomTransition(View container, View targetView) {
		this.container = container;
		this.targetView = targetView;
	}

	// Widens the source rect to the target's aspect ratio and computes the start scale
	private void adjustRect(Rect targetRect) {
		// Example: source 100x100, target 200x100. The target is wider, so scale = 100/100 = 1 and
		// the source grows by (200-100)/2 = 50 on each side to 200x100. Rect fields are ints, so
		// the float offsets are truncated.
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

	public void zoomOutTo(int position) {
		// Cancelling first means only one animation drives targetView and owns the animator field.
		if (animator != null) {
			animator.cancel();
		}
		d_2 set = new d_2();
		boolean visible = computeItemRect(position);
		if (visible) {
			d_2.b_2 builder = set.a(j.a(targetView, "x", new float[] {sourceRect.left}));
			builder.a(j.a(targetView, "y", new float[] {sourceRect.top}));
			builder.a(j.a(targetView, "scaleX", new float[] {initialScale}));
			builder.a(j.a(targetView, "scaleY", new float[] {initialScale}));
		} else {
			// If the item can't be found, the view fades to 0.1 alpha instead of shrinking back to
			// it.
			set.a(j.a(targetView, "alpha", new float[] {0.1f}));
		}
		set.a_6(duration);
		set.a(new DecelerateInterpolator());
		set.a(new ZoomHideListener(this));
		set.b();
		animator = set;
	}

	public void zoomIn(View targetView) {
		// The tapped item's parent is kept for computeItemRect. Rects come from the tapped item,
		// while this.targetView is what gets animated.
		parent = (ViewGroup)targetView.getParent();
		if (animator != null) {
			animator.cancel();
		}
		sourceRect = new Rect();
		Rect targetRect = new Rect();
		Point offset = new Point();
		targetView.getGlobalVisibleRect(sourceRect);
		container.getGlobalVisibleRect(targetRect, offset);
		// Both rects are shifted to coordinates relative to the container's visible origin.
		sourceRect.offset(-offset.x, -offset.y);
		targetRect.offset(-offset.x, -offset.y);
		adjustRect(targetRect);
		this.targetView.setVisibility(View.VISIBLE);
		d_2 set = new d_2();
		// A 1 ms set applies the top-left pivot and full alpha at once, so scaling from
		// initialScale lines up with sourceRect's left and top.
		set.a_6(1);
		d_2.b_2 builder = set.a(j.a(this.targetView, "pivotX", new float[] {0}));
		builder.a(j.a(this.targetView, "pivotY", new float[] {0}));
		builder.a(j.a(this.targetView, "alpha", new float[] {1}));
		set.b();
		runZoomAnimation(this.targetView, sourceRect, targetRect, initialScale);
	}

	public void runZoomAnimation(View target, Rect sourceRect, Rect targetRect, float initialScale) {
		d_2 set = new d_2();
		d_2.b_2 builder = set.a(j.a(target, "x", new float[] {sourceRect.left, targetRect.left}));
		builder.a(j.a(target, "y", new float[] {sourceRect.top, targetRect.top}));
		builder.a(j.a(target, "scaleX", new float[] {initialScale, 1}));
		builder.a(j.a(target, "scaleY", new float[] {initialScale, 1}));
		set.a_6(duration);
		set.a(new DecelerateInterpolator());
		set.a(new ZoomOutListener(this));
		set.b();
		animator = set;
	}

	public void setCallback(ZoomCallback callback) {
		this.callback = callback;
	}

	public boolean computeItemRect(int position) {
		int offset = 0;
		try {
			// Only visible rows are children, so the first visible position is subtracted. A
			// parent that isn't an AdapterView throws here and keeps offset 0.
			offset = ((AdapterView)parent).getFirstVisiblePosition();
		} catch (Exception ex) {
		}
		View target = parent.getChildAt(position - offset);
		sourceRect = new Rect();
		Rect targetRect = new Rect();
		Point pos = new Point();
		try {
			// getChildAt returns null for rows off screen; the resulting exception reports the
			// item as not visible.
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
