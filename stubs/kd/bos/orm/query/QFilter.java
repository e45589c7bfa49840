// 平台替身
package kd.bos.orm.query;

import kd.bos.db.SqlBuilder;

public class QFilter extends SqlBuilder {

    public QFilter(String property, String cp, Object value) {
        append(property + " " + cp + " ?", value);
    }

    public QFilter and(QFilter filter) {
        append(" AND " + filter.sql, filter.params.toArray());
        return this;
    }
}
