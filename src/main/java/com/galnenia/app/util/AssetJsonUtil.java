/*
 * Reads a text file from the app's assets and parses it as one JSON array. A read or parse failure
 * gives null rather than an exception.
 */
package com.galnenia.app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class AssetJsonUtil {
    public static JSONArray readJsonArray(String filePath, Context context) {

        try {
            // If the file cannot be opened, the text is empty and parsing throws JSONException, so
            // a missing asset also returns null.
            return new JSONArray(readAssetText(filePath, context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    private static String readAssetText(String filePath, Context Context) {

        StringBuilder Result = new StringBuilder();

        try {

            AssetManager am = Context.getAssets();// 获得该应用的AssetManager

            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(filePath)));

            String line;// 这里我使用了StringBuilder来储存数据，所以只需要设置一个局部变量

            // 直到文件读取完毕，循环结束。
            while ((line = br.readLine()) != null) {
                // readLine drops line ends, so lines are joined with nothing between them.
                // Example: "[1,\n2]" becomes "[1,2]", which is still valid JSON.
                Result.append(line);

            }

        } catch (IOException e) {

            // Text read before the error is kept and returned, so a partly read file usually fails
            // to parse later.
            e.printStackTrace();

        }

        return Result.toString();

    }
}
