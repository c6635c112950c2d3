package com.tellerel.sdk2.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;

public class AppUtils {

    public static StringBuilder readAssetsFile(Context context, String name) throws IOException {
        StringBuilder s = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"))) {
            for (String line; (line = r.readLine()) != null; ) s.append(line).append('\n');
        }
        return s;
    }

    public static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
