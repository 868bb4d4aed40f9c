// Stand-in for com.adjust.sdk.LogLevel (Adjust attribution SDK), with the one level the app sets.
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
