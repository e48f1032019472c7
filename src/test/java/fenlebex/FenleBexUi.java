package fenlebex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the real FenleBex window as a user does: starts it through main, types into its own
 * fields, clicks its own buttons and answers the dialogs that it opens.
 */
final class FenleBexUi {

    // The account .ci/run creates on the local server.
    static final String URL = "jdbc:mysql://localhost:3306/";
    static final String USER = "fbtest";
    static final String PASSWORD = "fbtest-pw";

    final FenleBex frame;

    private FenleBexUi(FenleBex frame) {
        this.frame = frame;
    }

    /**
     * Shared by every test class in the JVM, since main is called only once.
     */
    private static FenleBexUi running;

    /**
     * Starts the program through main, once: the program builds one window in its life. Later
     * calls bring that window back to its start: side frames closed, disconnected.
     */
    static FenleBexUi start() throws Exception {
        if (running == null) {
            // main returns before the window shows, so this polls the open frames for up to 20
            // seconds.
            FenleBex.main(new String[0]);
            long end = System.currentTimeMillis() + 20000;
            while (running == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                for (Frame f : Frame.getFrames()) {
                    if (f instanceof FenleBex && f.isShowing()) {
                        running = new FenleBexUi((FenleBex) f);
                    }
                }
            }
            if (running == null) {
                throw new AssertionError("the main window did not open");
            }
        }
        // Hides the side frames and disconnects, so no test sees state left by the one before it.
        for (String frame : new String[] {"connectFrame", "alterFrame", "optionsFrame", "aboutFrame"}) {
            Window w = running.get(frame);
            onEdt(() -> {
                w.setVisible(false);
                return null;
            });
        }
        if (running.<AbstractButton>get("disconnectButton").isEnabled()) {
            running.click("disconnectButton");
        }
        return running;
    }

    @SuppressWarnings("unchecked")
    <T> T get(String name) throws Exception {
        // Reads FenleBex's own declared field by name. A name that does not match throws
        // NoSuchFieldException, and fields of its superclasses are not found.
        Field f = FenleBex.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(frame);
    }

    String text(String name) throws Exception {
        JTextComponent field = get(name);
        return onEdt(field::getText);
    }

    void type(String name, String text) throws Exception {
        JTextComponent field = get(name);
        onEdt(() -> {
            field.setText(text);
            return null;
        });
    }

    void choose(String comboName, String item) throws Exception {
        JComboBox<?> box = get(comboName);
        onEdt(() -> {
            box.setSelectedItem(item);
            return null;
        });
    }

    /** Selects the grid rows of these tables, as a control-click on each would. */
    void selectTables(String... tables) throws Exception {
        // Row indices are view rows, so this works under any sort. With no names it only clears
        // the selection.
        JTable table = get("dataTable");
        onEdt(() -> {
            table.clearSelection();
            for (String name : tables) {
                for (int row = 0; row < table.getRowCount(); row++) {
                    if (table.getValueAt(row, 0).equals(name)) {
                        table.addRowSelectionInterval(row, row);
                    }
                }
            }
            return null;
        });
    }

    /** The grid row of a table: its eight cells as shown. */
    List<String> row(String tableName) throws Exception {
        JTable table = get("dataTable");
        return onEdt(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                if (table.getValueAt(row, 0).equals(tableName)) {
                    List<String> cells = new ArrayList<>();
                    for (int col = 0; col < table.getColumnCount(); col++) {
                        cells.add(table.getValueAt(row, col).toString());
                    }
                    return cells;
                }
            }
            // null when no row shows that table.
            return null;
        });
    }

    /**
     * Clicks a button or box of the frame and answers each dialog that the click opens with the
     * next of the answers ("OK" once they run out). Returns the dialogs' messages in order.
     */
    List<String> click(String name, String... answers) throws Exception {
        // The button may be a check box; a click toggles it.
        AbstractButton button = get(name);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        boolean[] done = new boolean[1];
        // invokeLater, not invokeAndWait: the handler may block in a modal dialog, and this thread
        // has to stay free to answer it. The modal dialog keeps serving the event queue, so the
        // onEdt calls below still run.
        SwingUtilities.invokeLater(() -> {
            try {
                button.doClick();
            } catch (Throwable t) {
                failure.set(t);
            }
            done[0] = true;
        });
        List<String> messages = new ArrayList<>();
        // A click that has not finished after 60 seconds fails the test.
        long end = System.currentTimeMillis() + 60000;
        while (!onEdt(() -> done[0])) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("click on " + name + " did not finish");
            }
            JDialog dialog = onEdt(FenleBexUi::openDialog);
            if (dialog != null) {
                // Answers are used in order, one per dialog; once they run out, every further
                // dialog gets "OK".
                String answer = messages.size() < answers.length ? answers[messages.size()] : "OK";
                messages.add(onEdt(() -> String.valueOf(find(dialog, JOptionPane.class).getMessage())));
                onEdt(() -> {
                    for (AbstractButton b : all(dialog, AbstractButton.class)) {
                        // The answer must match a button label exactly.
                        if (answer.equals(b.getText())) {
                            b.doClick();
                            return null;
                        }
                    }
                    throw new AssertionError("no button " + answer + " in dialog");
                });
            }
            Thread.sleep(20);
        }
        // An exception from the handler fails the test only after the click is over.
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return messages;
    }

    /** Steps 1 and 2 of Connect for a schema; returns the messages of the dialogs on the way. */
    List<String> connect(String schema) throws Exception {
        click("connectButton");
        type("usernameTextField", USER);
        type("passwordPasswordField", PASSWORD);
        List<String> messages = new ArrayList<>(click("connectConnectButton"));
        choose("connectComboBox", schema);
        messages.addAll(click("connectOKButton"));
        return messages;
    }

    private static JDialog openDialog() {
        for (Window w : Window.getWindows()) {
            // Only dialogs holding a JOptionPane are answered. Any other dialog is left open and
            // the click times out.
            if (w instanceof JDialog && w.isShowing() && find(w, JOptionPane.class) != null) {
                return (JDialog) w;
            }
        }
        return null;
    }

    private static <T> T find(Container c, Class<T> type) {
        List<T> found = all(c, type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            // Every Swing component is a Container, so this walks the whole tree.
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Must be called off the event thread, since invokeAndWait throws an Error when called on it.
     */
    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Runs SQL as the test account, outside the program, to lay out or read back test data. */
    static void sql(String... statements) throws Exception {
        // Statements run in order on one connection. The first failure throws and skips the rest,
        // and those already run stay done.
        try (Connection c = db(); Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.execute(statement);
            }
        }
    }

    /** The first column of a query's rows, as text. */
    static List<String> column(String query) throws Exception {
        List<String> values = new ArrayList<>();
        try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(query)) {
            while (rs.next()) {
                // An SQL NULL comes back as null.
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    static Connection db() throws Exception {
        // The URL names no schema, so every statement names its schema itself.
        return DriverManager.getConnection(URL, USER, PASSWORD);
    }
}
