/*
 * Has no fields, so an instance carries no data beyond its type.
 */
package com.ralmeria.lines.rone.entity;

public final class RefreshDetailsTaibenEvent {
    public RefreshDetailsTaibenEvent() {
    }
}
