// 平台替身
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        // Treats the entity name as a table name, unlike the platform ORM.
        QFilter where = new QFilter("1", "=", 1);
        for (QFilter filter : filters) {
            where.and(filter);
        }
        return DB.query("SELECT " + selectFields + " FROM " + entityName + " WHERE " + where.sql, where.params.toArray());
    }
}
