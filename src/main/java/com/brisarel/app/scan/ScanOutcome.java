/*
 * Abstract base carrying a success flag and an integer error code, both public and left at false
 * and 0 until set.
 */
package com.brisarel.app.scan;

public abstract class ScanOutcome {
    public boolean succeeded;
    public int errorCode;

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }


}
