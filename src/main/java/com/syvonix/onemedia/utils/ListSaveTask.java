/*
 * Replaces the stored trades with the given list by calling createTable, deleteAll and
 * insertTrades in that order. It then reports success with null and clears the caller's list. If a
 * store call throws, neither the listener call nor the clear runs.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.TradeDao;

import java.util.List;

class ListSaveTask implements Runnable {
    final TradeResponseCallback repository;
    private final TradeDao store;
    private final List items;
    private final OperationListener listener;

    ListSaveTask(TradeResponseCallback repository, TradeDao store, List items, OperationListener listener) {
        this.repository = repository;
        this.store = store;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void run() {
        store.createTable();
        store.deleteAll();
        store.insertTrades(items);
        if (listener != null)
            listener.onSuccess(null);
        items.clear();
    }
}
