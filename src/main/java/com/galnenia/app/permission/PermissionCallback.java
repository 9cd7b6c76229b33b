/*
 * Single hook that PermissionDeniedHandler runs when its b method gets true.
 */
package com.galnenia.app.permission;

public interface PermissionCallback {
	
    void onGranted();
    
}
