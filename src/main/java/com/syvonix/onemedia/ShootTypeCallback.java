/*
 * When the shoot type fetch succeeds, re-reads the DAO contents into DictCache.shootTypes. A
 * failure leaves the current map unchanged.
 */
package com.syvonix.onemedia;

import com.syvonix.onemedia.db.ShootDao;
import com.syvonix.onemedia.utils.OperationListener;

class ShootTypeCallback implements OperationListener {
    private final ShootDao dao;

    ShootTypeCallback(ShootDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSuccess(Object data) {
        DictCache.shootTypes = dao.queryContents();
    }

    @Override
    public void onFailure(Object data) {
    }

}
