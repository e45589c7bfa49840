// 平台替身
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * 查询返回各行，更新每改一行返回一个空行
 */
public class DB {

    public static DataSet queryDataSet(String algoKey, DBRoute route, SqlBuilder sqlBuilder) {
        DataSet dataSet = new DataSet();
        dataSet.addAll(query(sqlBuilder.sql.toString(), sqlBuilder.params.toArray()));
        return dataSet;
    }

    public static boolean execute(DBRoute route, String sql, Object[] params) {
        return !query(sql, params).isEmpty();
    }

    public static DynamicObjectCollection query(String sql, Object[] params) {
        // Each call opens an H2 connection from db.url and ignores the route, unlike the platform,
        // which picks the database by DBRoute.
        try (Connection conn = DriverManager.getConnection(System.getProperty("db.url", "jdbc:h2:./gbs")
                + ";INIT=RUNSCRIPT FROM 'classpath:gbs.sql'"); PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            DynamicObjectCollection rows = new DynamicObjectCollection();
            if (!stmt.execute()) {
                rows.addAll(Collections.nCopies(stmt.getUpdateCount(), new DynamicObject()));
                return rows;
            }
            ResultSet rs = stmt.getResultSet();
            while (rs.next()) {
                DynamicObject row = new DynamicObject();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.put(rs.getMetaData().getColumnLabel(i).toLowerCase(), rs.getString(i));
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
