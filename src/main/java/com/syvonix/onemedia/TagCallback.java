/*
 * When the label fetch succeeds, re-reads the DAO contents into DictCache.tags. On failure nothing
 * happens and the current map stays.
 */
package com.syvonix.onemedia;

import com.syvonix.onemedia.db.LabelDao;
import com.syvonix.onemedia.utils.OperationListener;

class TagCallback implements OperationListener {
    private final LabelDao dao;

    TagCallback(LabelDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSuccess(Object data) {
        DictCache.tags = dao.queryContents();
    }

    @Override
    public void onFailure(Object data) {
    }
}
