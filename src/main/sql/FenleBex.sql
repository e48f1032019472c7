-- FenleBex back end: the fenlebex schema, its options table and the stored routines that
-- FenleBex calls. Load it as root with the mysql client; loading it again keeps the options
-- and re-creates the routines.

CREATE DATABASE IF NOT EXISTS fenlebex;
USE fenlebex;

-- One row of options per table schema; the defaults are those of a schema not yet initialized.
-- An empty audit_schema_name means the audit tables live in the table schema itself.
CREATE TABLE IF NOT EXISTS tman_info (
    table_schema VARCHAR(64) NOT NULL PRIMARY KEY,
    audit_table_prefix VARCHAR(64) NOT NULL DEFAULT 'aud_',
    audit_table_suffix VARCHAR(64) NOT NULL DEFAULT '',
    trigger_name_format VARCHAR(64) NOT NULL DEFAULT '%TBL%_%TIMING%_%EVENT%',
    before_string VARCHAR(16) NOT NULL DEFAULT 'b',
    after_string VARCHAR(16) NOT NULL DEFAULT 'a',
    delete_string VARCHAR(16) NOT NULL DEFAULT 'd',
    insert_string VARCHAR(16) NOT NULL DEFAULT 'i',
    update_string VARCHAR(16) NOT NULL DEFAULT 'u',
    audit_schema_name VARCHAR(64) NOT NULL DEFAULT '',
    tmp_audit_table_prefix VARCHAR(64) NOT NULL DEFAULT 'tmp_',
    auto_BD BOOLEAN NOT NULL DEFAULT FALSE,
    auto_BI BOOLEAN NOT NULL DEFAULT FALSE,
    auto_BU BOOLEAN NOT NULL DEFAULT FALSE,
    auto_AD BOOLEAN NOT NULL DEFAULT FALSE,
    auto_AI BOOLEAN NOT NULL DEFAULT FALSE,
    auto_AU BOOLEAN NOT NULL DEFAULT FALSE,
    auto_save_restore BOOLEAN NOT NULL DEFAULT FALSE,
    auto_rebuild_audit BOOLEAN NOT NULL DEFAULT FALSE
);

DELIMITER //

-- The options row of a schema; no row when the schema has none yet.
DROP PROCEDURE IF EXISTS getTmanInfo //
CREATE PROCEDURE getTmanInfo(IN p_schema VARCHAR(64))
BEGIN
    SELECT * FROM tman_info WHERE table_schema = p_schema;
END //

-- Creates the default options row of a schema.
DROP PROCEDURE IF EXISTS setTmanDefault //
CREATE PROCEDURE setTmanDefault(IN p_schema VARCHAR(64))
BEGIN
    INSERT INTO tman_info (table_schema) VALUES (p_schema);
END //

-- Inserts or replaces the options row of a schema.
DROP PROCEDURE IF EXISTS saveTmanInfo //
CREATE PROCEDURE saveTmanInfo(IN p_schema VARCHAR(64), IN p_prefix VARCHAR(64),
    IN p_suffix VARCHAR(64), IN p_format VARCHAR(64), IN p_before VARCHAR(16),
    IN p_after VARCHAR(16), IN p_delete VARCHAR(16), IN p_insert VARCHAR(16),
    IN p_update VARCHAR(16), IN p_audit_schema VARCHAR(64), IN p_tmp_prefix VARCHAR(64),
    IN p_bd BOOLEAN, IN p_bi BOOLEAN, IN p_bu BOOLEAN, IN p_ad BOOLEAN, IN p_ai BOOLEAN,
    IN p_au BOOLEAN, IN p_save_restore BOOLEAN, IN p_rebuild_audit BOOLEAN)
BEGIN
    REPLACE INTO tman_info VALUES (p_schema, p_prefix, p_suffix, p_format, p_before, p_after,
        p_delete, p_insert, p_update, p_audit_schema, p_tmp_prefix, p_bd, p_bi, p_bu, p_ad,
        p_ai, p_au, p_save_restore, p_rebuild_audit);
END //

-- The grid: a row per base table of p_schema with its audit table (named by the schema's
-- options, when it exists in p_audit_schema) and its six triggers; '' where there is none.
-- Where the audit schema is the table schema, audit tables and their temp copies are left out.
DROP PROCEDURE IF EXISTS getAuditData //
CREATE PROCEDURE getAuditData(IN p_schema VARCHAR(64), IN p_audit_schema VARCHAR(64))
BEGIN
    DECLARE v_prefix, v_suffix, v_tmp VARCHAR(64);
    SELECT audit_table_prefix, audit_table_suffix, tmp_audit_table_prefix
        INTO v_prefix, v_suffix, v_tmp
        FROM tman_info WHERE table_schema = p_schema;

    SELECT t.table_name AS `Table`,
        IFNULL(a.table_name, '') AS `Audit Table`,
        IFNULL(MAX(IF(g.action_timing = 'BEFORE' AND g.event_manipulation = 'DELETE', g.trigger_name, NULL)), '') AS `BD`,
        IFNULL(MAX(IF(g.action_timing = 'BEFORE' AND g.event_manipulation = 'INSERT', g.trigger_name, NULL)), '') AS `BI`,
        IFNULL(MAX(IF(g.action_timing = 'BEFORE' AND g.event_manipulation = 'UPDATE', g.trigger_name, NULL)), '') AS `BU`,
        IFNULL(MAX(IF(g.action_timing = 'AFTER' AND g.event_manipulation = 'DELETE', g.trigger_name, NULL)), '') AS `AD`,
        IFNULL(MAX(IF(g.action_timing = 'AFTER' AND g.event_manipulation = 'INSERT', g.trigger_name, NULL)), '') AS `AI`,
        IFNULL(MAX(IF(g.action_timing = 'AFTER' AND g.event_manipulation = 'UPDATE', g.trigger_name, NULL)), '') AS `AU`
    FROM information_schema.tables t
    LEFT JOIN information_schema.tables a
        ON a.table_schema = p_audit_schema AND a.table_name = CONCAT(v_prefix, t.table_name, v_suffix)
    LEFT JOIN information_schema.triggers g
        ON g.event_object_schema = t.table_schema AND g.event_object_table = t.table_name
    WHERE t.table_schema = p_schema AND t.table_type = 'BASE TABLE'
        AND NOT (p_audit_schema = p_schema AND EXISTS (
            SELECT 1 FROM information_schema.tables s
            WHERE s.table_schema = p_schema AND s.table_name <> t.table_name
                AND t.table_name IN (CONCAT(v_prefix, s.table_name, v_suffix),
                    CONCAT(v_tmp, v_prefix, s.table_name, v_suffix))))
    GROUP BY t.table_name, a.table_name
    ORDER BY t.table_name;
END //

DELIMITER ;
