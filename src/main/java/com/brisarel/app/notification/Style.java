package com.brisarel.app.notification;

/**
 * Sealed type with three singleton variants.
 */
public abstract class Style {

    public Style() {}

    public static final class Compact  extends Style { public static final Compact  INSTANCE = new Compact();  public Compact()  {} }
    public static final class Expanded extends Style { public static final Expanded INSTANCE = new Expanded(); public Expanded() {} }
    public static final class Banner   extends Style { public static final Banner   INSTANCE = new Banner();   public Banner()   {} }
}
