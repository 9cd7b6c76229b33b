/*
 * Turns gestures reported by a GestureDetector into actions on a HorizontalListView. Down and
 * fling events are passed straight to the list view. Scrolls add the horizontal distance to the
 * view's nextX and request a new layout. Taps and long presses find the child under the finger by
 * comparing screen rectangles, then report that child's adapter position to whichever item
 * listeners are registered.
 */
package com.galnenia.app.custom;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;
	
	HorizontalListViewGestureListener(HorizontalListView view) {
		this.listView = view;
	}

	/**
	 * Both sides of the test are in screen coordinates: the child's on-screen origin plus its
	 * size, against the event's raw position. For example, a 50x40 child at screen (100,200)
	 * covers x 100..150 and y 200..240.
	 */
	private boolean isEventOnView(MotionEvent ev, View child) {
		Rect viewRect = new Rect();
		int[] childPosition = new int[2];
		child.getLocationOnScreen(childPosition);
		int left = childPosition[0];
		int right = left + child.getWidth();
		int top = childPosition[1];
		int bottom = top + child.getHeight();
		viewRect.set(left, top, right, bottom);
		return viewRect.contains((int)ev.getRawX(), (int)ev.getRawY());
	}

	public boolean onDown(MotionEvent e) {
		return this.listView.onDown(e);
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return this.listView.onFling(e1, e2, velocityX, velocityY);
	}

	public void onLongPress(MotionEvent e) {
		int childCount = this.listView.getChildCount();

		for(int i = 0; i < childCount; ++i) {
			View child = this.listView.getChildAt(i);
			if(this.isEventOnView(e, child)) {
				if (this.listView.onItemLongClickListener != null) {
					// The adapter position is the child index plus leftViewIndex + 1, so
					// leftViewIndex sits one before the first visible child. With leftViewIndex 4,
					// child 0 reports position 5.
					this.listView.onItemLongClickListener.onItemLongClick(this.listView, child, this.listView.leftViewIndex + 1 + i, this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
				}
				// Stops at the first child that contains the point, so overlapping children report
				// only the lower index.
				break;
			}
		}

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		synchronized(listView) {
			// A positive distanceX (finger moving left) increases nextX. The update runs while
			// holding the list view's monitor, so it is serialized with any other code that
			// synchronizes on the view.
			listView.nextX += (int) distanceX;
		}

		this.listView.requestLayout();
		return true;
	}

	public boolean onSingleTapConfirmed(MotionEvent e) {
		for(int i = 0; i < this.listView.getChildCount(); ++i) {
			View child = this.listView.getChildAt(i);
			if(this.isEventOnView(e, child)) {
				if (this.listView.onItemClickListener != null) {
					this.listView.onItemClickListener.onItemClick(this.listView, child, this.listView.leftViewIndex + 1 + i, this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
				}
				if (this.listView.onItemSelectedListener != null) {
					this.listView.onItemSelectedListener.onItemSelected(this.listView, child, this.listView.leftViewIndex + 1 + i, this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
				}
				break;
			}
		}

		// Returns true even when no child was hit, so the tap is always consumed.
		return true;
	}
}
