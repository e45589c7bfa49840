CREATE TABLE IF NOT EXISTS T_BAS_SYSPARAMETER (fparamid VARCHAR, fdata CLOB);
CREATE TABLE IF NOT EXISTS gbs_ignoreinfo (ignorebillid VARCHAR, ignorebilltype VARCHAR, operator BIGINT, createtime TIMESTAMP);
CREATE TABLE IF NOT EXISTS gbs_bgtaskconfig (billtype VARCHAR, tasknumber VARCHAR, enable BOOLEAN);
CREATE TABLE IF NOT EXISTS gbs_bgtaskglobalconfig (lastday BIGINT);
CREATE TABLE IF NOT EXISTS kdtx_exception (billtype VARCHAR, tasknumber VARCHAR, billid VARCHAR, createtime TIMESTAMP);
CREATE TABLE IF NOT EXISTS gbs_upgradenotific (id BIGINT);
CREATE TABLE IF NOT EXISTS gbs_notificuserstatus (msgid BIGINT, userid BIGINT, status VARCHAR);
CREATE TABLE IF NOT EXISTS gbs_thirdapp (number VARCHAR, synctime TIMESTAMP);
