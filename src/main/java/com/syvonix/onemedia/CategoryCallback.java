/*
 * On a successful ad type fetch, re-reads the DAO contents into DictCache.categories. On failure
 * nothing happens, so the current map is kept.
 */
package com.syvonix.onemedia;

import com.syvonix.onemedia.db.AdTypeDao;
import com.syvonix.onemedia.utils.OperationListener;

class CategoryCallback implements OperationListener {
    private final AdTypeDao dao;

    CategoryCallback(AdTypeDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSuccess(Object data) {
        DictCache.categories = dao.queryContents();
    }

    @Override
    public void onFailure(Object data) {
    }
}
