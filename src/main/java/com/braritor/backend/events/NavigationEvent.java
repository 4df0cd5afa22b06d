/*
 * Carries one int, fixed at construction, in an event object.
 */
package com.braritor.backend.events;

public class NavigationEvent {
    public final int navigate;
    public NavigationEvent(int navigate) {
        this.navigate = navigate;
    }
}
