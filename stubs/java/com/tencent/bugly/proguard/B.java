/*
 * Stand-in for the crash-report SDK's crash record (a service this project cannot have).
 */
package com.tencent.bugly.proguard;

public class B {
    public final String text;

    public B(String text) {
        this.text = text;
    }
}
