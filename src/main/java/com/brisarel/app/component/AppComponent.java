package com.brisarel.app.component;

/** The application's component, created on first use by VentureApplication. */
public final class AppComponent {
    public void start() {
    }
}
