/*
 * Reads a whole asset as text and produces md5 hex digests for request signs.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Scanner;

public class AppUtils {

    public static StringBuilder readAssetsFile(Context context, String name) throws IOException {
        // The \A delimiter matches only at input start, so next() returns the whole file; an empty
        // asset throws NoSuchElementException.
        return new StringBuilder(new Scanner(context.getAssets().open(name), "UTF-8").useDelimiter("\\A").next());
    }

    public static String md5(String s) {
        try {
            // %032x keeps leading zeros, so the result is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
