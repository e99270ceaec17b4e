/*
 * After the trade fetch succeeds, re-reads the DAO's id-to-content map into DictCache.industries.
 * A failure keeps the current map.
 */
package com.syvonix.onemedia;

import com.syvonix.onemedia.db.TradeDao;
import com.syvonix.onemedia.utils.OperationListener;

class IndustryCallback implements OperationListener {
    private final TradeDao dao;

    IndustryCallback(TradeDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSuccess(Object data) {
        DictCache.industries = dao.queryIdContentMap();
    }

    @Override
    public void onFailure(Object data) {
    }
}
