// 平台替身
package kd.bos.lang;

public enum Lang {
    zh_CN
}
