/*
 * Derives names from random UUIDs, so callers need no counter or lookup to avoid clashes.
 */
package com.galnenia.app.jpush.picker.util;

import java.util.UUID;

/**
 * Names for new files of the chat.
 */
public class NameGenerator {

    /** A new unique name without extension (32 hex digits). */
    public static String randomName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
