// 平台替身
package kd.bos.algo;

import java.util.ArrayList;

public class DataSet extends ArrayList<Row> implements AutoCloseable {

    /**
     * close releases nothing here, unlike the platform DataSet.
     */
    @Override
    public void close() {
    }
}
