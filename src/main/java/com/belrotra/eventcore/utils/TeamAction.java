/*
 * Enumerates three actions: create, destroy and update.
 */
package com.belrotra.eventcore.utils;

public enum TeamAction {
    CREATE, DESTROY, UPDATE;
}
