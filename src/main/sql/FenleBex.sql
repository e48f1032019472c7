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

-- A name as one identifier in DDL text: in backticks, inner backticks doubled.
DROP FUNCTION IF EXISTS quoteIdentifier //
CREATE FUNCTION quoteIdentifier(p_name VARCHAR(64)) RETURNS VARCHAR(130) DETERMINISTIC
BEGIN
    RETURN CONCAT('`', REPLACE(p_name, '`', '``'), '`');
END //

-- The CREATE TABLE statement of an audit table: the audit columns, then every column of the
-- source table with its type, nullable, without keys, defaults or auto-increment.
DROP FUNCTION IF EXISTS getAuditTblDef //
CREATE FUNCTION getAuditTblDef(p_table VARCHAR(64), p_audit_table VARCHAR(64),
    p_schema VARCHAR(64), p_audit_schema VARCHAR(64)) RETURNS TEXT READS SQL DATA
BEGIN
    RETURN (SELECT CONCAT('CREATE TABLE ', quoteIdentifier(p_audit_schema), '.',
            quoteIdentifier(p_audit_table), ' (audit_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY',
            ', audit_timing VARCHAR(6) NOT NULL, audit_event VARCHAR(6) NOT NULL',
            ', audit_user VARCHAR(384) NOT NULL, audit_time DATETIME NOT NULL',
            GROUP_CONCAT(', ', quoteIdentifier(column_name), ' ', column_type, ' NULL'
                ORDER BY ordinal_position SEPARATOR ''), ')')
        FROM information_schema.columns
        WHERE table_schema = p_schema AND table_name = p_table);
END //

-- TRUE when the audit table's own columns, the audit columns aside, are still exactly the
-- source table's columns by name and type.
DROP FUNCTION IF EXISTS compareAuditTbl //
CREATE FUNCTION compareAuditTbl(p_table VARCHAR(64), p_schema VARCHAR(64),
    p_audit_table VARCHAR(64), p_audit_schema VARCHAR(64)) RETURNS BOOLEAN READS SQL DATA
BEGIN
    DECLARE v_source, v_audit, v_matched INT;
    SELECT COUNT(*) INTO v_source FROM information_schema.columns
        WHERE table_schema = p_schema AND table_name = p_table;
    SELECT COUNT(*) INTO v_audit FROM information_schema.columns
        WHERE table_schema = p_audit_schema AND table_name = p_audit_table
            AND column_name NOT IN ('audit_id', 'audit_timing', 'audit_event', 'audit_user', 'audit_time');
    SELECT COUNT(*) INTO v_matched
        FROM information_schema.columns s JOIN information_schema.columns a
            ON a.column_name = s.column_name AND a.column_type = s.column_type
        WHERE s.table_schema = p_schema AND s.table_name = p_table
            AND a.table_schema = p_audit_schema AND a.table_name = p_audit_table;
    RETURN v_matched = v_source AND v_audit = v_source;
END //

-- The CREATE TRIGGER statement of an audit trigger: each row's OLD values (DELETE, BEFORE
-- UPDATE) or NEW values (INSERT, AFTER UPDATE) go into the audit table with the timing, the
-- event, the user and the time.
DROP FUNCTION IF EXISTS getTriggerDef //
CREATE FUNCTION getTriggerDef(p_table VARCHAR(64), p_audit_table VARCHAR(64),
    p_trigger VARCHAR(64), p_schema VARCHAR(64), p_audit_schema VARCHAR(64),
    p_timing VARCHAR(16), p_event VARCHAR(16)) RETURNS TEXT READS SQL DATA
BEGIN
    DECLARE v_row VARCHAR(3) DEFAULT 'NEW';
    IF p_event = 'DELETE' OR (p_event = 'UPDATE' AND p_timing = 'BEFORE') THEN
        SET v_row = 'OLD';
    END IF;
    RETURN (SELECT CONCAT('CREATE TRIGGER ', quoteIdentifier(p_schema), '.',
            quoteIdentifier(p_trigger), ' ', p_timing, ' ', p_event, ' ON ',
            quoteIdentifier(p_schema), '.', quoteIdentifier(p_table), ' FOR EACH ROW INSERT INTO ',
            quoteIdentifier(p_audit_schema), '.', quoteIdentifier(p_audit_table),
            ' (audit_timing, audit_event, audit_user, audit_time',
            GROUP_CONCAT(', ', quoteIdentifier(column_name) ORDER BY ordinal_position SEPARATOR ''),
            ') VALUES (', QUOTE(p_timing), ', ', QUOTE(p_event), ', USER(), NOW()',
            GROUP_CONCAT(', ', v_row, '.', quoteIdentifier(column_name) ORDER BY ordinal_position SEPARATOR ''),
            ')')
        FROM information_schema.columns
        WHERE table_schema = p_schema AND table_name = p_table);
END //

-- The INSERT ... SELECT that copies the saved temp copy back into the rebuilt audit table,
-- over the columns that both tables have.
DROP FUNCTION IF EXISTS restoreTmpTable //
CREATE FUNCTION restoreTmpTable(p_audit_table VARCHAR(64), p_audit_schema VARCHAR(64),
    p_tmp_prefix VARCHAR(64)) RETURNS TEXT READS SQL DATA
BEGIN
    DECLARE v_columns TEXT;
    SELECT GROUP_CONCAT(quoteIdentifier(a.column_name) ORDER BY a.ordinal_position)
        INTO v_columns
        FROM information_schema.columns a JOIN information_schema.columns t
            ON t.column_name = a.column_name
        WHERE a.table_schema = p_audit_schema AND a.table_name = p_audit_table
            AND t.table_schema = p_audit_schema AND t.table_name = CONCAT(p_tmp_prefix, p_audit_table);
    RETURN CONCAT('INSERT INTO ', quoteIdentifier(p_audit_schema), '.', quoteIdentifier(p_audit_table),
        ' (', v_columns, ') SELECT ', v_columns, ' FROM ', quoteIdentifier(p_audit_schema), '.',
        quoteIdentifier(CONCAT(p_tmp_prefix, p_audit_table)));
END //

DELIMITER ;
