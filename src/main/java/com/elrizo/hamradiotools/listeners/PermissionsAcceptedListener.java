/*
 * Callback interface with one no-argument method, onPermissionsAccepted, that returns nothing.
 */
package com.elrizo.hamradiotools.listeners;

public interface PermissionsAcceptedListener {
    void onPermissionsAccepted();
}
