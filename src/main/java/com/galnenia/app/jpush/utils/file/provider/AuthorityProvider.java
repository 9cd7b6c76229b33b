/*
 * Builds the FileProvider authority by adding a suffix to the running package name, so a package
 * "a.b" yields "a.b.fileprovider".
 */
package com.galnenia.app.jpush.utils.file.provider;

import android.content.Context;

/**
 * The authority of the app's FileProvider (declared in the manifest), through which camera photos
 * are handed out as content URIs.
 */
public class AuthorityProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
