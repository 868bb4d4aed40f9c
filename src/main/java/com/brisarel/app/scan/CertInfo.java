/*
 * Serializable holder for one signing certificate's issuer, hex serial and validity window in
 * seconds. The setters fill it, and toString renders it as a JSON-style object.
 */
package com.brisarel.app.scan;

import java.io.Serializable;

public class CertInfo implements Serializable {
    public String issuer;
    public String serial;
    public long startTime;
    public long expireTime;

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();

        // Strings are wrapped in quotes and the two times are written as bare numbers, e.g.
        // {"pem_issuer":"CN=x","pem_serial":"ff","pem_start":1500000000,"pem_expire":1600000000};
        // a null string prints as null inside the quotes.
        b.append("{\"pem_issuer\":\"").append(issuer)
                .append("\",\"pem_serial\":\"").append(serial)
                .append("\",\"pem_start\":").append(startTime)
                .append(",\"pem_expire\":").append(expireTime)
                .append("}");
        return b.toString();
    }
}
