/*
 * Supplies each entry's timestamp and is notified when an entry expires.
 */
package com.belrotra.eventcore.utils;

public interface TtlHandler<E> {

    long getTimestamp(E entry);

    void onExpire(E entry);
}
