/*
 * Parcelable creator that rebuilds a SlideDetailsLayout.SlideState through its Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.galnenia.app.custom;

import android.os.Parcel;
import android.os.Parcelable;

final class SlideStateCreator implements Parcelable.Creator<SlideDetailsLayout.SlideState> {
	public SlideDetailsLayout.SlideState createFromParcel(Parcel source) {
		return new SlideDetailsLayout.SlideState(source);
	}

	public SlideDetailsLayout.SlideState[] newArray(int size) {
		return new SlideDetailsLayout.SlideState[size];
	}
}
