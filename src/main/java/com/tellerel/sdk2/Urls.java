package com.tellerel.sdk2;

//URLs: a API base from the server, b manifest domain, c entry
public class i {
    public static String a, b, c = "http://127.0.0.1:8686/";
}
