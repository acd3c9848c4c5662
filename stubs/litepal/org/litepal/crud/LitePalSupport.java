/*
 * Stand-in for LitePal's base class of mapped models (see org.litepal.LitePal in this folder):
 * only save(), which inserts the object as a new row.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public long baseObjId;

    public boolean save() {
        baseObjId = LitePal.insert(this);
        return baseObjId != -1;
    }
}
