/*
 * Tests the Connect flow, saved options and failed connects against fb_shop and fb_shop_audit,
 * both rebuilt before each test. The fixtures give orders an audit table, a temporary copy of it,
 * a log_ table in the second schema and a BEFORE INSERT trigger named in the default format, so
 * each grid column has something to find. Each test gets the reset shared window from start and
 * connects, or fails to connect, itself.
 */
package fenlebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConnectTest {

    FenleBexUi ui;

    @BeforeEach
    void freshSchema() throws Exception {
        // Clearing tman_info for fb_shop makes the first connect in each test see an uninitialised
        // schema.
        FenleBexUi.sql(
                "DROP DATABASE IF EXISTS fb_shop",
                "DROP DATABASE IF EXISTS fb_shop_audit",
                "DELETE FROM fenlebex.tman_info WHERE table_schema = 'fb_shop'",
                "CREATE DATABASE fb_shop",
                "CREATE DATABASE fb_shop_audit",
                "CREATE TABLE fb_shop.orders (id INT PRIMARY KEY, item VARCHAR(20))",
                "CREATE TABLE fb_shop.customers (id INT PRIMARY KEY)",
                "CREATE TABLE fb_shop.aud_orders (audit_id INT)",
                "CREATE TABLE fb_shop.tmp_aud_orders (audit_id INT)",
                "CREATE TABLE fb_shop_audit.log_orders (audit_id INT)",
                "CREATE TRIGGER fb_shop.orders_b_i BEFORE INSERT ON fb_shop.orders FOR EACH ROW SET NEW.item = UPPER(NEW.item)");
        ui = FenleBexUi.start();
    }

    @Test
    void connectsToFreshSchemaThenDisconnects() throws Exception {
        // The first connect to the cleared schema shows exactly one dialog, Schema not
        // Initialized.
        List<String> messages = ui.connect("fb_shop");

        List<String> schemas = new ArrayList<>();
        JComboBox<?> box = ui.get("connectComboBox");
        for (int i = 0; i < box.getItemCount(); i++) {
            schemas.add(box.getItemAt(i).toString());
        }
        assertTrue(schemas.contains("fb_shop"));
        // The schema list offers user schemas only; the program's own schema and the server's
        // system schemas are left out.
        for (String hidden : new String[] {"fenlebex", "mysql", "information_schema", "performance_schema"}) {
            assertFalse(schemas.contains(hidden), hidden);
        }
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).startsWith("Schema not Initialized"), messages.get(0));

        assertEquals("Connected", ui.text("statusTextField"));
        assertEquals("fb_shop", ui.text("schemaTextField"));
        // Until options say otherwise, the audit schema is the connected schema.
        assertEquals("fb_shop", ui.text("auditSchemaTextField"));
        assertFalse(ui.<AbstractButton>get("connectButton").isEnabled());
        assertTrue(ui.<AbstractButton>get("disconnectButton").isEnabled());
        assertTrue(ui.<AbstractButton>get("optionsButton").isEnabled());

        // The audit table and its temp copy are not listed as tables of their own.
        JTable grid = ui.get("dataTable");
        assertEquals(2, grid.getRowCount());
        assertEquals(List.of("customers", "", "", "", "", "", "", ""), ui.row("customers"));
        // The fixture trigger lands in the BEFORE INSERT cell, the second of the six trigger
        // cells.
        assertEquals(List.of("orders", "aud_orders", "", "orders_b_i", "", "", "", ""), ui.row("orders"));

        ui.click("disconnectButton");
        assertEquals("Disconnected", ui.text("statusTextField"));
        // Disconnecting empties the grid and turns Options off again.
        assertEquals(0, grid.getRowCount());
        assertTrue(ui.<AbstractButton>get("connectButton").isEnabled());
        assertFalse(ui.<AbstractButton>get("optionsButton").isEnabled());
    }

    @Test
    void savedOptionsAreReloadedAndExitDiscards() throws Exception {
        ui.connect("fb_shop");
        ui.click("optionsButton");
        // The defaults shown before anything is saved: prefix aud_ and the standard trigger name
        // format.
        assertEquals("aud_", ui.text("optionsAuditPrefix"));
        assertEquals("%TBL%_%TIMING%_%EVENT%", ui.text("optionsTriggerNameFormatString"));
        ui.type("optionsAuditPrefix", "log_");
        ui.choose("optionsAuditSchemaComboBox", "fb_shop_audit");
        ui.click("optionsBDCheckBox");
        ui.click("optionsSaveButton");

        assertEquals("fb_shop_audit", ui.text("auditSchemaTextField"));
        // The audit tables in fb_shop are now tables like any other.
        assertEquals(List.of("orders", "log_orders", "", "orders_b_i", "", "", "", ""), ui.row("orders"));
        // Four rows: orders and customers plus aud_orders and tmp_aud_orders, which no longer
        // count as audit tables.
        assertEquals(4, ui.<JTable>get("dataTable").getRowCount());

        ui.click("optionsButton");
        // This change is thrown away by Exit, which the reconnect below confirms by reading log_
        // back.
        ui.type("optionsAuditPrefix", "discarded_");
        ui.click("optionsExitButton");
        assertFalse(ui.<JFrame>get("optionsFrame").isShowing());

        ui.click("disconnectButton");
        // The second connect shows no dialog, because saving options initialised the schema.
        assertTrue(ui.connect("fb_shop").isEmpty());
        assertEquals("fb_shop_audit", ui.text("auditSchemaTextField"));
        ui.click("optionsButton");
        assertEquals("log_", ui.text("optionsAuditPrefix"));
        assertEquals("fb_shop_audit", ui.<JComboBox<?>>get("optionsAuditSchemaComboBox").getSelectedItem());
        assertTrue(ui.<AbstractButton>get("optionsBDCheckBox").isSelected());
        // Only the BEFORE DELETE default was ticked, so BEFORE INSERT stays off after the reload.
        assertFalse(ui.<AbstractButton>get("optionsBICheckBox").isSelected());
    }

    @Test
    void failedConnectsLeaveItDisconnected() throws Exception {
        // An account that cannot see the fenlebex schema finds it missing.
        FenleBexUi.sql("CREATE USER IF NOT EXISTS 'fbnofen'@'localhost' IDENTIFIED BY 'fbnofen-pw'");
        ui.click("connectButton");
        ui.type("usernameTextField", "fbnofen");
        ui.type("passwordPasswordField", "fbnofen-pw");
        List<String> messages = ui.click("connectConnectButton");
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).startsWith("FenleBex does not seem to be installed"), messages.get(0));
        // This failure closes the Connect frame, so the next attempt must open it again.
        assertFalse(ui.<JFrame>get("connectFrame").isShowing());

        ui.click("connectButton");
        ui.type("usernameTextField", FenleBexUi.USER);
        ui.type("passwordPasswordField", "wrong");
        messages = ui.click("connectConnectButton");
        // A wrong password is reported from the schema-list step, and the test goes on typing into
        // the same frame without reopening it.
        assertTrue(messages.get(0).startsWith("InfoSchema: Access denied"), messages.get(0));

        // The schema list comes from the URL typed in: nothing listens on port 1.
        ui.type("connectURL", "jdbc:mysql://localhost:1/");
        ui.type("passwordPasswordField", FenleBexUi.PASSWORD);
        messages = ui.click("connectConnectButton");
        assertTrue(messages.get(0).startsWith("InfoSchema: Communications link failure"), messages.get(0));
        // The failed lookup leaves the schema list empty.
        assertEquals(0, ui.<JComboBox<?>>get("connectComboBox").getItemCount());

        // Cancel after the failures leaves the main window disconnected with Connect still
        // enabled.
        ui.click("connectCancelButton");
        assertFalse(ui.<JFrame>get("connectFrame").isShowing());
        assertEquals("Disconnected", ui.text("statusTextField"));
        assertTrue(ui.<AbstractButton>get("connectButton").isEnabled());
    }
}
