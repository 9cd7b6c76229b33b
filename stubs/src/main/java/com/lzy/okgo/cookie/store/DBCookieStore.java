/*
 * Stand-in for OkGo's DBCookieStore (com.lzy.okgo, not served): keeps cookies in a SQLite database, so a
 * cookie that has not expired survives a restart. Session cookies are kept too, as OkGo does.
 */
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieStore {

    private static final String TABLE = "cookie";

    private final SQLiteOpenHelper helper;

    public DBCookieStore(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "okgo_cookie.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (name TEXT, value TEXT, expiresAt INTEGER, domain TEXT,"
                        + " path TEXT, secure INTEGER, httpOnly INTEGER, hostOnly INTEGER,"
                        + " PRIMARY KEY (name, domain, path))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Cookie c : cookies) {
            if (c.expiresAt() < System.currentTimeMillis()) {
                db.delete(TABLE, "name=? AND domain=? AND path=?", new String[]{c.name(), c.domain(), c.path()});
                continue;
            }
            ContentValues v = new ContentValues();
            v.put("name", c.name());
            v.put("value", c.value());
            v.put("expiresAt", c.expiresAt());
            v.put("domain", c.domain());
            v.put("path", c.path());
            v.put("secure", c.secure() ? 1 : 0);
            v.put("httpOnly", c.httpOnly() ? 1 : 0);
            v.put("hostOnly", c.hostOnly() ? 1 : 0);
            db.insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "expiresAt<?", new String[]{String.valueOf(System.currentTimeMillis())});
        List<Cookie> found = new ArrayList<>();
        try (Cursor cur = db.query(TABLE, null, null, null, null, null, null)) {
            while (cur.moveToNext()) {
                Cookie.Builder b = new Cookie.Builder()
                        .name(cur.getString(cur.getColumnIndexOrThrow("name")))
                        .value(cur.getString(cur.getColumnIndexOrThrow("value")))
                        .expiresAt(cur.getLong(cur.getColumnIndexOrThrow("expiresAt")))
                        .path(cur.getString(cur.getColumnIndexOrThrow("path")));
                String domain = cur.getString(cur.getColumnIndexOrThrow("domain"));
                if (cur.getInt(cur.getColumnIndexOrThrow("hostOnly")) == 1) {
                    b.hostOnlyDomain(domain);
                } else {
                    b.domain(domain);
                }
                if (cur.getInt(cur.getColumnIndexOrThrow("secure")) == 1) {
                    b.secure();
                }
                if (cur.getInt(cur.getColumnIndexOrThrow("httpOnly")) == 1) {
                    b.httpOnly();
                }
                Cookie cookie = b.build();
                if (cookie.matches(url)) {
                    found.add(cookie);
                }
            }
        }
        return found;
    }
}
