/*
 * Rewrites a registrar's component list so each named component builds its instance inside a trace
 * section carrying its name. Unnamed components pass through unchanged, and the list keeps its
 * order.
 */
package com.brisarel.app.tracing;

import com.brisarel.app.components.Component;
import com.brisarel.app.components.ComponentContainer;
import com.brisarel.app.components.ComponentRegistrarProcessor;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    public static Object traceCreate(String name, Component component, ComponentContainer container) {
        try {
            TraceSections.beginSection(name);
            return component.getFactory().create(container);
        } finally {
            // The finally keeps trace sections balanced, because endSection runs even when the
            // factory throws.
            TraceSections.endSection();
        }
    }

    // Wraps the factory of every named component so its creation shows up as a trace section.
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // component is reassigned below, so the lambda captures the unwrapped component in
                // original. It therefore calls the earlier factory rather than the wrapping one,
                // which would call itself again.
                Component original = component;
                component = component.withFactory(container -> traceCreate(name, original, container));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
