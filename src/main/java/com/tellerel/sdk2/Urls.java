/*
 * Base request addresses; only entry has a default, while api and domain stay null until assigned.
 */
package com.tellerel.sdk2;

public class Urls {
    public static String api, domain, entry = "http://127.0.0.1:8686/";
}
