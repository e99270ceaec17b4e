/*
 * Once the area fetch succeeds, re-reads the city DAO's id-to-name map into DictCache.areas. A
 * failure leaves the current map in place.
 */
package com.syvonix.onemedia;

import com.syvonix.onemedia.db.CityDao;
import com.syvonix.onemedia.utils.OperationListener;

class AreaCallback implements OperationListener {
    private final CityDao dao;

    AreaCallback(CityDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSuccess(Object data) {
        DictCache.areas = dao.queryIdNameMap();
    }

    @Override
    public void onFailure(Object data) {
    }
}
