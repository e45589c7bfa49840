// 平台替身
package kd.bos.dataentity.entity;

import kd.bos.algo.Row;

public class DynamicObject extends Row {

    public long getLong(String field) {
        return Long.parseLong(getString(field));
    }
}
