// 平台替身
package kd.bos.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SqlBuilder {

    public StringBuilder sql = new StringBuilder();
    public List<Object> params = new ArrayList<>();

    public void append(String part, Object... values) {
        sql.append(part);
        Collections.addAll(params, values);
    }
}
