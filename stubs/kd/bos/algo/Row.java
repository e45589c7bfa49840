// 平台替身
package kd.bos.algo;

import java.util.HashMap;

public class Row extends HashMap<String, String> {

    public String getString(String field) {
        return get(field);
    }
}
