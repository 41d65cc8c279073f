/*
 * Stand-in for the crash-report SDK's upload channel (a service this project cannot have): it
 * counts what it is handed and sends nothing.
 */
package com.tencent.bugly.proguard;

public class q {
    public int sent;
}
