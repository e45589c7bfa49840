// 平台替身
package kd.bos.service;

import java.lang.reflect.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;

public class ServiceHost {

    public static void main(String[] args) throws Exception {
        Object service = Class.forName(args[0]).newInstance();
        for (Method method : service.getClass().getMethods()) {
            if (method.getName().equals(args[1])) {
                Object[] params = new Object[method.getParameterCount()];
                for (int i = 0; i < params.length; i++) {
                    params[i] = TypeUtils.cast(args[i + 2], method.getParameterTypes()[i], null);
                }
                System.out.println(JSON.toJSONString(method.invoke(service, params)));
            }
        }
    }
}
