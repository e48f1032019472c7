/*
 * Drives the Alter window of the one shared FenleBex window against a schema, fb_alter, that is
 * rebuilt before every test. The tests create and drop audit tables and triggers for one table or
 * for several selected tables. They then check both the grid row that the reload shows and the
 * rows that the triggers really write. Grid state is read through FenleBexUi.row and text, and
 * database state through FenleBexUi.column, so each step is checked on screen and in MySQL.
 */
package fenlebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AlterTest {

    /**
     * The six trigger boxes, in the same order as the six trigger cells of a grid row (b_d, b_i,
     * b_u, a_d, a_i, a_u). Clicking them all once ticks every trigger, and clicking them all again
     * unticks every one.
     */
    static final String[] TRIGGER_BOXES = {"alterBDCheckBox", "alterBICheckBox", "alterBUCheckBox",
        "alterADCheckBox", "alterAICheckBox", "alterAUCheckBox"};

    /**
     * The same FenleBexUi object in every test, because start builds the window only once and
     * later just resets it.
     */
    FenleBexUi ui;

    @BeforeEach
    void freshSchema() throws Exception {
        // Deleting the schema's tman_info rows drops options saved by an earlier test, such as
        // those the multi-select test saves. The backquotes around a$1 are needed because of the $
        // in the name.
        FenleBexUi.sql(
                "DROP DATABASE IF EXISTS fb_alter",
                "DELETE FROM fenlebex.tman_info WHERE table_schema = 'fb_alter'",
                "CREATE DATABASE fb_alter",
                "CREATE TABLE fb_alter.orders (id INT PRIMARY KEY, item VARCHAR(20))",
                "CREATE TABLE fb_alter.customers (id INT PRIMARY KEY, name VARCHAR(20))",
                "CREATE TABLE fb_alter.`a$1` (id INT)");
        // Start closes the side frames and disconnects, so connect always begins from the Connect
        // button.
        ui = FenleBexUi.start();
        ui.connect("fb_alter");
    }

    @Test
    void auditsOneTableEndToEnd() throws Exception {
        JTable grid = ui.get("dataTable");
        // Sorting column 0 descending puts orders above customers and a$1, so the check below that
        // orders is still in row 0 proves that the reloads keep the sort.
        FenleBexUi.onEdt(() -> {
            grid.getRowSorter().setSortKeys(List.of(new RowSorter.SortKey(0, SortOrder.DESCENDING)));
            return null;
        });
        ui.selectTables("orders");
        ui.click("alterButton");
        assertEquals("orders", ui.text("alterTableName"));
        ui.click("alterAuditCheckBox");
        // The audit name is the default prefix aud_ followed by the table name.
        assertEquals("aud_orders", ui.text("alterAuditTableName"));
        for (String box : TRIGGER_BOXES) {
            ui.click(box);
        }
        // Trigger names follow the default format %TBL%_%TIMING%_%EVENT%, so BEFORE DELETE on
        // orders gives orders_b_d.
        assertEquals("orders_b_d", ui.text("alterBDTriggerName"));
        assertEquals("orders_a_u", ui.text("alterAUTriggerName"));

        // An empty message list means no dialog opened, so neither create step reported an error.
        assertTrue(ui.click("alterCreateAuditTableButton").isEmpty());
        assertTrue(ui.click("alterCreateTriggersButton").isEmpty());
        // The row holds the table, its audit table, then the six triggers in the same order as
        // TRIGGER_BOXES.
        assertEquals(List.of("orders", "aud_orders", "orders_b_d", "orders_b_i", "orders_b_u",
                "orders_a_d", "orders_a_i", "orders_a_u"), ui.row("orders"));
        // Reloads keep the sort and the selection.
        assertEquals("orders", grid.getValueAt(0, 0));
        assertEquals("orders", grid.getValueAt(grid.getSelectedRow(), 0));
        // Black marks an audit table that still matches its table; the end of this test expects
        // red once they differ.
        assertEquals(Color.black, auditNameColour(grid, "orders"));

        // Each statement fires one BEFORE and one AFTER trigger, giving six audit rows. The BEFORE
        // UPDATE row holds the old item (pen) and the AFTER UPDATE row the new one (ink).
        FenleBexUi.sql("INSERT INTO fb_alter.orders VALUES (1, 'pen')",
                "UPDATE fb_alter.orders SET item = 'ink'",
                "DELETE FROM fb_alter.orders");
        assertEquals(List.of("BEFORE INSERT 1 pen", "AFTER INSERT 1 pen", "BEFORE UPDATE 1 pen",
                "AFTER UPDATE 1 ink", "BEFORE DELETE 1 ink", "AFTER DELETE 1 ink"),
                FenleBexUi.column("SELECT CONCAT_WS(' ', audit_timing, audit_event, id, item) FROM fb_alter.aud_orders ORDER BY audit_id"));
        // Every audit row records the account that ran the statements, which here is the test
        // account rather than the program's.
        assertEquals(List.of("fbtest@localhost"), FenleBexUi.column("SELECT DISTINCT audit_user FROM fb_alter.aud_orders"));

        // Unticking all six boxes and dropping leaves the audit table in place but empties every
        // trigger cell.
        for (String box : TRIGGER_BOXES) {
            ui.click(box);
        }
        ui.click("alterDropTriggersButton");
        assertEquals(List.of("orders", "aud_orders", "", "", "", "", "", ""), ui.row("orders"));

        ui.click("alterAuditCheckBox");
        // Answering Yes to the save question copies the 6 audit rows into tmp_aud_orders before
        // the audit table goes.
        List<String> messages = ui.click("alterDropAuditTableButton", "Yes");
        assertEquals(List.of("Would you like to save 6 rows of Audit Table data?"), messages);
        assertEquals("", ui.row("orders").get(1));
        assertEquals(List.of("6"), FenleBexUi.column("SELECT COUNT(*) FROM fb_alter.tmp_aud_orders"));

        ui.click("alterAuditCheckBox");
        // Answering Yes restores the 6 saved rows, and the temporary table is then removed.
        messages = ui.click("alterCreateAuditTableButton", "Yes");
        assertEquals(List.of("Would you like to restore 6 rows of saved Audit Table data?"), messages);
        assertEquals(List.of("6"), FenleBexUi.column("SELECT COUNT(*) FROM fb_alter.aud_orders"));
        assertEquals(List.of(), FenleBexUi.column("SHOW TABLES FROM fb_alter LIKE 'tmp%'"));

        // The audit table no longer matches once its table gains a column.
        FenleBexUi.sql("ALTER TABLE fb_alter.orders ADD COLUMN note TEXT");
        // Leaving Alter reloads the grid, which compares the audit table again and now paints its
        // name red.
        ui.click("alterExitButton");
        assertEquals(Color.red, auditNameColour(grid, "orders"));
    }

    @Test
    void multiSelectActsOnEveryRowAndSavesEveryTable() throws Exception {
        // These saved options preset the audit table and the AFTER INSERT trigger for the Alter
        // window.
        ui.click("optionsButton");
        ui.click("optionsRebuildAuditCheckBox");
        ui.click("optionsAICheckBox");
        ui.click("optionsSaveButton");

        ui.selectTables("orders", "customers");
        ui.click("alterButton");
        String multi = "-- MultiSelect --";
        // With two rows selected, each ticked item shows the multi-select marker instead of a
        // name, while unticked triggers stay blank.
        assertEquals(multi, ui.text("alterTableName"));
        assertEquals(multi, ui.text("alterAuditTableName"));
        assertEquals(multi, ui.text("alterAITriggerName"));
        assertEquals("", ui.text("alterBDTriggerName"));

        ui.click("alterCreateAuditTableButton");
        ui.click("alterCreateTriggersButton");
        assertEquals(List.of("orders", "aud_orders", "", "", "", "", "orders_a_i", ""), ui.row("orders"));
        assertEquals(List.of("customers", "aud_customers", "", "", "", "", "customers_a_i", ""), ui.row("customers"));
        // a$1 was not selected, so none of its six trigger cells gains a trigger.
        assertEquals(List.of("", "", "", "", "", ""), ui.row("a$1").subList(2, 8));

        // The AFTER INSERT trigger fires once per row, so orders gets 1 audit row and customers 2
        // from the single two-row insert.
        FenleBexUi.sql("INSERT INTO fb_alter.orders VALUES (1, 'pen')",
                "INSERT INTO fb_alter.customers VALUES (1, 'ann'), (2, 'bob')");
        // Leaving and reopening Alter keeps both tables selected. Under the options saved above,
        // the drop then asks nothing and saves each selected table's rows to its own temporary
        // table.
        ui.click("alterExitButton");
        ui.click("alterButton");
        assertTrue(ui.click("alterDropAuditTableButton").isEmpty());
        assertEquals(List.of("1"), FenleBexUi.column("SELECT COUNT(*) FROM fb_alter.tmp_aud_orders"));
        assertEquals(List.of("2"), FenleBexUi.column("SELECT COUNT(*) FROM fb_alter.tmp_aud_customers"));

        ui.click("alterAuditCheckBox");
        // Re-creating restores each table's saved rows without a dialog, giving back the counts of
        // 1 and 2.
        assertTrue(ui.click("alterCreateAuditTableButton").isEmpty());
        assertEquals(List.of("1"), FenleBexUi.column("SELECT COUNT(*) FROM fb_alter.aud_orders"));
        assertEquals(List.of("2"), FenleBexUi.column("SELECT COUNT(*) FROM fb_alter.aud_customers"));
    }

    @Test
    void namesAreJoinedLiterallyAndTriggersNeedAnAuditTable() throws Exception {
        // a$1 is joined into the trigger name unchanged, giving a$1_b_d.
        ui.selectTables("a$1");
        ui.click("alterButton");
        ui.click("alterBDCheckBox");
        assertEquals("a$1_b_d", ui.text("alterBDTriggerName"));
        // With no audit table, the only result is this one message, and SHOW TRIGGERS confirms
        // that nothing was created.
        assertEquals(List.of("Cannot create Triggers without Audit Table"), ui.click("alterCreateTriggersButton"));
        assertEquals(List.of(), FenleBexUi.column("SHOW TRIGGERS FROM fb_alter"));
    }

    @Test
    void selectionOfManyRowsSurvivesReloadsAndAFailedReload() throws Exception {
        // The grid was loaded at connect, before these 101 tables existed. Opening and leaving
        // Alter below reloads it, so 3 + 101 = 104 rows can then be selected.
        List<String> tables = new ArrayList<>();
        for (int i = 0; i < 101; i++) {
            tables.add("CREATE TABLE fb_alter.t" + i + " (id INT)");
        }
        FenleBexUi.sql(tables.toArray(new String[0]));
        ui.selectTables("orders");
        ui.click("alterButton");
        ui.click("alterExitButton");
        JTable grid = ui.get("dataTable");
        FenleBexUi.onEdt(() -> {
            grid.selectAll();
            return null;
        });
        ui.click("alterButton");
        assertEquals("-- MultiSelect --", ui.text("alterTableName"));
        ui.click("alterExitButton");
        // All 104 rows are still selected after the reload that leaving Alter triggers.
        assertEquals(104, grid.getSelectedRowCount());

        // A table dropped elsewhere leaves a selected row that the reload cannot reselect.
        FenleBexUi.sql("DROP TABLE fb_alter.t99");
        ui.click("alterButton");
        List<String> messages = ui.click("alterExitButton");
        // The reload reports the failure in a dialog whose text starts with Load Table Info.
        assertTrue(messages.get(0).startsWith("Load Table Info"), messages.get(0));
        // After the failed reload, the Alter button still follows the selection: disabled when
        // nothing is selected, enabled again when one row is selected.
        ui.selectTables();
        assertFalse(ui.<AbstractButton>get("alterButton").isEnabled());
        ui.selectTables("orders");
        assertTrue(ui.<AbstractButton>get("alterButton").isEnabled());
    }

    /**
     * Finds the row whose first cell is the table and asks the grid to prepare the renderer of its
     * audit-name cell. It returns the foreground colour set there, or null when no row matches,
     * and runs on the event thread like every grid read here.
     */
    private static Color auditNameColour(JTable grid, String table) throws Exception {
        return FenleBexUi.onEdt(() -> {
            for (int row = 0; row < grid.getRowCount(); row++) {
                if (grid.getValueAt(row, 0).equals(table)) {
                    return grid.prepareRenderer(grid.getCellRenderer(row, 1), row, 1).getForeground();
                }
            }
            return null;
        });
    }
}
