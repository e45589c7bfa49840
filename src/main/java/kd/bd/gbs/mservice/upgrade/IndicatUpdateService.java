/*
 * Upgrade step that adds one custom link entry to the hover menu kept as JSON in a system
 * parameter. It reads the parameter's fdata and stops if the parameter is absent or an entry
 * already holds the same link. Otherwise it appends a new entry with an icon under the domain
 * context URL and a localized header, and writes the JSON back with UPDATE_SQL. The result stays
 * successful unless that final update reports failure, and its log records which path was taken.
 */
package kd.bd.gbs.mservice.upgrade;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.lang.Lang;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.url.UrlService;

/**
 * 增加右上角个人信息下自定义链接
 */
public class IndicatUpdateService implements IUpgradeService {
    /**
     * Identifies the system parameter row that is both queried and updated.
     */
    private static String PARAM_ID = "1e592151-3fc0-11e9-9162-005056896d24";
    /**
     * Link to add; it is also the key for detecting an existing entry.
     */
    private static String URL = "https://console.vendor.example/customer/service/dashboard?source=cosmic";
    private static String UPDATE_SQL = "UPDATE T_BAS_SYSPARAMETER SET FDATA = ? where fparamid = ?";
    private static String ICON_URL = "/kingdee/gbs/images/pc/other/enterprise.svg";

    private DBRoute route = new DBRoute("sys");

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        // Set up front so the early returns below report success without changing anything.
        result.setSuccess(true);
        result.setLog("IndicatUpdateService：start update");
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("SELECT fdata FROM T_BAS_SYSPARAMETER WHERE fparamid = ?", PARAM_ID);
        String dataStr = "";
        try (DataSet dataSet = DB.queryDataSet(this.getClass().getName(), route, sqlBuilder)) {
            // If several rows match, the last row's fdata wins; with no row dataStr stays empty
            // and the step ends.
            for (Row row : dataSet) {
                dataStr = row.getString("fdata");
            }
        }
        if (StringUtils.isEmpty(dataStr)) {
            result.setLog("IndicatUpdateService：no sysparameter");
            return result;
        }
        JSONObject dataJson = SerializationUtils.fromJsonString(dataStr, JSONObject.class);
        JSONArray hoverMenuArr = dataJson.getJSONArray("customhovermenudetail");
        // A missing or empty array is replaced so the new entry can still be added; the loop below
        // then runs zero times.
        if (hoverMenuArr == null || hoverMenuArr.isEmpty()) {
            hoverMenuArr = new JSONArray();
        }
        // Entries may arrive as JSONObject or plain Map; other types are skipped. This check keeps
        // repeated runs from adding the link twice.
        for (Object hoverMenuObj : hoverMenuArr) {
            Object urlObj = null;
            if (hoverMenuObj instanceof JSONObject) {
                JSONObject hoverMenuJson = (JSONObject) hoverMenuObj;
                urlObj = hoverMenuJson.get("link");
            } else if (hoverMenuObj instanceof Map) {
                Map<Object, Object> hoverMenuMap = (Map<Object, Object>) hoverMenuObj;
                urlObj = hoverMenuMap.get("link");
            }
            if (urlObj != null && URL.equals(urlObj)) {
                result.setLog("IndicatUpdateService：url already exists");
                return result;
            }
        }
        // The icon is stored as a full path by prefixing the domain context URL.
        String contextUrl = UrlService.getDomainContextUrl();
        JSONObject indicatJsObj = new JSONObject().fluentPut("level", 1).fluentPut("fireway", "0")
                .fluentPut("icon", contextUrl + ICON_URL).fluentPut("link", URL)
                .fluentPut("isShow", false)
                .fluentPut("header", "");
        JSONObject langObj = new JSONObject();
        // The header gets two texts: GLang in the current language and zh_CN fixed to Chinese.
        langObj.fluentPut("GLang", ResManager.loadKDString("企业成长平台", "IndicatUpdateService_1",
                "bd-gbs-mservice", new Object[0]));
        langObj.fluentPut("zh_CN", ResManager.loadKDString(Lang.zh_CN, "企业成长平台", "IndicatUpdateService_1",
                "bd-gbs-mservice", new Object[0]));
        indicatJsObj.fluentPut("mulilangheader", langObj);
        hoverMenuArr = hoverMenuArr.fluentAdd(indicatJsObj);
        // Re-putting the array is needed when it was newly created above, since it is not yet
        // attached to dataJson.
        dataJson = dataJson.fluentPut("customhovermenudetail", hoverMenuArr);
        dataStr = SerializationUtils.toJsonString(dataJson);
        Object[] param = new Object[]{dataStr, PARAM_ID};
        // Parameters bind in order: the new JSON text for FDATA, then the parameter id.
        boolean isSuccess = DB.execute(route, UPDATE_SQL, param);
        result.setSuccess(isSuccess);
        result.setLog("IndicatUpdateService：dataJson is :" + dataStr);
        return result;
    }
}
