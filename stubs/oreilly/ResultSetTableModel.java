/*
 * Stand-in for the O'Reilly ResultSetTableModel that the About text names; no package registry
 * serves it. It holds only what FenleBex uses: a TableModel filled from a ResultSet, whose column
 * names are the result's column labels and whose cells are the result's values as text.
 */
package oreilly;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ResultSetTableModel extends AbstractTableModel {

    private final String[] columnNames;
    private final List<String[]> rows = new ArrayList<>();

    public ResultSetTableModel(ResultSet rs) throws SQLException {
        ResultSetMetaData meta = rs.getMetaData();
        columnNames = new String[meta.getColumnCount()];
        for (int i = 0; i < columnNames.length; i++) {
            columnNames[i] = meta.getColumnLabel(i + 1);
        }
        rs.beforeFirst();
        while (rs.next()) {
            String[] row = new String[columnNames.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = rs.getString(i + 1);
            }
            rows.add(row);
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    // String, so that the renderer FenleBex registers for String.class paints every cell.
    public Class<?> getColumnClass(int column) {
        return String.class;
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row)[column];
    }
}
