/*
 * Manages MySQL audit tables and the six row triggers (before or after, on delete, insert or
 * update) that write to them, through a main window and four secondary frames: connect, alter,
 * options and about. Connecting takes two steps: infoConn opens information_schema to list schemas
 * and check that the fenlebex schema exists, then conn opens the chosen schema. The fenlebex
 * stored routines are called through infoConn and return the per-schema options, the table listing
 * and generated CREATE statements, which conn then executes. The main table's selection is kept as
 * model row indices in static fields that the alter handlers read, and each change ends with
 * loadTableInfo re-querying the listing and restoring selection, sort and widths. In the alter
 * frame, a name field's colour is the state flag: red means the object is absent and black means
 * it exists.
 */
package fenlebex;

import java.awt.Color;
import java.awt.Component;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oreilly.ResultSetTableModel;

/**
 * Nearly all working state is held in static fields shared by the frame, its inner selection
 * listener and its renderer, so a second instance would share them. The Swing components are
 * instance fields declared at the end of the class and are built by initComponents.
 */
public class FenleBex extends javax.swing.JFrame {

    /**
     * Defined Class Parameters for class FenleBex
     */
    
    // MySQL connection properties
    static String urlPrefix = "jdbc:mysql://localhost:3306/";
    /**
     * Rebuilt by connectConnectButtonActionPerformed from the URL in the connect frame, so infoConn
     * opens information_schema on the same server that conn later opens.
     */
    static String infoSchemaURL = urlPrefix + "information_schema";
    /**
     * acct and pwd keep the credentials accepted in the connect frame's first step.
     * connectButtonActionPerformed sets both back to null before the frame opens again.
     */
    static String acct;
    static String pwd;
    /**
     * infoConn is opened on information_schema and carries the reads: schema lists, the fenlebex
     * routines that return options, the table listing and generated DDL, and the renderer's
     * per-cell comparison.
     */
    static Connection infoConn;
    /**
     * conn is opened on the schema chosen in the connect frame. It runs the DDL (creating and
     * dropping tables and triggers), the saved-data copies and saveTManInfo, so an unqualified
     * name such as a trigger name is resolved in that schema.
     */
    static Connection conn;
    
    // Selected Database schema name
    static String schemaName;
    
    // Audit data schema name
    static String auditSchemaName;
    
    //Null TableModel
    static TableModel nullModel;
    
    /**
     * The copy loops replace selectedIndexes with an array of numSelected entries, one per
     * selected row, before they fill it.
     */
    static int[] selectedIndexes = new int[100];
    /**
     * Holds view-row indices taken directly from dataTable.getSelectedRows(). They are valid only
     * until the next sort, which is why the alter handlers convert the model-row copy in
     * selectedIndexes back with convertRowIndexToView instead of using these.
     */
    static int[] selectedViewIndexes = new int[100];
    /**
     * numSelected decides the path of every alter handler. With 0 the alter fields stay blank,
     * with 1 the single-table branch runs, and with a larger value the loops over selectedIndexes
     * run.
     */
    static int numSelected;
    /**
     * selectedTableName is also a hidden input to the generate*TriggerName methods. Each caller
     * must therefore set it to the row being processed before it asks for a name.
     */
    static String selectedTableName;
    static String selectedAuditTableName;

    /**
     * Keeps the main table's column widths while the model is swapped. The eight slots match the
     * eight columns the alter code reads: table, audit table and the six triggers.
     */
    static int [] columnWidths = new int[8];
    /**
     * saveColumnWidths sets this only when at least one column existed. The first load after
     * connecting starts from the empty model, so it records nothing and the new columns keep their
     * default widths.
     */
    static boolean widthSaved = false;
    
    /**
     * These naming and behaviour options belong to the connected schema. loadTManInfo fills them
     * from fenlebex.getTmanInfo and saveTManInfo writes them back. The audit prefix and suffix
     * wrap a table name to form its audit table name.
     */
    static String auditTablePrefix;
    static String auditTableSuffix;
    /**
     * This is a pattern with %TBL%, %TIMING% and %EVENT% placeholders. beforeString or afterString
     * fill %TIMING%, and the delete, insert or update string fills %EVENT%.
     */
    static String triggerNameFormat;
    static String beforeString;
    static String afterString;
    static String deleteString;
    static String insertString;
    static String updateString;
    /**
     * This prefix names the copy of an audit table's rows that is saved before a drop and looked
     * for again after the next create.
     */
    static String tmpAuditTablePrefix;
    /**
     * The multi*Default flags decide which trigger kinds are pre-ticked when more than one row is
     * selected. They are stored as the auto_BD to auto_AU columns of the options row.
     */
    static boolean multiBDDefault;
    static boolean multiBIDefault;
    static boolean multiBUDefault;
    static boolean multiADDefault;
    static boolean multiAIDefault;
    static boolean multiAUDefault;
    /**
     * When several rows are selected there is no prompt, so this flag alone decides whether audit
     * rows are saved on drop and restored on create.
     */
    static boolean multiSaveRestoreDefault;
    /**
     * This flag decides whether the audit-table checkbox and field are filled in multi-row mode.
     * If it is off, the audit buttons have nothing to act on for that selection.
     */
    static boolean multiRebuildAuditDefault;
    
    /**
     * Placeholder text shown in a name field in multi-row mode. It stands for one name per
     * selected row, and each multi-row loop puts the real per-row name in before it calls the
     * server.
     */
    static String multiStr = "-- MultiSelect --";
    
    /**
     * There is one flag per trigger kind, true when at least one selected row already has that
     * trigger. loadAlterFieldsMulti computes them, and the drop and create handlers change them
     * after they act.
     */
    static boolean multiBDExists;
    static boolean multiBIExists;
    static boolean multiBUExists;
    static boolean multiADExists;
    static boolean multiAIExists;
    static boolean multiAUExists;
   
    /**
     * The same flag for audit tables: true when at least one selected row has a non-empty
     * audit-table column.
     */
    static boolean multiAuditExists;
    
    /**
     * Kept so the constructor can register the listener once. JTable.setModel keeps the same
     * selection model, so the listener stays in place across each reload.
     */
    static ListSelectionModel tableSelectionModel;
    
    /**
     * This is true while loadTableInfo swaps the model and re-adds the previous selection.
     * TableSelectionHandler ignores events during that time, so a half-rebuilt selection is never
     * captured.
     */
    static boolean loadInProgress = false;
    
    /**
     * Creates new form FenleBex
     */
    public FenleBex() {

        // initComponents must run first, because every later step uses components it creates.
        initComponents();
        // Puts the window in its disconnected state, where only Connect is enabled.
        initConnectFields();
        // Captures the empty model the table starts with, before any setModel call, so
        // disconnectTman can put it back.
        nullModel = dataTable.getModel();
        tableSelectionModel = dataTable.getSelectionModel();
        // From here on, every selection change updates the shared selection fields through
        // TableSelectionHandler.
        tableSelectionModel.addListSelectionListener(new TableSelectionHandler());  
        
        // Set Data Table Colors
        dataTable.setDefaultRenderer(String.class, new auditColumnRenderer());
        
        // Initialize Selected Array
        for (int i = 0; i < 100; i++){
            selectedIndexes[i] = 0;
            selectedViewIndexes[i] = 0;
        }
    }
    
    /**
     * Turns the main table's selection into the shared fields that the alter handlers use. Rows
     * are stored as model indices, so a later re-sort that moves view rows does not change which
     * tables are acted on.
     */
    class TableSelectionHandler implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
        
            // The source is dataTable's selection model, the only model this listener is
            // registered on.
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            boolean isAdjusting = e.getValueIsAdjusting();
            // Ignoring adjusting events waits until a drag-select is finished. Ignoring
            // loadInProgress keeps loadTableInfo's own reselection from being handled one row at a
            // time.
            if ( !isAdjusting && !loadInProgress ){
                if (lsm.isSelectionEmpty()){
                    // With nothing selected the alter actions would have no table, so the button
                    // is turned off. The stored selection fields keep their last values.
                    alterButton.setEnabled(false);
                } else {
                    alterButton.setEnabled(true);
                    numSelected = dataTable.getSelectedRowCount();
                    // Example: after sorting by name, view rows {0, 2} may be model rows {5, 1},
                    // and the loop below stores {5, 1}.
                    selectedViewIndexes = dataTable.getSelectedRows();
                    selectedIndexes = new int[numSelected];
                    System.out.println("Num Selected: " + numSelected);
                    System.out.println("Index length: " + selectedIndexes.length + "  View Length: " + selectedViewIndexes.length );
                    
                    for (int i = 0; i < numSelected; i++){
                        System.out.println("i: " + i + "  viewIndex: " + selectedViewIndexes[i] + "  index: " + dataTable.convertRowIndexToModel(selectedViewIndexes[i] ));
                        selectedIndexes[i] = dataTable.convertRowIndexToModel(selectedViewIndexes[i] );
                    }
                    
                    // If the alter frame is already open, its fields are rebuilt for the new
                    // selection at once and the frame is brought forward, without waiting for the
                    // Alter button.
                    if (alterFrame.isVisible()){
                        alterInit();
                        alterFrame.toFront();
                    }
                }
            }
        }
    }
    
    /**
     * Colours a cell in column 1 (the audit table name) red when fenlebex.compareAuditTbl
     * reports that the audit table does not match its source table, and black otherwise. The query
     * runs on every paint of a non-empty column 1 cell.
     */
    public class auditColumnRenderer extends JLabel implements TableCellRenderer {
        
        public auditColumnRenderer(){
            
            // Opaque is used to show colors
            setOpaque(true);
        }
        
        /**
         * One label instance is reused for every cell, so each call sets text, font, background
         * and foreground again. Otherwise a colour from the previous cell would carry over.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
            
            // The function takes the source table, source schema, audit table and audit schema, in
            // that order, matching the four setString calls below.
            String sqlMatchTbl = "SELECT fenlebex.compareAuditTbl(?, ?, ?, ?) FROM dual";
            PreparedStatement ps;
            
            try {
                // Set Text from Table Value
                setText( value.toString() );
                setFont( new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14) );
                
                // Selected cells get a light grey background and other cells white; the foreground
                // is chosen separately below.
                if ( isSelected ){
                    setBackground(java.awt.Color.lightGray);
                } else {
                    setBackground(Color.white);
                }
                
                // Only column 1 is checked. row is a view index, the same kind JTable.getValueAt
                // takes, so reading columns 0 and 1 through dataTable gives the cells of the row
                // being painted.
                if ( column == 1 ){
                    // An empty audit-table name means no audit table exists, so no query is sent
                    // and the text stays black.
                    if ( !dataTable.getValueAt(row, 1).toString().isEmpty() ){
                        ps = infoConn.prepareStatement(sqlMatchTbl);
                        ps.setString(1, dataTable.getValueAt(row, 0).toString() );
                        ps.setString(2, schemaName );
                        ps.setString(3, dataTable.getValueAt(row, 1).toString() );
                        ps.setString(4, auditSchemaName);

                        ResultSet rs = ps.executeQuery();

                        // The function returns a single row with one value, and rs.next() must be
                        // called before that value can be read.
                        rs.next();
                        boolean match = rs.getBoolean(1); 
                        ps.close();

                        if (!match){
                            setForeground(Color.red);
                        } else {
                            setForeground(Color.black);
                        }
                    } else {
                        setForeground(Color.black);
                    }
                } else {
                    setForeground(Color.black);
                }
                
                return this;
                
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
            return null;
        }
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds all four secondary frames at construction time. Connect, alter, options and about
        // stay hidden until their buttons call setVisible(true), and they are hidden again rather
        // than disposed.
        connectFrame = new javax.swing.JFrame();
        usernameTextField = new javax.swing.JTextField();
        connectOKButton = new javax.swing.JButton();
        connectCancelButton = new javax.swing.JButton();
        usernameLabel = new javax.swing.JLabel();
        passwordLabel = new javax.swing.JLabel();
        passwordPasswordField = new javax.swing.JPasswordField();
        connectTextField = new javax.swing.JTextField();
        connectComboBox = new javax.swing.JComboBox();
        connectConnectButton = new javax.swing.JButton();
        connectURLLabel = new javax.swing.JLabel();
        connectURL = new javax.swing.JTextField();
        alterFrame = new javax.swing.JFrame();
        alterTableNameLabel = new javax.swing.JLabel();
        alterAuditTableNameLabel = new javax.swing.JLabel();
        alterBDTriggerNameLabel = new javax.swing.JLabel();
        alterBITriggerNameLabel = new javax.swing.JLabel();
        alterBUTriggerNameLabel = new javax.swing.JLabel();
        alterADTriggerNameLabel = new javax.swing.JLabel();
        alterAITriggerNameLabel = new javax.swing.JLabel();
        alterAUTriggerNameLabel = new javax.swing.JLabel();
        alterTableName = new javax.swing.JTextField();
        alterAuditTableName = new javax.swing.JTextField();
        alterBDTriggerName = new javax.swing.JTextField();
        alterBITriggerName = new javax.swing.JTextField();
        alterBUTriggerName = new javax.swing.JTextField();
        alterADTriggerName = new javax.swing.JTextField();
        alterAITriggerName = new javax.swing.JTextField();
        alterAUTriggerName = new javax.swing.JTextField();
        alterBDCheckBox = new javax.swing.JCheckBox();
        alterBICheckBox = new javax.swing.JCheckBox();
        alterBUCheckBox = new javax.swing.JCheckBox();
        alterADCheckBox = new javax.swing.JCheckBox();
        alterAICheckBox = new javax.swing.JCheckBox();
        alterAUCheckBox = new javax.swing.JCheckBox();
        alterDropTriggersButton = new javax.swing.JButton();
        alterCreateTriggersButton = new javax.swing.JButton();
        alterDropAuditTableButton = new javax.swing.JButton();
        alterCreateAuditTableButton = new javax.swing.JButton();
        alterExitButton = new javax.swing.JButton();
        alterAuditCheckBox = new javax.swing.JCheckBox();
        optionsFrame = new javax.swing.JFrame();
        optionsHeaderLabel = new javax.swing.JLabel();
        optionsSchemaNameLabel = new javax.swing.JLabel();
        optionsSchemaName = new javax.swing.JTextField();
        optionsAuditPrefixLabel = new javax.swing.JLabel();
        optionsAuditPrefix = new javax.swing.JTextField();
        optionsAuditSuffixLabel = new javax.swing.JLabel();
        optionsAuditSuffix = new javax.swing.JTextField();
        optionsTriggerNameFormatLabel = new javax.swing.JLabel();
        optionsTriggerNameFormatString = new javax.swing.JTextField();
        optionsBeforeLabel = new javax.swing.JLabel();
        optionsBeforeString = new javax.swing.JTextField();
        optionsAfterLabel = new javax.swing.JLabel();
        optionsAfterString = new javax.swing.JTextField();
        optionsDeleteLabel = new javax.swing.JLabel();
        optionsDeleteString = new javax.swing.JTextField();
        optionsInsertLabel = new javax.swing.JLabel();
        optionsInsertString = new javax.swing.JTextField();
        optionsUpdateLabel = new javax.swing.JLabel();
        optionsUpdateString = new javax.swing.JTextField();
        optionsAuditSchemaLabel = new javax.swing.JLabel();
        optionsAuditSchemaComboBox = new javax.swing.JComboBox();
        optionsSaveButton = new javax.swing.JButton();
        optionsExitButton = new javax.swing.JButton();
        tmpAuditTablePrefixLabel = new javax.swing.JLabel();
        optionsTmpAuditPrefix = new javax.swing.JTextField();
        optionsBDCheckBox = new javax.swing.JCheckBox();
        optionsBICheckBox = new javax.swing.JCheckBox();
        optionsBUCheckBox = new javax.swing.JCheckBox();
        optionsADCheckBox = new javax.swing.JCheckBox();
        optionsAICheckBox = new javax.swing.JCheckBox();
        optionsAUCheckBox = new javax.swing.JCheckBox();
        optionsSaveRestoreCheckBox = new javax.swing.JCheckBox();
        optionsMultiLabel = new javax.swing.JLabel();
        optionsRebuildAuditCheckBox = new javax.swing.JCheckBox();
        optionsDefaultTriggersLabel = new javax.swing.JLabel();
        aboutFrame = new javax.swing.JFrame();
        jScrollPane2 = new javax.swing.JScrollPane();
        aboutTextPane = new javax.swing.JTextPane();
        impiricalCheckBox = new javax.swing.JCheckBox();
        OSICheckBox = new javax.swing.JCheckBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        dataTable = new javax.swing.JTable();
        connectButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        databaseLabel = new javax.swing.JLabel();
        statusTextField = new javax.swing.JTextField();
        schemaTextField = new javax.swing.JTextField();
        disconnectButton = new javax.swing.JButton();
        alterButton = new javax.swing.JButton();
        auditSchemaLabel = new javax.swing.JLabel();
        auditSchemaTextField = new javax.swing.JTextField();
        optionsButton = new javax.swing.JButton();
        aboutButton = new javax.swing.JButton();

        connectFrame.setTitle("Connect");
        // connectFrame is a plain JFrame rather than a modal dialog, so the main window stays
        // usable while it is open; always-on-top keeps it in view.
        connectFrame.setAlwaysOnTop(true);
        connectFrame.setMinimumSize(new java.awt.Dimension(383, 325));
        connectFrame.setResizable(false);

        usernameTextField.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        connectOKButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        connectOKButton.setText("OK");
        connectOKButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                connectOKButtonActionPerformed(evt);
            }
        });

        connectCancelButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        connectCancelButton.setText("Cancel");
        connectCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                connectCancelButtonActionPerformed(evt);
            }
        });

        usernameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        usernameLabel.setText("UserName:");

        passwordLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        passwordLabel.setText("Password:");

        passwordPasswordField.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        // connectTextField is a read-only prompt line. The connect handlers rewrite it to tell the
        // user which step comes next.
        connectTextField.setEditable(false);
        connectTextField.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        connectTextField.setFocusable(false);

        // Empty until the first Connect step fills it through loadSchemaNames. The OK handler
        // reads the chosen schema from it.
        connectComboBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        connectConnectButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        connectConnectButton.setText("Connect");
        connectConnectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                connectConnectButtonActionPerformed(evt);
            }
        });

        connectURLLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        connectURLLabel.setText("URL:");

        connectURL.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        // Lays out, top to bottom, the prompt, URL, username and password, then the Connect
        // button, the schema list and OK or Cancel, in the order the two steps are used.
        javax.swing.GroupLayout connectFrameLayout = new javax.swing.GroupLayout(connectFrame.getContentPane());
        connectFrame.getContentPane().setLayout(connectFrameLayout);
        connectFrameLayout.setHorizontalGroup(
            connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(connectFrameLayout.createSequentialGroup()
                .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, connectFrameLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(connectTextField))
                    .addGroup(connectFrameLayout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(connectFrameLayout.createSequentialGroup()
                                .addComponent(connectOKButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(connectCancelButton))
                            .addComponent(connectConnectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(connectFrameLayout.createSequentialGroup()
                                .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(connectURLLabel)
                                    .addComponent(usernameLabel)
                                    .addComponent(passwordLabel))
                                .addGap(18, 18, 18)
                                .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(usernameTextField, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(connectURL, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 223, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(passwordPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 223, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(connectComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(20, 20, 20)))
                .addContainerGap())
        );
        connectFrameLayout.setVerticalGroup(
            connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(connectFrameLayout.createSequentialGroup()
                .addGap(9, 9, 9)
                .addComponent(connectTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(connectURL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(connectURLLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(usernameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(usernameLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(passwordPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(passwordLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 18, Short.MAX_VALUE)
                .addComponent(connectConnectButton)
                .addGap(18, 18, 18)
                .addComponent(connectComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(connectFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(connectOKButton)
                    .addComponent(connectCancelButton))
                .addContainerGap())
        );

        // The alter frame shows the selected row or rows: the table name, the audit table and the
        // six trigger names. Each has a checkbox that marks it for the drop and create buttons.
        alterFrame.setTitle("Alter");
        alterFrame.setMinimumSize(new java.awt.Dimension(627, 577));
        alterFrame.setName(""); // NOI18N
        alterFrame.setResizable(false);

        alterTableNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterTableNameLabel.setText("Table Name:");
        alterTableNameLabel.setFocusable(false);

        alterAuditTableNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAuditTableNameLabel.setText("Audit Table Name: ");
        alterAuditTableNameLabel.setFocusable(false);

        alterBDTriggerNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBDTriggerNameLabel.setText("BD Trigger Name:");

        alterBITriggerNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBITriggerNameLabel.setText("BI Trigger Name:");

        alterBUTriggerNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBUTriggerNameLabel.setText("BU Trigger Name:");

        alterADTriggerNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterADTriggerNameLabel.setText("AD Trigger Name:");

        alterAITriggerNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAITriggerNameLabel.setText("AI Trigger Name:");

        alterAUTriggerNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAUTriggerNameLabel.setText("AU Trigger Name:");

        // All name fields are read-only and set only by code. Their foreground colour doubles as
        // the exists (black) or absent (red) flag that every alter handler tests.
        alterTableName.setEditable(false);
        alterTableName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterTableName.setFocusable(false);

        alterAuditTableName.setEditable(false);
        alterAuditTableName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAuditTableName.setFocusable(false);

        alterBDTriggerName.setEditable(false);
        alterBDTriggerName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBDTriggerName.setFocusable(false);
        // createTrigger reads the component names set here: characters 5 and 6 give timing and
        // event, so "alterBDTriggerName" yields B and D. Renaming these components changes which
        // triggers get created.
        alterBDTriggerName.setName("alterBDTriggerName"); // NOI18N

        alterBITriggerName.setEditable(false);
        alterBITriggerName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBITriggerName.setFocusable(false);
        alterBITriggerName.setName("alterBITriggerName"); // NOI18N

        alterBUTriggerName.setEditable(false);
        alterBUTriggerName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBUTriggerName.setFocusable(false);
        alterBUTriggerName.setName("alterBUTriggerName"); // NOI18N

        alterADTriggerName.setEditable(false);
        alterADTriggerName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterADTriggerName.setFocusable(false);
        alterADTriggerName.setName("alterADTriggerName"); // NOI18N

        alterAITriggerName.setEditable(false);
        alterAITriggerName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAITriggerName.setFocusable(false);
        alterAITriggerName.setName("alterAITriggerName"); // NOI18N

        alterAUTriggerName.setEditable(false);
        alterAUTriggerName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAUTriggerName.setFocusable(false);
        alterAUTriggerName.setName("alterAUTriggerName"); // NOI18N

        // Each checkbox handler proposes or clears a name only when its field is red. For an
        // existing, black object the tick only marks it for dropping.
        alterBDCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBDCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterBDCheckBoxActionPerformed(evt);
            }
        });

        alterBICheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBICheckBox.setName(""); // NOI18N
        alterBICheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterBICheckBoxActionPerformed(evt);
            }
        });

        alterBUCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterBUCheckBox.setName(""); // NOI18N
        alterBUCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterBUCheckBoxActionPerformed(evt);
            }
        });

        alterADCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterADCheckBox.setName(""); // NOI18N
        alterADCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterADCheckBoxActionPerformed(evt);
            }
        });

        alterAICheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAICheckBox.setName(""); // NOI18N
        alterAICheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterAICheckBoxActionPerformed(evt);
            }
        });

        alterAUCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterAUCheckBox.setName(""); // NOI18N
        alterAUCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterAUCheckBoxActionPerformed(evt);
            }
        });

        // Drop Triggers and Create Triggers act on every ticked kind in one click, and each button
        // handler ends by reloading the main table.
        alterDropTriggersButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterDropTriggersButton.setText("Drop Triggers");
        alterDropTriggersButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterDropTriggersButtonActionPerformed(evt);
            }
        });

        alterCreateTriggersButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterCreateTriggersButton.setText("Create Triggers");
        alterCreateTriggersButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterCreateTriggersButtonActionPerformed(evt);
            }
        });

        alterDropAuditTableButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterDropAuditTableButton.setText("Drop Audit Table");
        alterDropAuditTableButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterDropAuditTableButtonActionPerformed(evt);
            }
        });

        alterCreateAuditTableButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterCreateAuditTableButton.setText("Create Audit Table");
        alterCreateAuditTableButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterCreateAuditTableButtonActionPerformed(evt);
            }
        });

        alterExitButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterExitButton.setText("Exit");
        alterExitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterExitButtonActionPerformed(evt);
            }
        });

        // alterAuditCheckBox has no text or font of its own; its meaning comes from its place on
        // the audit table name row.
        alterAuditCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterAuditCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout alterFrameLayout = new javax.swing.GroupLayout(alterFrame.getContentPane());
        alterFrame.getContentPane().setLayout(alterFrameLayout);
        // Each checkbox shares a row with its label and name field; the vertical group below keeps
        // them on one baseline per row.
        alterFrameLayout.setHorizontalGroup(
            alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(alterFrameLayout.createSequentialGroup()
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(alterFrameLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(alterBUCheckBox)
                            .addComponent(alterBICheckBox)
                            .addComponent(alterBDCheckBox)
                            .addComponent(alterAICheckBox)
                            .addComponent(alterADCheckBox)
                            .addComponent(alterAUCheckBox)
                            .addComponent(alterAuditCheckBox))
                        .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(alterFrameLayout.createSequentialGroup()
                                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(alterFrameLayout.createSequentialGroup()
                                            .addGap(63, 63, 63)
                                            .addComponent(alterTableNameLabel)
                                            .addGap(3, 3, 3))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, alterFrameLayout.createSequentialGroup()
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(alterBDTriggerNameLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(alterBITriggerNameLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(alterBUTriggerNameLabel, javax.swing.GroupLayout.Alignment.TRAILING))))
                                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, alterFrameLayout.createSequentialGroup()
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(alterADTriggerNameLabel)
                                                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                    .addComponent(alterAUTriggerNameLabel)
                                                    .addComponent(alterAITriggerNameLabel)))
                                            .addComponent(alterAuditTableNameLabel, javax.swing.GroupLayout.Alignment.TRAILING))))
                                .addGap(18, 18, 18)
                                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(alterAuditTableName, javax.swing.GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                                        .addComponent(alterBDTriggerName)
                                        .addComponent(alterBITriggerName)
                                        .addComponent(alterBUTriggerName)
                                        .addComponent(alterADTriggerName))
                                    .addComponent(alterTableName, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 332, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(alterAITriggerName, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 332, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, alterFrameLayout.createSequentialGroup()
                                .addGap(170, 170, 170)
                                .addComponent(alterAUTriggerName, javax.swing.GroupLayout.PREFERRED_SIZE, 332, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(alterFrameLayout.createSequentialGroup()
                        .addGap(115, 115, 115)
                        .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(alterCreateAuditTableButton)
                            .addComponent(alterDropAuditTableButton, javax.swing.GroupLayout.PREFERRED_SIZE, 163, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(alterDropTriggersButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 141, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(alterCreateTriggersButton, javax.swing.GroupLayout.Alignment.TRAILING))))
                .addContainerGap(98, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, alterFrameLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(alterExitButton)
                .addGap(269, 269, 269))
        );
        alterFrameLayout.setVerticalGroup(
            alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(alterFrameLayout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(alterTableNameLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(alterTableName, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(alterAuditTableName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(alterAuditTableNameLabel))
                    .addComponent(alterAuditCheckBox))
                .addGap(22, 22, 22)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(alterBDTriggerName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(alterBDTriggerNameLabel))
                    .addComponent(alterBDCheckBox))
                .addGap(18, 18, 18)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(alterBITriggerName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(alterBITriggerNameLabel))
                    .addComponent(alterBICheckBox))
                .addGap(18, 18, 18)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(alterBUTriggerName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(alterBUTriggerNameLabel))
                    .addComponent(alterBUCheckBox))
                .addGap(18, 18, 18)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(alterADTriggerName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(alterADTriggerNameLabel))
                    .addComponent(alterADCheckBox))
                .addGap(18, 18, 18)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(alterAITriggerName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(alterAITriggerNameLabel))
                    .addComponent(alterAICheckBox))
                .addGap(18, 18, 18)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(alterAUCheckBox)
                    .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(alterAUTriggerName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(alterAUTriggerNameLabel)))
                .addGap(50, 50, 50)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(alterDropAuditTableButton, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(alterDropTriggersButton))
                .addGap(18, 18, 18)
                .addGroup(alterFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(alterCreateAuditTableButton)
                    .addComponent(alterCreateTriggersButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 50, Short.MAX_VALUE)
                .addComponent(alterExitButton)
                .addGap(39, 39, 39))
        );

        alterAuditTableName.getAccessibleContext().setAccessibleDescription("");

        // The options frame edits the per-schema settings loaded by loadTManInfo. Nothing is
        // stored until Save is pressed.
        optionsFrame.setTitle("Options");
        optionsFrame.setMinimumSize(new java.awt.Dimension(613, 820));
        optionsFrame.setResizable(false);

        optionsHeaderLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        optionsHeaderLabel.setText("FenleBex Options");

        optionsSchemaNameLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsSchemaNameLabel.setText("Schema Name: ");

        // The schema name is shown for reference only, because the options row is always the
        // connected schema's.
        optionsSchemaName.setEditable(false);
        optionsSchemaName.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsSchemaName.setFocusable(false);

        optionsAuditPrefixLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsAuditPrefixLabel.setText("Audit Table Prefix:");

        optionsAuditPrefix.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsAuditSuffixLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsAuditSuffixLabel.setText("Audit Table Suffix:");

        optionsAuditSuffix.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsTriggerNameFormatLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsTriggerNameFormatLabel.setText("Trigger Name Format:");

        optionsTriggerNameFormatString.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsBeforeLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsBeforeLabel.setText("BEFORE String:");

        optionsBeforeString.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsAfterLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsAfterLabel.setText("AFTER String:");

        optionsAfterString.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsDeleteLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsDeleteLabel.setText("DELETE String:");

        optionsDeleteString.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsInsertLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsInsertLabel.setText("INSERT String:");

        optionsInsertString.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsUpdateLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsUpdateLabel.setText("UPDATE String:");

        optionsUpdateString.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsAuditSchemaLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsAuditSchemaLabel.setText("Audit Table Schema:");

        // Refilled each time the frame opens, from the same schema list the connect frame uses.
        optionsAuditSchemaComboBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        optionsSaveButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsSaveButton.setText("Save");
        optionsSaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                optionsSaveButtonActionPerformed(evt);
            }
        });

        optionsExitButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsExitButton.setText("Exit");
        optionsExitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                optionsExitButtonActionPerformed(evt);
            }
        });

        // The temporary prefix names the table that holds saved audit rows between a drop and the
        // next create of the same audit table.
        tmpAuditTablePrefixLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        tmpAuditTablePrefixLabel.setText("Temp. Audit Table Prefix: ");

        optionsTmpAuditPrefix.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N

        // These six boxes set which trigger kinds are pre-ticked in multi-row mode, not which
        // triggers exist.
        optionsBDCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsBDCheckBox.setText("BD");

        optionsBICheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsBICheckBox.setText("BI");

        optionsBUCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsBUCheckBox.setText("BU");

        optionsADCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsADCheckBox.setText("AD");

        optionsAICheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsAICheckBox.setText("AI");

        optionsAUCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsAUCheckBox.setText("AU");

        // Save/Restore applies to audit tables that are rebuilt;
        // optionsRebuildAuditCheckBoxActionPerformed enables and ticks it together with Rebuild.
        optionsSaveRestoreCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsSaveRestoreCheckBox.setText("Save/Restore Audit Data");

        optionsMultiLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsMultiLabel.setText("Multi Options:");

        optionsRebuildAuditCheckBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsRebuildAuditCheckBox.setText("Rebuild Audit Tables");
        optionsRebuildAuditCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                optionsRebuildAuditCheckBoxActionPerformed(evt);
            }
        });

        optionsDefaultTriggersLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsDefaultTriggersLabel.setText("Default Triggers:");

        javax.swing.GroupLayout optionsFrameLayout = new javax.swing.GroupLayout(optionsFrame.getContentPane());
        optionsFrame.getContentPane().setLayout(optionsFrameLayout);
        optionsFrameLayout.setHorizontalGroup(
            optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionsFrameLayout.createSequentialGroup()
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(optionsFrameLayout.createSequentialGroup()
                        .addGap(122, 122, 122)
                        .addComponent(optionsSchemaNameLabel)
                        .addGap(18, 18, 18)
                        .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(optionsAuditPrefix, javax.swing.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .addComponent(optionsAuditSuffix, javax.swing.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .addComponent(optionsSchemaName)))
                    .addGroup(optionsFrameLayout.createSequentialGroup()
                        .addGap(209, 209, 209)
                        .addComponent(optionsHeaderLabel))
                    .addGroup(optionsFrameLayout.createSequentialGroup()
                        .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(optionsFrameLayout.createSequentialGroup()
                                .addGap(45, 45, 45)
                                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(optionsTriggerNameFormatLabel)
                                    .addComponent(optionsAfterLabel)
                                    .addComponent(optionsDeleteLabel)
                                    .addComponent(optionsInsertLabel)
                                    .addComponent(optionsUpdateLabel)
                                    .addComponent(tmpAuditTablePrefixLabel)
                                    .addComponent(optionsAuditSchemaLabel)
                                    .addComponent(optionsAuditSuffixLabel)
                                    .addComponent(optionsAuditPrefixLabel)
                                    .addComponent(optionsMultiLabel))
                                .addGap(25, 25, 25))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, optionsFrameLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(optionsBeforeLabel)
                                .addGap(24, 24, 24)))
                        .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(optionsRebuildAuditCheckBox)
                            .addGroup(optionsFrameLayout.createSequentialGroup()
                                .addComponent(optionsADCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(optionsAICheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(optionsAUCheckBox))
                            .addGroup(optionsFrameLayout.createSequentialGroup()
                                .addComponent(optionsBDCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(optionsBICheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(optionsBUCheckBox))
                            .addComponent(optionsSaveRestoreCheckBox)
                            .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addGroup(optionsFrameLayout.createSequentialGroup()
                                    .addComponent(optionsSaveButton)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(optionsExitButton))
                                .addComponent(optionsTmpAuditPrefix)
                                .addComponent(optionsTriggerNameFormatString)
                                .addComponent(optionsBeforeString, javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(optionsAfterString, javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(optionsDeleteString, javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(optionsInsertString, javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(optionsUpdateString, javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(optionsAuditSchemaComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 218, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(optionsDefaultTriggersLabel))))
                .addContainerGap(148, Short.MAX_VALUE))
        );
        optionsFrameLayout.setVerticalGroup(
            optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionsFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(optionsHeaderLabel)
                .addGap(34, 34, 34)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(optionsSchemaNameLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(optionsSchemaName, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(21, 21, 21)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(optionsAuditPrefix, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(optionsAuditPrefixLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(optionsAuditSuffix, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(optionsAuditSuffixLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(optionsAuditSchemaComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(optionsAuditSchemaLabel))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tmpAuditTablePrefixLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(optionsTmpAuditPrefix, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(optionsTriggerNameFormatString, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(optionsTriggerNameFormatLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(optionsBeforeLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(optionsBeforeString, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(optionsAfterLabel)
                    .addComponent(optionsAfterString, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(optionsDeleteLabel)
                    .addComponent(optionsDeleteString, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(optionsInsertLabel)
                    .addComponent(optionsInsertString, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(optionsUpdateLabel)
                    .addComponent(optionsUpdateString, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(optionsMultiLabel)
                    .addComponent(optionsDefaultTriggersLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(optionsBDCheckBox)
                    .addComponent(optionsBICheckBox)
                    .addComponent(optionsBUCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(optionsADCheckBox)
                    .addComponent(optionsAICheckBox)
                    .addComponent(optionsAUCheckBox))
                .addGap(18, 18, 18)
                .addComponent(optionsRebuildAuditCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(optionsSaveRestoreCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 54, Short.MAX_VALUE)
                .addGroup(optionsFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(optionsSaveButton)
                    .addComponent(optionsExitButton))
                .addGap(23, 23, 23))
        );

        // The about frame is hidden again by aboutFrameMouseClicked when the frame receives a
        // mouse click.
        aboutFrame.setTitle("About");
        aboutFrame.setBackground(new java.awt.Color(255, 255, 255));
        aboutFrame.setForeground(java.awt.Color.white);
        aboutFrame.setMinimumSize(new java.awt.Dimension(556, 422));
        aboutFrame.setResizable(false);
        aboutFrame.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                aboutFrameMouseClicked(evt);
            }
        });

        aboutTextPane.setEditable(false);
        aboutTextPane.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        aboutTextPane.setText("FenleBex - An Audit Table and Trigger Management Tool for MySQL. \nVersion 1.0 - April 01, 2013\n\n\u00a9 2013 Acme Tools   www.acmetools.example\nJohn Doe   jdoe@acmetools.example\n\nFenleBex was built using NetBeans 7.1.2, MySQL 5.2 and 7-zip 9.2.  \n\nUses the O'Reilly ResultSetTableModel/Factory\n\u00a9 2009 O'Reilly Media, Inc. All Rights Reserved. \n\n    This program is free software: you can redistribute it and/or modify\n    it under the terms of the GNU General Public License as published by\n    the Free Software Foundation, Version 3 of the License. \n\n    This program is distributed in the hope that it will be useful,\n    but WITHOUT ANY WARRANTY; without even the implied warranty \n    of MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  \n    See the GNU General Public License for more details.\n\n    You should have received a copy of the GNU General Public License\n    along with this program.  If not, see www.gnu.org/licenses/.");
        aboutTextPane.setFocusable(false);
        jScrollPane2.setViewportView(aboutTextPane);

        impiricalCheckBox.setFocusable(false);
        // Both images are loaded from /images on the classpath while the form is built, so they
        // must be packaged with the classes for the constructor to finish.
        impiricalCheckBox.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/Impirical SE.jpg")));

        OSICheckBox.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/osi_standard_logo_qtr.png")));

        javax.swing.GroupLayout aboutFrameLayout = new javax.swing.GroupLayout(aboutFrame.getContentPane());
        aboutFrame.getContentPane().setLayout(aboutFrameLayout);
        aboutFrameLayout.setHorizontalGroup(
            aboutFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(aboutFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(aboutFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(aboutFrameLayout.createSequentialGroup()
                        .addComponent(impiricalCheckBox)
                        .addGap(18, 18, 18)
                        .addComponent(OSICheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE))
                .addContainerGap())
        );
        aboutFrameLayout.setVerticalGroup(
            aboutFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(aboutFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 247, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(28, 28, 28)
                .addGroup(aboutFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(impiricalCheckBox, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(OSICheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Closing the main window ends the program; the secondary frames keep the JFrame default
        // and only hide.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("FenleBex");

        // The automatic row sorter is what makes view and model row indices differ, which is why
        // the convertRowIndexTo* calls appear throughout.
        dataTable.setAutoCreateRowSorter(true);
        dataTable.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        dataTable.setGridColor(new java.awt.Color(0, 0, 0));
        // Any set of rows can be selected, and a selection of more than one row sends the alter
        // handlers into their multi-row loops.
        dataTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Column reordering is off because the code reads cells with JTable.getValueAt, which
        // takes view column indices. Fixed columns keep index 1 as the audit table and 2 to 7 as
        // BD, BI, BU, AD, AI and AU.
        dataTable.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(dataTable);

        connectButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        connectButton.setText("Connect");
        connectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                connectButtonActionPerformed(evt);
            }
        });

        statusLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        statusLabel.setText("Status: ");

        databaseLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        databaseLabel.setText("Table Schema:");

        statusTextField.setEditable(false);
        statusTextField.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        statusTextField.setFocusable(false);

        schemaTextField.setEditable(false);
        schemaTextField.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        schemaTextField.setFocusable(false);

        disconnectButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        disconnectButton.setText("Disconnect");
        disconnectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                disconnectButtonActionPerformed(evt);
            }
        });

        alterButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        alterButton.setText("Alter");
        alterButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alterButtonActionPerformed(evt);
            }
        });

        auditSchemaLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        auditSchemaLabel.setText("Audit Schema: ");

        auditSchemaTextField.setEditable(false);
        auditSchemaTextField.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        auditSchemaTextField.setFocusable(false);

        optionsButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        optionsButton.setText("Options");
        optionsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                optionsButtonActionPerformed(evt);
            }
        });

        aboutButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        aboutButton.setText("About");
        aboutButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aboutButtonActionPerformed(evt);
            }
        });

        // The main window lays out status and schema fields and the action buttons above the
        // scrolling data table, which takes the spare height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1088, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(auditSchemaLabel)
                                .addComponent(databaseLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 104, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(statusLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                            .addComponent(connectButton))
                        .addGap(7, 7, 7)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(disconnectButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                                .addComponent(alterButton))
                            .addComponent(statusTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE)
                            .addComponent(schemaTextField)
                            .addComponent(auditSchemaTextField))
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(33, 33, 33)
                                .addComponent(optionsButton)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(aboutButton)))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(statusTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(aboutButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(schemaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(databaseLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(auditSchemaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(auditSchemaLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(connectButton)
                    .addComponent(disconnectButton)
                    .addComponent(alterButton)
                    .addComponent(optionsButton))
                .addGap(9, 9, 9)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens step one of connecting. The URL field starts from urlPrefix, which
     * connectOKButtonActionPerformed overwrites, so a new connection starts from the last URL that
     * was used.
     */
    private void connectButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_connectButtonActionPerformed
       
        connectTextField.setText("Enter Username/Password, then click Connect");
        connectURL.setText(urlPrefix);
        // Clearing the fields and the stored credentials means a reopened frame never shows the
        // previous login.
        usernameTextField.setText(null);
        passwordPasswordField.setText(null);
        acct = null;
        pwd = null;
        connectFrame.setVisible(true);
        usernameTextField.requestFocusInWindow();
        
    }//GEN-LAST:event_connectButtonActionPerformed

    /**
     * Cancel closes whichever connection was already opened and resets the main window, even when
     * step one had succeeded.
     */
    private void connectCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_connectCancelButtonActionPerformed

        disconnectTman();
        connectFrame.setVisible(false);
    }//GEN-LAST:event_connectCancelButtonActionPerformed

    /**
     * Step two opens conn on the schema picked in the combo box. It loads that schema's options
     * before its table listing, because loadTableInfo needs the auditSchemaName that loadTManInfo
     * sets.
     */
    private void connectOKButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_connectOKButtonActionPerformed
        
        try {
			
            // Loads the MySQL JDBC driver class by name so DriverManager can find it.
            Class.forName("com.mysql.jdbc.Driver");
            char[] pwd = passwordPasswordField.getPassword();
            urlPrefix = connectURL.getText();
            conn = DriverManager.getConnection( urlPrefix+connectComboBox.getSelectedItem().toString(), usernameTextField.getText(), String.valueOf(pwd) );
            // The frame is hidden only after getConnection succeeds, so a failed attempt leaves it
            // open for another try.
            connectFrame.setVisible(false);
            schemaName = connectComboBox.getSelectedItem().toString();
            statusTextField.setText("Connected");
            schemaTextField.setText(schemaName);
            // The buttons switch to the connected state; Alter stays disabled until a row is
            // selected.
            connectButton.setEnabled(false);
            disconnectButton.setEnabled(true);
            optionsButton.setEnabled(true);
            loadTManInfo();
            loadTableInfo();
			
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, connectComboBox.getSelectedItem().toString() + ": " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }//GEN-LAST:event_connectOKButtonActionPerformed

    /**
     * Step one builds infoSchemaURL by appending "information_schema" to the URL field, with the
     * same rule as step two: the field must end where a database name can follow.
     */
    private void connectConnectButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_connectConnectButtonActionPerformed

        try {

            Class.forName("com.mysql.jdbc.Driver");
            char[] input = passwordPasswordField.getPassword();
            
            // This first step opens only infoConn. The schema list and the fenlebex check need
            // it before the user can pick a database.
            infoSchemaURL = connectURL.getText() + "information_schema";
            infoConn = DriverManager.getConnection(infoSchemaURL, usernameTextField.getText(), String.valueOf(input) );
            // The credentials are kept only after infoConn opens, so a failed attempt leaves acct
            // and pwd as they were.
            acct = usernameTextField.getText();
            pwd = String.valueOf(input);
            // The fenlebex schema must exist; without it the connection is closed and the frame
            // is hidden.
            if (checkTManInit()) {
                connectTextField.setText("Select DB, then click OK");
                loadSchemaNames(connectComboBox);
            } else {
                disconnectTman();
                connectFrame.setVisible(false);
            }
			
        } catch (Exception e) {
            // Login and URL errors end here, with the connect frame still open for another
            // attempt.
            JOptionPane.showMessageDialog(this, "InfoSchema: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }//GEN-LAST:event_connectConnectButtonActionPerformed

    /**
     * Fills the given combo box with the schemas seen through infoConn. The connect frame and the
     * options frame both use it, so they offer the same list.
     */
    private void loadSchemaNames (JComboBox box) {
        
        ResultSet schemaRS;
        PreparedStatement schemaStmt;
        
        // System schemas and fenlebex's own schema are left out of both the connect and
        // audit-schema lists.
        String sqlSchemaAll = "SELECT schema_name FROM schemata WHERE schema_name NOT IN ( 'information_schema', 'performance_schema', 'mysql', 'fenlebex' )";
        try {
            
            schemaStmt = infoConn.prepareStatement(sqlSchemaAll);
            schemaRS = schemaStmt.executeQuery();
            // The box is cleared only after the query succeeds, so a failed query leaves the
            // previous entries in place.
            box.removeAllItems();
            
            // Adding the first item to an empty combo box selects it, so the first schema returned
            // is preselected.
            while (schemaRS.next()){
                box.addItem(schemaRS.getString("schema_name"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "LoadSChemaNames: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }
    
    private void disconnectButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_disconnectButtonActionPerformed

        // Same teardown as the connect frame's Cancel: close both connections and reset the
        // window.
        disconnectTman();
    }//GEN-LAST:event_disconnectButtonActionPerformed

    private void alterButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterButtonActionPerformed
        
        // The fields are rebuilt from the current selection before the frame is shown, so it does
        // not open on a previous row's state.
        alterInit();
        alterFrame.setVisible(true);
    }//GEN-LAST:event_alterButtonActionPerformed

    /**
     * Resets every field to blank, red and unticked, then fills them from the one selected row or
     * from a summary of all selected rows. With numSelected 0 the frame stays in the reset state.
     */
    private void alterInit() {
        
        initAlterFields();
        
        if (numSelected == 0){
            // Do Nothing
        } else if (numSelected == 1) {
            // selectedIndexes holds model rows while getValueAt needs view rows, so the index is
            // converted back against the current sort.
            int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[0] );
            loadAlterFieldsSingle(rowSelected);      
        } else {
            loadAlterFieldsMulti(selectedIndexes);
        }      
    }
    
    /**
     * Copies view row rowSelected into the alter fields. A non-empty cell means the object exists,
     * so its field turns black and its box is pre-ticked, ready for Drop. Empty cells stay red and
     * unticked from initAlterFields.
     */
    private void loadAlterFieldsSingle(int rowSelected) {
        
        // Stored for the later generateAuditTableName and generate*TriggerName calls made by the
        // checkbox handlers.
        selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
        alterTableName.setText(selectedTableName);
        selectedAuditTableName = dataTable.getValueAt(rowSelected, 1).toString();
        alterAuditTableName.setText(selectedAuditTableName);
        
        if (!alterAuditTableName.getText().isEmpty()){
            alterAuditCheckBox.setSelected(true);
            alterAuditTableName.setForeground(Color.black);
        }

        // Columns 2 to 7 hold the BD, BI, BU, AD, AI and AU trigger names, in that order.
        alterBDTriggerName.setText(dataTable.getValueAt(rowSelected, 2).toString());
        if (!alterBDTriggerName.getText().isEmpty()){
            alterBDCheckBox.setSelected(true);
            alterBDTriggerName.setForeground(Color.black);
        }
        alterBITriggerName.setText(dataTable.getValueAt(rowSelected, 3).toString());
        if (!alterBITriggerName.getText().isEmpty()){
            alterBICheckBox.setSelected(true);
            alterBITriggerName.setForeground(Color.black);
        }
        alterBUTriggerName.setText(dataTable.getValueAt(rowSelected, 4).toString());
        if (!alterBUTriggerName.getText().isEmpty()){
            alterBUCheckBox.setSelected(true);
            alterBUTriggerName.setForeground(Color.black);
        }
        alterADTriggerName.setText(dataTable.getValueAt(rowSelected, 5).toString());
        if (!alterADTriggerName.getText().isEmpty()){
            alterADCheckBox.setSelected(true);
            alterADTriggerName.setForeground(Color.black);
        }
        alterAITriggerName.setText(dataTable.getValueAt(rowSelected, 6).toString());
        if (!alterAITriggerName.getText().isEmpty()){
            alterAICheckBox.setSelected(true);
            alterAITriggerName.setForeground(Color.black);
        }
        alterAUTriggerName.setText(dataTable.getValueAt(rowSelected, 7).toString());
        if (!alterAUTriggerName.getText().isEmpty()){
            alterAUCheckBox.setSelected(true);
            alterAUTriggerName.setForeground(Color.black);
        }
    }
    /**
     * Summarises many rows: each multi*Exists flag is the OR of its column over the selection. A
     * field shows multiStr only for kinds switched on by the multi*Default options. A shown field
     * is black when at least one row has that object, so Drop acts; otherwise it stays red and
     * only Create acts.
     */
    private void loadAlterFieldsMulti(int[] selectedIndexes) {
        
        multiBDExists = false;
        multiBIExists = false;
        multiBUExists = false;
        multiADExists = false;
        multiAIExists = false;
        multiAUExists = false;
           
        multiAuditExists = false;
        
        // Example: three selected rows where only the second has a BD trigger set multiBDExists to
        // true; the other flags depend on their own columns.
        for (int i = 0; i < numSelected; i++){
            int rowSelected = dataTable.convertRowIndexToView(selectedIndexes[i]);
            if (!dataTable.getValueAt(rowSelected, 1).toString().isEmpty()){
                multiAuditExists = true;
            }
            if (!dataTable.getValueAt(rowSelected, 2).toString().isEmpty()){
                multiBDExists = true;
            }
            if (!dataTable.getValueAt(rowSelected, 3).toString().isEmpty()){
                multiBIExists = true;
            }
            if (!dataTable.getValueAt(rowSelected, 4).toString().isEmpty()){
                multiBUExists = true ;
            }
            if (!dataTable.getValueAt(rowSelected, 5).toString().isEmpty()){
                multiADExists = true;
            }
            if (!dataTable.getValueAt(rowSelected, 6).toString().isEmpty()){
                multiAIExists = true;
            }
            if (!dataTable.getValueAt(rowSelected, 7).toString().isEmpty()){
                multiAUExists = true;
            }
        }
        // The table name field shows the placeholder too, because no single table applies.
        alterTableName.setText(multiStr);
        
        // The audit row follows the rebuild option. When that option is off, the field stays blank
        // and unticked, and both audit buttons do nothing unless the user ticks the box.
        if ( multiRebuildAuditDefault ) {
            alterAuditCheckBox.setSelected(true);
            alterAuditTableName.setText(multiStr);
            if ( multiAuditExists ){
                alterAuditTableName.setForeground(Color.black);
            }
        }
            
        // When a kind's default is off, its field stays blank, red and unticked. Ticking the box
        // fills in multiStr, which allows Create, but Drop still needs the field to be black.
        if ( multiBDDefault ) {
            alterBDCheckBox.setSelected(true);
            alterBDTriggerName.setText(multiStr);
            if ( multiBDExists ){
                alterBDTriggerName.setForeground(Color.black);
            }
        }

        if ( multiBIDefault ) {
            alterBICheckBox.setSelected(true);
            alterBITriggerName.setText(multiStr);
            if ( multiBIExists ){
                alterBITriggerName.setForeground(Color.black);
            }
        }

        if ( multiBUDefault ) {
            alterBUCheckBox.setSelected(true);
            alterBUTriggerName.setText(multiStr);
            if ( multiBUExists ){
                alterBUTriggerName.setForeground(Color.black);
            }
        }

        if ( multiADDefault ) {
            alterADCheckBox.setSelected(true);
            alterADTriggerName.setText(multiStr);
            if ( multiADExists ){
                alterADTriggerName.setForeground(Color.black);
            }
        }

        if ( multiAIDefault ) {
            alterAICheckBox.setSelected(true);
            alterAITriggerName.setText(multiStr);
            if ( multiAIExists ){
                alterAITriggerName.setForeground(Color.black);
            }
        }

        if ( multiAUDefault ) {
            alterAUCheckBox.setSelected(true);
            alterAUTriggerName.setText(multiStr);
            if ( multiAUExists ){
                alterAUTriggerName.setForeground(Color.black);
            }
        }
    }

    private void alterExitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterExitButtonActionPerformed

        // Hiding the alter frame reloads the main table, so names and audit-table colours show
        // what was done.
        alterFrame.setVisible(false);
        loadTableInfo();
    }//GEN-LAST:event_alterExitButtonActionPerformed

    /**
     * Drops only when the field is black (exists), ticked and not empty. The & operators evaluate
     * all three tests, none of which has side effects.
     */
    private void alterDropAuditTableButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterDropAuditTableButtonActionPerformed
       
        if (( alterAuditTableName.getForeground() == Color.black )
                & alterAuditCheckBox.isSelected()
                & ( !alterAuditTableName.getText().isEmpty() )) {
                // With one row the field holds the real audit table name. With several rows the
                // loop below drops each row's own audit table.
                if ( numSelected == 1 ){
                    dropAuditTable(alterAuditTableName.getText(), auditSchemaName);
                } else if ( multiAuditExists ){
                    // Rows with an empty audit column are skipped. Each drop resets the field to
                    // red, which does not stop the loop, because the test above ran only once.
                    for (int i = 0; i < numSelected; i++ ){
                        int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                        if ( !dataTable.getValueAt(rowSelected, 1).toString().isEmpty() ){
                            alterAuditTableName.setForeground(Color.black);
                            dropAuditTable( dataTable.getValueAt(rowSelected, 1).toString(), auditSchemaName ); 
                        }
                    }
                    // Cleared once the loop has tried every selected audit table.
                    multiAuditExists = false;
                }
         }
        
        // The reload runs even if nothing was dropped, and it also puts the saved selection back.
        loadTableInfo();
    }//GEN-LAST:event_alterDropAuditTableButtonActionPerformed

    /**
     * With one row and a red field, creates the named audit table. Otherwise every selected row
     * whose audit column is empty gets one named by generateAuditTableName, and rows that already
     * have one are left alone.
     */
    private void alterCreateAuditTableButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterCreateAuditTableButtonActionPerformed
        
        if ( alterAuditCheckBox.isSelected() & ( !alterAuditTableName.getText().isEmpty()) ){
            // With one row and a black field (the audit table exists), control falls to the loop,
            // which skips that row because its audit column is not empty.
            if ( numSelected == 1 & alterAuditTableName.getForeground() == Color.red ){
                createAuditTable(alterTableName.getText(), alterAuditTableName.getText(), schemaName, auditSchemaName ) ;
            } else {
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Set for each row, so the generated audit name and any later trigger names
                    // use this row's table.
                    selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
                    if ( dataTable.getValueAt(rowSelected, 1).toString().isEmpty() ){
                        // Example: prefix "aud_", an empty suffix and table "orders" create
                        // "aud_orders" in auditSchemaName.
                        createAuditTable(selectedTableName, generateAuditTableName(selectedTableName), schemaName, auditSchemaName);
                    }
                }
            }
        }
        loadTableInfo();    
    }//GEN-LAST:event_alterCreateAuditTableButtonActionPerformed

    /**
     * Runs the same block for each kind in BD, BI, BU, AD, AI, AU order. Each block needs its own
     * field black, ticked and non-empty, and the kinds are independent, so one click can drop
     * several kinds.
     */
    private void alterDropTriggersButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterDropTriggersButtonActionPerformed
       
        // BD Trigger Drop
        if (( alterBDTriggerName.getForeground() == Color.black )
                & alterBDCheckBox.isSelected()
                & ( !alterBDTriggerName.getText().isEmpty() )){
            if ( numSelected == 1 ){
                // dropTrigger reads the name from the field and blanks the field on success.
                dropTrigger(alterBDTriggerName, alterBDCheckBox);
            } else if ( multiBDExists ){
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    if ( !dataTable.getValueAt(rowSelected, 2).toString().isEmpty() ){
                        // dropTrigger takes the name from the text field, so each row's own
                        // trigger name is copied in before each call.
                        alterBDTriggerName.setText( dataTable.getValueAt(rowSelected, 2).toString() );
                        dropTrigger( alterBDTriggerName, alterBDCheckBox );
                    }
                }
                // Cleared once the loop has tried every selected BD trigger; the blocks that
                // follow use their own flags.
                multiBDExists = false; 
            }
        }
        
        // BI Trigger Drop

        if (( alterBITriggerName.getForeground() == Color.black )
                & alterBICheckBox.isSelected()
                & ( !alterBITriggerName.getText().isEmpty() )){
            // The same single-row or multi-row choice as BD, for before-insert triggers.
            if ( numSelected == 1 ){
                dropTrigger(alterBITriggerName, alterBICheckBox);
            } else if ( multiBIExists ){
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Column 3 holds the BI trigger name.
                    if ( !dataTable.getValueAt(rowSelected, 3).toString().isEmpty() ){
                        alterBITriggerName.setText( dataTable.getValueAt(rowSelected, 3).toString() );
                        dropTrigger( alterBITriggerName, alterBICheckBox );
                    }
                }
                multiBIExists = false; 
            }
        }
        // BU Trigger Drop
        if (( alterBUTriggerName.getForeground() == Color.black )
                & alterBUCheckBox.isSelected()
                & ( !alterBUTriggerName.getText().isEmpty() )){
            // The same pattern for before-update triggers.
            if ( numSelected == 1 ){
                dropTrigger(alterBUTriggerName, alterBUCheckBox);
            } else if ( multiBUExists ){
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Column 4 holds the BU trigger name.
                    if ( !dataTable.getValueAt(rowSelected, 4).toString().isEmpty() ){
                        alterBUTriggerName.setText( dataTable.getValueAt(rowSelected, 4).toString() );
                        dropTrigger( alterBUTriggerName, alterBUCheckBox );
                    }
                }
                multiBUExists = false;  
            }
        }
        // AD Trigger Drop
        if (( alterADTriggerName.getForeground() == Color.black )
                & alterADCheckBox.isSelected()
                & ( !alterADTriggerName.getText().isEmpty() )){
            // The same pattern for after-delete triggers.
            if ( numSelected == 1 ){
                dropTrigger(alterADTriggerName, alterADCheckBox);
            } else if ( multiADExists ){
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Column 5 holds the AD trigger name.
                    if ( !dataTable.getValueAt(rowSelected, 5).toString().isEmpty() ){
                        alterADTriggerName.setText( dataTable.getValueAt(rowSelected, 5).toString() );
                        dropTrigger( alterADTriggerName, alterADCheckBox );
                    }
                }
                multiADExists = false;  
            }
        }
        // AI Trigger Drop

        if (( alterAITriggerName.getForeground() == Color.black )
                & alterAICheckBox.isSelected()
                & ( !alterAITriggerName.getText().isEmpty() )){
            // The same pattern for after-insert triggers.
            if ( numSelected == 1 ){
                dropTrigger(alterAITriggerName, alterAICheckBox);
            } else if ( multiAIExists ){
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Column 6 holds the AI trigger name.
                    if ( !dataTable.getValueAt(rowSelected, 6).toString().isEmpty() ){
                        alterAITriggerName.setText( dataTable.getValueAt(rowSelected, 6).toString() );
                        dropTrigger( alterAITriggerName, alterAICheckBox );
                    }
                }
                multiAIExists = false; 
            }
        }
        // AU Trigger Drop

        if (( alterAUTriggerName.getForeground() == Color.black )
                & alterAUCheckBox.isSelected()
                & ( !alterAUTriggerName.getText().isEmpty() )){
            // The same pattern for after-update triggers.
            if ( numSelected == 1 ){
                dropTrigger(alterAUTriggerName, alterAUCheckBox);
            } else if ( multiAUExists ){
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Column 7 holds the AU trigger name.
                    if ( !dataTable.getValueAt(rowSelected, 7).toString().isEmpty() ){
                        alterAUTriggerName.setText( dataTable.getValueAt(rowSelected, 7).toString() );
                        dropTrigger( alterAUTriggerName, alterAUCheckBox );
                    }
                }
                multiAUExists = false; 
            }
        }
        // The reload shows which triggers now exist and puts the selection back.
        loadTableInfo();
    }//GEN-LAST:event_alterDropTriggersButtonActionPerformed

    /**
     * For each kind, in BD, BI, BU, AD, AI, AU order: with one row and a red field, creates the
     * trigger named in the field; otherwise each selected row without that trigger gets a
     * generated name. The audit table passed is the field's text for one row and a generated name
     * for each row in multi-row mode.
     */
    private void alterCreateTriggersButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterCreateTriggersButtonActionPerformed

        // BD Trigger Create
        if ( alterBDCheckBox.isSelected() & ( !alterBDTriggerName.getText().isEmpty()) ){
            // createTrigger needs an audit table name. An empty audit field in single mode makes
            // it refuse with a message.
            if ( numSelected == 1 & alterBDTriggerName.getForeground() == Color.red ){            
                createTrigger(alterTableName.getText(), alterAuditTableName.getText(), alterBDTriggerName, schemaName, auditSchemaName, alterBDCheckBox);
            } else {
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // selectedTableName must be set before generateBDTriggerName runs, because
                    // that method reads it.
                    selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
                    if ( dataTable.getValueAt(rowSelected,2).toString().isEmpty() ){
                        // Example: format "%TBL%%TIMING%%EVENT%", before string "_B", delete
                        // string "D" and table "items" give "items_BD".
                        alterBDTriggerName.setText( generateBDTriggerName() );                        
                        createTrigger(selectedTableName, generateAuditTableName(selectedTableName), alterBDTriggerName, schemaName, auditSchemaName, alterBDCheckBox);
                        // The placeholder is put back so the field still reads as a multi-row
                        // entry and stays non-empty for later clicks.
                        alterBDTriggerName.setText(multiStr);
                    }
                }
            }
            // Set to true after any create attempt, so a later Drop click in the same frame acts
            // on these triggers.
            multiBDExists = true;
        } 
        
        // BI Trigger Create
        if ( alterBICheckBox.isSelected() & ( !alterBITriggerName.getText().isEmpty()) ){
            // The same choice for before-insert triggers, with the name from
            // generateBITriggerName.
            if ( numSelected == 1 & alterBITriggerName.getForeground() == Color.red ){            
                createTrigger(alterTableName.getText(), alterAuditTableName.getText(), alterBITriggerName, schemaName, auditSchemaName, alterBICheckBox);
            } else {
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Set before the name is generated, as in the BD block.
                    selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
                    if ( dataTable.getValueAt(rowSelected,3).toString().isEmpty() ){
                        alterBITriggerName.setText( generateBITriggerName() );                        
                        createTrigger(selectedTableName, generateAuditTableName(selectedTableName), alterBITriggerName, schemaName, auditSchemaName, alterBICheckBox);
                        alterBITriggerName.setText(multiStr);
                    }
                }
            }
            multiBIExists = true;
        }
        // BU Trigger Create

        if ( alterBUCheckBox.isSelected() & ( !alterBUTriggerName.getText().isEmpty()) ){
            // The same choice for before-update triggers.
            if ( numSelected == 1 & alterBUTriggerName.getForeground() == Color.red ){            
                createTrigger(alterTableName.getText(), alterAuditTableName.getText(), alterBUTriggerName, schemaName, auditSchemaName, alterBUCheckBox);
            } else {
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Set before generateBUTriggerName reads it.
                    selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
                    if ( dataTable.getValueAt(rowSelected,4).toString().isEmpty() ){
                        alterBUTriggerName.setText( generateBUTriggerName() );                        
                        createTrigger(selectedTableName, generateAuditTableName(selectedTableName), alterBUTriggerName, schemaName, auditSchemaName, alterBUCheckBox);
                        alterBUTriggerName.setText(multiStr);
                    }
                }
            }
            multiBUExists = true;
        }

        // AD Trigger Create
        if ( alterADCheckBox.isSelected() & ( !alterADTriggerName.getText().isEmpty()) ){
            // The same choice for after-delete triggers.
            if ( numSelected == 1 & alterADTriggerName.getForeground() == Color.red ){            
                createTrigger(alterTableName.getText(), alterAuditTableName.getText(), alterADTriggerName, schemaName, auditSchemaName, alterADCheckBox);
            } else {
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Set before generateADTriggerName reads it.
                    selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
                    if ( dataTable.getValueAt(rowSelected,5).toString().isEmpty() ){
                        alterADTriggerName.setText( generateADTriggerName() );                        
                        createTrigger(selectedTableName, generateAuditTableName(selectedTableName), alterADTriggerName, schemaName, auditSchemaName, alterADCheckBox);
                        alterADTriggerName.setText(multiStr);
                    }
                }
            }
            multiADExists = true;
        }
        
        // AI Trigger Create

        if ( alterAICheckBox.isSelected() & ( !alterAITriggerName.getText().isEmpty()) ){
            // The same choice for after-insert triggers.
            if ( numSelected == 1 & alterAITriggerName.getForeground() == Color.red ){            
                createTrigger(alterTableName.getText(), alterAuditTableName.getText(), alterAITriggerName, schemaName, auditSchemaName, alterAICheckBox);
            } else {
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Set before generateAITriggerName reads it.
                    selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
                    if ( dataTable.getValueAt(rowSelected,6).toString().isEmpty() ){
                        alterAITriggerName.setText( generateAITriggerName() );                        
                        createTrigger(selectedTableName, generateAuditTableName(selectedTableName), alterAITriggerName, schemaName, auditSchemaName, alterAICheckBox);
                        alterAITriggerName.setText(multiStr);
                    }
                }
            }
            multiAIExists = true;
        }
        
        // AU Trigger Create
        
        if ( alterAUCheckBox.isSelected() & ( !alterAUTriggerName.getText().isEmpty()) ){
            // The same choice for after-update triggers.
            if ( numSelected == 1 & alterAUTriggerName.getForeground() == Color.red ){            
                createTrigger(alterTableName.getText(), alterAuditTableName.getText(), alterAUTriggerName, schemaName, auditSchemaName, alterAUCheckBox);
            } else {
                for ( int i = 0; i < numSelected; i++ ){
                    int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                    // Set before generateAUTriggerName reads it.
                    selectedTableName = dataTable.getValueAt(rowSelected, 0).toString();
                    if ( dataTable.getValueAt(rowSelected,7).toString().isEmpty() ){
                        alterAUTriggerName.setText( generateAUTriggerName() );                        
                        createTrigger(selectedTableName, generateAuditTableName(selectedTableName), alterAUTriggerName, schemaName, auditSchemaName, alterAUCheckBox);
                        alterAUTriggerName.setText(multiStr);
                    } 
                } 
            }
            multiAUExists = true;
        }

        // The reload shows the new triggers and puts the selection back.
        loadTableInfo();
    }//GEN-LAST:event_alterCreateTriggersButtonActionPerformed

    /**
     * Acts only when the field is red (no audit table). Ticking proposes the generated name for
     * one row, or multiStr for several rows, and unticking clears it. For a black field, the tick
     * alone decides whether Drop acts.
     */
    private void alterAuditCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterAuditCheckBoxActionPerformed

        if (alterAuditCheckBox.isSelected()){
            
            if (alterAuditTableName.getForeground() == Color.red){           
                if (numSelected == 1) {
                    // Uses the selectedTableName set by loadAlterFieldsSingle. Example: prefix
                    // "log_" and suffix "_a" on "users" give "log_users_a".
                    alterAuditTableName.setText(generateAuditTableName(selectedTableName));
                } else {
                    alterAuditTableName.setText(multiStr);
                }
                alterAuditCheckBox.setSelected(true);
            } 
        } else {
            if (alterAuditTableName.getForeground() == Color.red){
                alterAuditTableName.setText("");
                alterAuditCheckBox.setSelected(false);
            }
        }
    }//GEN-LAST:event_alterAuditCheckBoxActionPerformed

    /**
     * Copies the in-memory options into the fields each time the frame opens, so edits abandoned
     * with Exit are dropped.
     */
    private void optionsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_optionsButtonActionPerformed

        optionsSchemaName.setText(schemaName);
        optionsAuditPrefix.setText(auditTablePrefix);
        optionsAuditSuffix.setText(auditTableSuffix);
        optionsTmpAuditPrefix.setText(tmpAuditTablePrefix);
        optionsTriggerNameFormatString.setText(triggerNameFormat);
        optionsBeforeString.setText(beforeString);
        optionsAfterString.setText(afterString);
        optionsDeleteString.setText(deleteString);
        optionsInsertString.setText(insertString);
        optionsUpdateString.setText(updateString);
        optionsBDCheckBox.setSelected(multiBDDefault);
        optionsBICheckBox.setSelected(multiBIDefault);
        optionsBUCheckBox.setSelected(multiBUDefault);
        optionsADCheckBox.setSelected(multiADDefault);
        optionsAICheckBox.setSelected(multiAIDefault);
        optionsAUCheckBox.setSelected(multiAUDefault);
        optionsSaveRestoreCheckBox.setSelected(multiSaveRestoreDefault);
        optionsRebuildAuditCheckBox.setSelected(multiRebuildAuditDefault);
        
        // The schema list is reloaded each time, and then the current audit schema is selected by
        // name.
        loadSchemaNames(optionsAuditSchemaComboBox);
        
        // If auditSchemaName is not in the list, the first schema, which addItem preselected,
        // stays selected and is what Save would store.
        for (int i = 0; i < optionsAuditSchemaComboBox.getItemCount(); i++){
            if (optionsAuditSchemaComboBox.getItemAt(i).equals(auditSchemaName)){
                optionsAuditSchemaComboBox.setSelectedIndex(i);
                break;
            }
        }
        optionsFrame.setVisible(true);
    }//GEN-LAST:event_optionsButtonActionPerformed

    /**
     * Copies every field into the static options, writes them with saveTManInfo, then reloads them
     * from the server so the values in use are the stored ones, including the fallback for an
     * empty audit schema. Finally it refreshes the table.
     */
    private void optionsSaveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_optionsSaveButtonActionPerformed

        auditTablePrefix = optionsAuditPrefix.getText();
        auditTableSuffix = optionsAuditSuffix.getText();
        tmpAuditTablePrefix = optionsTmpAuditPrefix.getText();
        triggerNameFormat = optionsTriggerNameFormatString.getText();
        beforeString = optionsBeforeString.getText();
        afterString = optionsAfterString.getText();
        deleteString = optionsDeleteString.getText();
        insertString = optionsInsertString.getText();
        updateString = optionsUpdateString.getText();
        multiBDDefault = optionsBDCheckBox.isSelected();
        multiBIDefault = optionsBICheckBox.isSelected();
        multiBUDefault = optionsBUCheckBox.isSelected();
        multiADDefault = optionsADCheckBox.isSelected();
        multiAIDefault = optionsAICheckBox.isSelected();
        multiAUDefault = optionsAUCheckBox.isSelected();
        multiSaveRestoreDefault = optionsSaveRestoreCheckBox.isSelected();
        multiRebuildAuditDefault = optionsRebuildAuditCheckBox.isSelected();
        // The audit schema comes from the combo box, so changing it here changes where audit
        // tables are looked up and created.
        auditSchemaName = optionsAuditSchemaComboBox.getSelectedItem().toString();
        saveTManInfo();
        loadTManInfo();
        loadTableInfo();
        optionsFrame.setVisible(false);      
    }//GEN-LAST:event_optionsSaveButtonActionPerformed

    private void optionsExitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_optionsExitButtonActionPerformed

        // Exit only hides the frame and leaves the static options as they were.
        optionsFrame.setVisible(false);
    }//GEN-LAST:event_optionsExitButtonActionPerformed

    /**
     * Keeps Save/Restore tied to Rebuild: turning Rebuild on enables and ticks it, and turning
     * Rebuild off disables and clears it.
     */
    private void optionsRebuildAuditCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_optionsRebuildAuditCheckBoxActionPerformed
 
        if (optionsRebuildAuditCheckBox.isSelected()){
            optionsSaveRestoreCheckBox.setEnabled(true);
            optionsSaveRestoreCheckBox.setSelected(true);
        } else {
            optionsSaveRestoreCheckBox.setEnabled(false);
            optionsSaveRestoreCheckBox.setSelected(false);
        }
    }//GEN-LAST:event_optionsRebuildAuditCheckBoxActionPerformed

    private void aboutFrameMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_aboutFrameMouseClicked

        // A click on the about frame hides it.
        aboutFrame.setVisible(false);
    }//GEN-LAST:event_aboutFrameMouseClicked

    private void aboutButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aboutButtonActionPerformed

        // The about frame is reused and only shown again.
        aboutFrame.setVisible(true); 
    }//GEN-LAST:event_aboutButtonActionPerformed

    /**
     * Same rule as the audit checkbox. For a red field, ticking proposes the generated name for
     * one row, or multiStr for several, and unticking blanks it. For a black field, the tick only
     * marks the trigger for Drop.
     */
    private void alterBDCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterBDCheckBoxActionPerformed
      
        if (alterBDCheckBox.isSelected()){
            
            if (alterBDTriggerName.getForeground() == Color.red){           
                if (numSelected == 1) {
                    alterBDTriggerName.setText(generateBDTriggerName());
                } else {
                    alterBDTriggerName.setText(multiStr);
                }
            } 
        } else {
            if (alterBDTriggerName.getForeground() == Color.red){
                alterBDTriggerName.setText("");
            }
        }
    }//GEN-LAST:event_alterBDCheckBoxActionPerformed

    /**
     * The same rule for the before-insert field.
     */
    private void alterBICheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterBICheckBoxActionPerformed

        if (alterBICheckBox.isSelected()){
            
            if (alterBITriggerName.getForeground() == Color.red){           
                if (numSelected == 1) {
                    alterBITriggerName.setText(generateBITriggerName());
                } else {
                    alterBITriggerName.setText(multiStr);
                }
            } 
        } else {
            if (alterBITriggerName.getForeground() == Color.red){
                alterBITriggerName.setText("");
            }
        }
    }//GEN-LAST:event_alterBICheckBoxActionPerformed

    /**
     * The same rule for the before-update field.
     */
    private void alterBUCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterBUCheckBoxActionPerformed

        if (alterBUCheckBox.isSelected()){
            
            if (alterBUTriggerName.getForeground() == Color.red){           
                if (numSelected == 1) {
                    alterBUTriggerName.setText(generateBUTriggerName());
                } else {
                    alterBUTriggerName.setText(multiStr);
                }
            } 
        } else {
            if (alterBUTriggerName.getForeground() == Color.red){
                alterBUTriggerName.setText("");
            }
        }
    }//GEN-LAST:event_alterBUCheckBoxActionPerformed

    /**
     * The same rule for the after-delete field.
     */
    private void alterADCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterADCheckBoxActionPerformed

        if (alterADCheckBox.isSelected()){
            
            if (alterADTriggerName.getForeground() == Color.red){           
                if (numSelected == 1) {
                    alterADTriggerName.setText(generateADTriggerName());
                } else {
                    alterADTriggerName.setText(multiStr);
                }
            } 
        } else {
            if (alterADTriggerName.getForeground() == Color.red){
                alterADTriggerName.setText("");
            }
        }
    }//GEN-LAST:event_alterADCheckBoxActionPerformed

    /**
     * The same rule for the after-insert field.
     */
    private void alterAICheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterAICheckBoxActionPerformed

        if (alterAICheckBox.isSelected()){
            
            if (alterAITriggerName.getForeground() == Color.red){           
                if (numSelected == 1) {
                    alterAITriggerName.setText(generateAITriggerName());
                } else {
                    alterAITriggerName.setText(multiStr);
                }
            } 
        } else {
            if (alterAITriggerName.getForeground() == Color.red){
                alterAITriggerName.setText("");
            }
        }
    }//GEN-LAST:event_alterAICheckBoxActionPerformed

    /**
     * The same rule for the after-update field.
     */
    private void alterAUCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_alterAUCheckBoxActionPerformed

        if (alterAUCheckBox.isSelected()){
            
            if (alterAUTriggerName.getForeground() == Color.red){           
                if (numSelected == 1) {
                    alterAUTriggerName.setText(generateAUTriggerName());
                } else {
                    alterAUTriggerName.setText(multiStr);
                }
            } 
        } else {
            if (alterAUTriggerName.getForeground() == Color.red){
                alterAUTriggerName.setText("");
            }
        }
    }//GEN-LAST:event_alterAUCheckBoxActionPerformed

    /**
     * Disconnected state of the main window: only Connect works until a connection is made.
     */
    public void initConnectFields(){
        statusTextField.setText("Disconnected");
        schemaTextField.setText("");
        auditSchemaTextField.setText("");
        connectButton.setEnabled(true);
        disconnectButton.setEnabled(false);
        alterButton.setEnabled(false);
        optionsButton.setEnabled(false);
        // Emptying the combo box means step one must run again before OK can pick a schema.
        connectComboBox.removeAllItems();
    }

    /**
     * Baseline for every alter refresh: blank names, red (absent) colour and no ticks. The load
     * methods then only mark what exists.
     */
    public void initAlterFields(){
        alterTableName.setText("");
        alterAuditTableName.setText("");
        alterBDTriggerName.setText("");
        alterBITriggerName.setText("");
        alterBUTriggerName.setText("");
        alterADTriggerName.setText("");
        alterAITriggerName.setText("");
        alterAUTriggerName.setText("");
        alterAuditTableName.setForeground(Color.red);
        alterBDTriggerName.setForeground(Color.red);
        alterBITriggerName.setForeground(Color.red);
        alterBUTriggerName.setForeground(Color.red);
        alterADTriggerName.setForeground(Color.red);
        alterAITriggerName.setForeground(Color.red);
        alterAUTriggerName.setForeground(Color.red);
        alterAuditCheckBox.setSelected(false);
        alterBDCheckBox.setSelected(false);
        alterBICheckBox.setSelected(false);
        alterBUCheckBox.setSelected(false);
        alterADCheckBox.setSelected(false);
        alterAICheckBox.setSelected(false);
        alterAUCheckBox.setSelected(false);
    }

    /**
     * Re-queries the listing through fenlebex.getAuditData and swaps it in while keeping the
     * user's view. setModel resets selection, sort keys and column widths, so all three are
     * captured before it and put back after it.
     */
    public void loadTableInfo(){

        loadInProgress = true;
        try {

            String sqlSelectTbl = "call fenlebex.getAuditData(?, ?)";
            
            // The selection is read again here, as model indices of the old model, instead of
            // trusting the handler's copy.
            numSelected = dataTable.getSelectedRowCount();
            selectedViewIndexes = dataTable.getSelectedRows();
            selectedIndexes = new int[numSelected];
            
            for (int i = 0; i < numSelected; i++){
                selectedIndexes[i] = dataTable.convertRowIndexToModel( selectedViewIndexes[i] );
            }

            // Must run before setModel, which rebuilds the columns at their default widths.
            saveColumnWidths(dataTable);

            // Save current Sort keys
            RowSorter<? extends TableModel> rSort = dataTable.getRowSorter();
            // Sort keys come from the old sorter; with auto row sorting, setModel installs a fresh
            // sorter without them.
            List<? extends RowSorter.SortKey> rList = rSort.getSortKeys();

            PreparedStatement stmt = infoConn.prepareStatement(sqlSelectTbl, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // The procedure takes the source schema and then the audit schema.
            stmt.setString(1, schemaName);
            stmt.setString(2, auditSchemaName);
            ResultSet rs = stmt.executeQuery();

            ResultSetTableModel rstm = new ResultSetTableModel(rs);
            stmt.close();
            // setModel clears the selection and replaces the row sorter; loadInProgress keeps the
            // selection handler quiet meanwhile.
            dataTable.setModel(rstm);

            // set Fonts on Header
            JTableHeader h = dataTable.getTableHeader();
            h.setFont(dataTable.getFont());
            h.setForeground(Color.darkGray);
            h.setBackground(Color.lightGray);

            // Reselect all rows previously selected
            for (int i = 0; i < numSelected; i++ ){
                // The new sorter has no sort keys yet, so view and model order match and each
                // saved model row maps to itself. This relies on getAuditData returning the same
                // rows in the same order. Example: saved model rows {5, 1} select rows 5 and 1.
                int rowSelected = dataTable.convertRowIndexToView( selectedIndexes[i] );
                dataTable.addRowSelectionInterval(rowSelected, rowSelected);
            }


            // Restore Sort keys
            rSort = dataTable.getRowSorter();
            // Sorting after the reselection lets JTable move the selection with the rows to their
            // sorted positions.
            rSort.setSortKeys(rList);

            // Widths go back last, once the new columns exist.
            restoreColumnWidths(dataTable);
            
            loadInProgress = false;

        } catch (Exception e) {
            // The flag is also cleared on the error path, so the selection handler resumes
            // whatever happens.
            loadInProgress = false;
            e.printStackTrace(System.err);
            JOptionPane.showMessageDialog(this, "Load Table Info: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }
    
    /**
     * Records each column's current width by index. widthSaved becomes true only if there was at
     * least one column, so the empty starting model records nothing.
     */
    public void saveColumnWidths(JTable t){
        widthSaved = false;
        int colNum = t.getColumnModel().getColumnCount();
        for (int i = 0; i < colNum; i++){
            columnWidths[i] = t.getColumnModel().getColumn(i).getWidth();
            widthSaved = true;
        }
    }
    
    /**
     * Applies the saved widths, by index, as preferred widths of the new columns, once per save.
     * The flag is then reset, so a later load without a save leaves widths alone.
     */
    public void restoreColumnWidths(JTable t){
        int colNum = t.getColumnModel().getColumnCount();
        if (widthSaved){
            for (int i = 0; i < colNum; i++){
                t.getColumnModel().getColumn(i).setPreferredWidth( columnWidths[i] );
            }
            widthSaved = false;         
        }
    }
    
    /**
     * Reads the options row for schemaName. When there is none, it warns, has
     * fenlebex.setTmanDefault create one, and reads again, so the static options come from a
     * stored row.
     */
    public void loadTManInfo() {

        String sqlSelectInfo;
        String sqlDefaultInfo;
        
        try {

            sqlSelectInfo = "call fenlebex.getTmanInfo(?)";
            sqlDefaultInfo = "call fenlebex.setTmanDefault(?)";

            // Run stored procedure to get FenleBex Info for the selected schema
            PreparedStatement stmt = infoConn.prepareStatement(sqlSelectInfo);
            stmt.setString(1, schemaName);
            ResultSet rs = stmt.executeQuery();
            rs.next();

            // getRow() returns 0 when next() found no row, which is how a missing options row is
            // detected.
            if (rs.getRow() == 0){
                JOptionPane.showMessageDialog(this, "Schema not Initialized \n Default Options values will be created for: "+ schemaName , null, JOptionPane.WARNING_MESSAGE); 
                // Run stored procedure to insert default values
                
                stmt = infoConn.prepareStatement(sqlDefaultInfo);
                stmt.setString(1, schemaName);
                // The call is made with executeQuery and its result is not read; only the inserted
                // row matters.
                stmt.executeQuery();
                
                // Rerun stored procedure to get options info for selected schema
                stmt = infoConn.prepareStatement(sqlSelectInfo);
                stmt.setString(1, schemaName);
                rs = stmt.executeQuery();
                rs.next();
            }
            
            auditTablePrefix = rs.getString("audit_table_prefix");
            auditTableSuffix = rs.getString("audit_table_suffix");
            triggerNameFormat = rs.getString("trigger_name_format");
            beforeString = rs.getString("before_string");
            afterString = rs.getString("after_string");
            deleteString = rs.getString("delete_string");
            insertString = rs.getString("insert_string");
            updateString = rs.getString("update_string");
            auditSchemaName = rs.getString("audit_schema_name");
            tmpAuditTablePrefix = rs.getString("tmp_audit_table_prefix");
            multiBDDefault = rs.getBoolean("auto_BD");
            multiBIDefault = rs.getBoolean("auto_BI");
            multiBUDefault = rs.getBoolean("auto_BU");
            multiADDefault = rs.getBoolean("auto_AD");
            multiAIDefault = rs.getBoolean("auto_AI");
            multiAUDefault = rs.getBoolean("auto_AU");
            multiSaveRestoreDefault = rs.getBoolean("auto_save_restore");
            multiRebuildAuditDefault = rs.getBoolean("auto_rebuild_audit");
            
            // An empty stored audit schema means audit tables are kept in the source schema
            // itself.
            if ( auditSchemaName.isEmpty() ){
                auditSchemaName = schemaName;
            }
            auditSchemaTextField.setText(auditSchemaName);
            
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Load TMan Info: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }
    
    /**
     * Sends all options to fenlebex.saveTmanInfo through conn in an explicit transaction. The 19
     * parameters are positional: schema, prefix, suffix, trigger format, five timing and event
     * strings, audit schema, temporary prefix, six auto trigger flags, save/restore, rebuild.
     */
    public void saveTManInfo() {
        
        String insertStmt = "call fenlebex.saveTmanInfo( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?, ? )";
        try{
             
            conn.setAutoCommit(false);
            PreparedStatement insertTManInfo = conn.prepareStatement(insertStmt);
            
            insertTManInfo.setString(1, schemaName);
            insertTManInfo.setString(2, auditTablePrefix);
            insertTManInfo.setString(3, auditTableSuffix);
            insertTManInfo.setString(4, triggerNameFormat);
            insertTManInfo.setString(5, beforeString);
            insertTManInfo.setString(6, afterString);
            insertTManInfo.setString(7, deleteString);
            insertTManInfo.setString(8, insertString);
            insertTManInfo.setString(9, updateString);
            insertTManInfo.setString(10, auditSchemaName);          
            insertTManInfo.setString(11, tmpAuditTablePrefix);
            insertTManInfo.setBoolean(12, multiBDDefault);
            insertTManInfo.setBoolean(13, multiBIDefault);
            insertTManInfo.setBoolean(14, multiBUDefault);
            insertTManInfo.setBoolean(15, multiADDefault);
            insertTManInfo.setBoolean(16, multiAIDefault);
            insertTManInfo.setBoolean(17, multiAUDefault);
            insertTManInfo.setBoolean(18, multiSaveRestoreDefault);
            insertTManInfo.setBoolean(19, multiRebuildAuditDefault);
            
            insertTManInfo.execute();
            // Committed explicitly, because auto-commit was turned off above.
            conn.commit();
            insertTManInfo.close();
        } catch (Exception e){
            JOptionPane.showMessageDialog(this, "Save TMan Info: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }
    
    /**
     * Gate for step one of connecting: returns true only when the fenlebex schema is present, and
     * shows install guidance otherwise.
     */
    private boolean checkTManInit() {

        try {
            // A non-zero count means the fenlebex schema is present. checkTManSchema returns 0
            // both when it is absent and on error.
            if (checkTManSchema() != 0){
                return true;
            } else {
                JOptionPane.showMessageDialog(this, "FenleBex does not seem to be installed. \n Please run the FenleBex.sql script in MySQL", null, JOptionPane.ERROR_MESSAGE); 
                return false;
            }
            
        } catch (Exception e) {          
            JOptionPane.showMessageDialog(this, "checkTmanInit: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
            return false;
        }

    }

    /**
     * Counts schemas named fenlebex through infoConn. Schema names are unique, so the result is 0
     * or 1; errors are shown in a dialog and also give 0.
     */
    private int checkTManSchema() {

        ResultSet schemaRS;
        PreparedStatement schemaStmt;
        
        String sqlSchemaExist = "SELECT COUNT(schema_name) FROM schemata WHERE schema_name = 'fenlebex'";
        try {
            
            schemaStmt = infoConn.prepareStatement(sqlSchemaExist);
            schemaRS = schemaStmt.executeQuery();
            schemaRS.next();
            return schemaRS.getInt(1);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "checkTManSchema: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
            return 0;
        }
    }
    
    /**
     * Closes whichever connections were opened, resets the main window and puts back the empty
     * table model captured in the constructor.
     */
    private void disconnectTman() {
        try {
            if (infoConn != null)
                infoConn.close();
            if (conn != null)
                conn.close();           
            initConnectFields();
            dataTable.setModel(nullModel);
            optionsButton.setEnabled(false);
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Disconnect: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }       
    }
    
    /**
     * Joins prefix, table name and suffix with nothing between them. For example, prefix "a_",
     * suffix "_x" and table "emp" give "a_emp_x".
     */
    private String generateAuditTableName(String tableName) {
        
        return auditTablePrefix + tableName + auditTableSuffix;
    }
    
    private String generateTriggerName(String tableName, String timing, String event, String triggerFormat) {
        
        // The names are joined literally. For example, the format "%TBL%_%TIMING%_%EVENT%" with
        // "orders", "b" and "d" gives "orders_b_d".
        return triggerFormat.replace("%TBL%", tableName).replace("%TIMING%", timing).replace("%EVENT%", event);
    }
    
    /**
     * Before plus delete. This method and the five below use selectedTableName and the current
     * options, so callers must set selectedTableName first.
     */
    private String  generateBDTriggerName() {
        
        return generateTriggerName(selectedTableName, beforeString, deleteString, triggerNameFormat);
    }
    
    /**
     * Before plus insert.
     */
    private String generateBITriggerName() {
        
        return generateTriggerName(selectedTableName, beforeString, insertString, triggerNameFormat);
    }
    
    /**
     * Before plus update.
     */
    private String generateBUTriggerName() {
        
        return generateTriggerName(selectedTableName, beforeString, updateString, triggerNameFormat);
    }
    
    /**
     * After plus delete.
     */
    private String generateADTriggerName() {
        
        return generateTriggerName(selectedTableName, afterString, deleteString, triggerNameFormat);
    }
    
    /**
     * After plus insert.
     */
    private String generateAITriggerName() {
        
        return generateTriggerName(selectedTableName, afterString, insertString, triggerNameFormat);
    }
    
    /**
     * After plus update.
     */
    private String generateAUTriggerName() {
        
        return generateTriggerName(selectedTableName, afterString, updateString, triggerNameFormat);
    }
    
    /**
     * Can save an audit table's rows to a copy named with tmpAuditTablePrefix, then drops the
     * audit table. With one selected row it asks before saving; with several rows it saves without
     * asking only when multiSaveRestoreDefault is on. The auditSchemaName parameter hides the
     * static field of the same name.
     */
    private void dropAuditTable (String auditTableName, String auditSchemaName) {
        
        String dropTbl = "DROP TABLE IF EXISTS ";
        // Names are wrapped by quoteIdentifier because identifiers cannot be bound as
        // PreparedStatement parameters.
        String countTbl = "SELECT COUNT(*) FROM "+ quoteIdentifier(auditSchemaName) +"."+ quoteIdentifier(auditTableName);
        String dropTmpTbl = "DROP TABLE IF EXISTS "+quoteIdentifier(auditSchemaName)+"."+quoteIdentifier(tmpAuditTablePrefix+auditTableName);
        // CREATE TABLE ... AS SELECT copies the rows into the saved copy; any older copy of the
        // same name is dropped first.
        String createTmpTbl = "CREATE TABLE "+quoteIdentifier(auditSchemaName)+"."+quoteIdentifier(tmpAuditTablePrefix+auditTableName)+" AS SELECT * FROM "+quoteIdentifier(auditSchemaName)+"."+quoteIdentifier(auditTableName);
        
        // Defaults to NO_OPTION, so with several rows only the option flag can cause a save.
        int answer = JOptionPane.NO_OPTION;
        
        try {

            // The row count and save step happen only when the field shows black (exists). The
            // multi-row loop sets it black again for each row that has an audit table.
            if ( alterAuditTableName.getForeground() == Color.black  ){
                
                PreparedStatement ps = conn.prepareStatement(countTbl);
                ResultSet rs = ps.executeQuery();
                rs.next();
                int count = rs.getInt(1);
                
                // An empty audit table is dropped without saving anything, and any older saved
                // copy is left as it is.
                if ( count > 0 ){
                    if (numSelected == 1) {
                        answer = JOptionPane.showConfirmDialog(alterFrame, "Would you like to save "+count+" rows of Audit Table data?", null, JOptionPane.YES_NO_OPTION);
                    }
                    // & binds tighter than |, so this reads: YES, or several rows with
                    // save/restore on. Example: numSelected 3 with the option on saves without a
                    // prompt; numSelected 1 needs YES.
                    if ( answer == JOptionPane.YES_OPTION | numSelected > 1 & multiSaveRestoreDefault ){
                        ps = conn.prepareStatement(dropTmpTbl);
                        ps.execute();
                        ps = conn.prepareStatement(createTmpTbl);
                        ps.execute();
                    }  
                }
            }
            
            // The drop runs whether or not rows were saved, including when the user answered No.
            PreparedStatement ps = conn.prepareStatement( dropTbl+quoteIdentifier(auditSchemaName)+"." + quoteIdentifier(auditTableName) );
            ps.execute();
            // The field returns to the absent state: blank, red and unticked.
            alterAuditTableName.setText("");
            alterAuditTableName.setForeground(Color.red);
            alterAuditCheckBox.setSelected(false);
            
        } catch (Exception e) {
                JOptionPane.showMessageDialog( this, "dropAuditTable: " + e.getMessage() , null, JOptionPane.ERROR_MESSAGE );
        }
    }
    
    /**
     * Asks fenlebex.getAuditTblDef for the CREATE TABLE statement that matches the source table
     * and runs it on conn. It then looks for a saved copy of earlier audit rows, may restore it,
     * and drops the copy either way.
     */
    private void createAuditTable(String tableName, String auditTableName, String schemaName, String auditSchemaName) {
        
        try{
            String auditTblDef = "SELECT fenlebex.getAuditTblDef( ?, ?, ?, ? ) FROM dual";
            String existTmpAuditTbl = "SELECT COUNT(*) FROM information_schema.tables WHERE table_name = ? AND table_schema = ?;";
            // Names built by concatenation are quoted, while values such as the table name in
            // existTmpAuditTbl are bound as parameters instead.
            String countTmpAuditTbl = "SELECT COUNT(*) FROM "+quoteIdentifier(auditSchemaName)+"."+quoteIdentifier(tmpAuditTablePrefix+auditTableName); 
            String dropTmpTbl = "DROP TABLE IF EXISTS "+quoteIdentifier(auditSchemaName)+"."+quoteIdentifier(tmpAuditTablePrefix+auditTableName);
            
            String restoreTmpTbl = "SELECT fenlebex.restoreTmpTable ( ?, ?, ? );";
            
            PreparedStatement ps;
            ResultSet rs;
            
            int answer = JOptionPane.NO_OPTION;
            
            // Get the Audit Table Create Statement
            ps = infoConn.prepareStatement(auditTblDef);
            ps.setString(1, tableName);
            ps.setString(2, auditTableName);
            ps.setString(3, schemaName);
            ps.setString(4, auditSchemaName);
            rs = ps.executeQuery();
            rs.next();
            String createStr = rs.getString(1);
            
            // Create the Audit Table
            ps = conn.prepareStatement(createStr);
            ps.execute();
            // A black field and an unticked box record that the audit table now exists.
            alterAuditTableName.setForeground(Color.black);
            alterAuditCheckBox.setSelected(false);   
            
            // Check for Saved Audit Table data
            ps = infoConn.prepareStatement(existTmpAuditTbl);
            ps.setString(1, tmpAuditTablePrefix + auditTableName);
            ps.setString(2, auditSchemaName);
            rs = ps.executeQuery();
            rs.next();
            int count = rs.getInt(1);
            
            // information_schema holds at most one table of a given name in a schema, so 1 means a
            // saved copy is present.
            if ( count == 1 ){
                // There is a matching temporary audit table
                
                ps = infoConn.prepareStatement(countTmpAuditTbl);
                rs = ps.executeQuery();
                rs.next();
                int tmpCount = rs.getInt(1);
                
                if ( numSelected == 1 ){ 
                    answer = JOptionPane.showConfirmDialog(alterFrame, "Would you like to restore "+tmpCount+" rows of saved Audit Table data?", null, JOptionPane.YES_NO_OPTION);
                }
                
                // The same precedence as in dropAuditTable: YES, or several rows with save/restore
                // on.
                if (answer == JOptionPane.YES_OPTION | numSelected > 1 & multiSaveRestoreDefault){
                    
                    // Get the Restore Statement
                    ps = infoConn.prepareStatement(restoreTmpTbl);
                    ps.setString(1, auditTableName);
                    ps.setString(2, auditSchemaName);
                    ps.setString(3, tmpAuditTablePrefix);
                    rs = ps.executeQuery();
                    rs.next();
                    String restoreStr = rs.getString(1);

                    //Restore the Audit Table data
                    ps = conn.prepareStatement(restoreStr);
                    ps.execute();
                }
                // The saved copy is dropped even when the user declines to restore, so answering
                // No throws the saved rows away.
                ps = conn.prepareStatement(dropTmpTbl);
                ps.execute();
            }   
        } catch (Exception e){
            JOptionPane.showMessageDialog(this, "createAuditTable: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }
    
    /**
     * Drops the trigger named in the field. On success it blanks the field, turns it red and
     * unticks its box. The name is not qualified with a schema, so it is resolved in conn's
     * schema.
     */
    private void dropTrigger(JTextField trigger, JCheckBox box) {
        
        try {
            
            String dropTrg = "DROP TRIGGER IF EXISTS ";           
            PreparedStatement dropStmt = conn.prepareStatement( dropTrg + quoteIdentifier(trigger.getText()));
            // execute() returns false when a statement produces no result set, as a DROP TRIGGER
            // does; true would mean something other than a plain drop ran.
            boolean isResultSet = dropStmt.execute();
            
            if (isResultSet == false){
                trigger.setText("");
                trigger.setForeground(Color.red);
                box.setSelected(false);
            } else {
                JOptionPane.showMessageDialog(this, "dropTrigger: Trigger Not Dropped?", null, JOptionPane.ERROR_MESSAGE); 
            }
            
        } catch (Exception e){
            JOptionPane.showMessageDialog(this, "dropTrigger: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }
    
    /**
     * Wraps a MySQL identifier in backticks and doubles any backtick inside it; for example a`b
     * becomes `a``b`.
     */
    private static String quoteIdentifier(String name) {
        return "`" + name.replace("`", "``") + "`";
    }
    
    /**
     * Gets the CREATE TRIGGER statement from fenlebex.getTriggerDef and runs it on conn. Timing
     * and event come from the field's component name, not its text. On success the field turns
     * black and the box is unticked.
     */
    private void createTrigger(String tableName, String auditTableName, JTextField trigger, String schemaName, String auditSchemaName, JCheckBox box) {
        
        try {
            // Create the statement necessary to call the fenlebex.getTriggerDef function
            String triggerStr = "SELECT fenlebex.getTriggerDef( ?, ?, ?, ?, ?, ?, ? ) FROM dual";
            String timeStr = "";
            String eventStr = "";
            
            // Checked first, before anything is sent to the server.
            if ( auditTableName.isEmpty() ){
                JOptionPane.showMessageDialog(this, "Cannot create Triggers without Audit Table", null, JOptionPane.ERROR_MESSAGE );
                return;
            } 
            
            // Get the Timing from the Trigger Name
            if ( trigger.getName().charAt(5) == 'A' ){
                timeStr = "AFTER";  
            } else if ( trigger.getName().charAt(5) == 'B' ) {
                timeStr = "BEFORE"; 
            } else {
                // When a name does not match, TimeError or EventError is passed to the function
                // unchanged.
                timeStr = "TimeError";
            }
            
            // Get statement Event (DELETE, INSERT, or UPDATE) from Trigger Name
            if ( trigger.getName().charAt(6) == 'D' ){
                eventStr = "DELETE";  
            } else if ( trigger.getName().charAt(6) == 'I' ) {
                eventStr = "INSERT"; 
            } else if ( trigger.getName().charAt(6) == 'U' ) {
                eventStr = "UPDATE"; 
            } else {
                eventStr = "EventError";
            }

            // Seven parameters, in order: source table, audit table, trigger name, source schema,
            // audit schema, timing and event.
            PreparedStatement ps = infoConn.prepareStatement(triggerStr);
            ps.setString(1, tableName);
            ps.setString(2, auditTableName);
            ps.setString(3, trigger.getText());
            ps.setString(4, schemaName);
            ps.setString(5, auditSchemaName);
            ps.setString(6, timeStr);
            ps.setString(7, eventStr);
            
            // Get the Create Trigger statement
            ResultSet rs = ps.executeQuery();
            rs.next();
            String createStr = rs.getString(1);
            
            // Put the create trigger statement on the connection
            ps = conn.prepareStatement(createStr);
                        
            // Create the Trigger
            
            boolean isResultSet = ps.execute();
            
            // As in dropTrigger, false from execute() marks the DDL as having run.
            if (isResultSet == false){
                trigger.setForeground(Color.black);
                box.setSelected(false);
            } else {
                JOptionPane.showMessageDialog(this, "createTrigger: Trigger Not Created?", null, JOptionPane.ERROR_MESSAGE); 
            }
           
        } catch (Exception e){
            JOptionPane.showMessageDialog(this, "createTrigger: " + e.getMessage(), null, JOptionPane.ERROR_MESSAGE); 
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Nimbus is chosen by name if it is installed; otherwise the default look and feel
            // stays, and any failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FenleBex.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FenleBex.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FenleBex.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FenleBex.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The form is built and shown on the event dispatch thread, where Swing components
            // must be created.
            public void run() {
                new FenleBex().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox OSICheckBox;
    private javax.swing.JButton aboutButton;
    private javax.swing.JFrame aboutFrame;
    private javax.swing.JTextPane aboutTextPane;
    private javax.swing.JCheckBox alterADCheckBox;
    /**
     * The six alter*TriggerName fields carry component names, set in initComponents, that
     * createTrigger reads for timing and event.
     */
    private javax.swing.JTextField alterADTriggerName;
    private javax.swing.JLabel alterADTriggerNameLabel;
    private javax.swing.JCheckBox alterAICheckBox;
    private javax.swing.JTextField alterAITriggerName;
    private javax.swing.JLabel alterAITriggerNameLabel;
    private javax.swing.JCheckBox alterAUCheckBox;
    private javax.swing.JTextField alterAUTriggerName;
    private javax.swing.JLabel alterAUTriggerNameLabel;
    private javax.swing.JCheckBox alterAuditCheckBox;
    /**
     * This field's foreground colour doubles as the flag for whether the audit table exists.
     */
    private javax.swing.JTextField alterAuditTableName;
    private javax.swing.JLabel alterAuditTableNameLabel;
    private javax.swing.JCheckBox alterBDCheckBox;
    private javax.swing.JTextField alterBDTriggerName;
    private javax.swing.JLabel alterBDTriggerNameLabel;
    private javax.swing.JCheckBox alterBICheckBox;
    private javax.swing.JTextField alterBITriggerName;
    private javax.swing.JLabel alterBITriggerNameLabel;
    private javax.swing.JCheckBox alterBUCheckBox;
    private javax.swing.JTextField alterBUTriggerName;
    private javax.swing.JLabel alterBUTriggerNameLabel;
    private javax.swing.JButton alterButton;
    private javax.swing.JButton alterCreateAuditTableButton;
    private javax.swing.JButton alterCreateTriggersButton;
    private javax.swing.JButton alterDropAuditTableButton;
    private javax.swing.JButton alterDropTriggersButton;
    private javax.swing.JButton alterExitButton;
    /**
     * Hidden and reused between uses; alterInit rebuilds its fields each time.
     */
    private javax.swing.JFrame alterFrame;
    private javax.swing.JTextField alterTableName;
    private javax.swing.JLabel alterTableNameLabel;
    private javax.swing.JLabel auditSchemaLabel;
    private javax.swing.JTextField auditSchemaTextField;
    private javax.swing.JButton connectButton;
    private javax.swing.JButton connectCancelButton;
    /**
     * Holds the schemas from step one of connecting; step two reads the selected schema from it.
     */
    private javax.swing.JComboBox connectComboBox;
    private javax.swing.JButton connectConnectButton;
    private javax.swing.JFrame connectFrame;
    private javax.swing.JButton connectOKButton;
    private javax.swing.JTextField connectTextField;
    private javax.swing.JTextField connectURL;
    private javax.swing.JLabel connectURLLabel;
    /**
     * loadTableInfo replaces the model on each call, while the selection listener and renderer are
     * attached to the table itself, so they stay in place.
     */
    private javax.swing.JTable dataTable;
    private javax.swing.JLabel databaseLabel;
    private javax.swing.JButton disconnectButton;
    private javax.swing.JCheckBox impiricalCheckBox;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JCheckBox optionsADCheckBox;
    private javax.swing.JCheckBox optionsAICheckBox;
    private javax.swing.JCheckBox optionsAUCheckBox;
    private javax.swing.JLabel optionsAfterLabel;
    private javax.swing.JTextField optionsAfterString;
    private javax.swing.JTextField optionsAuditPrefix;
    private javax.swing.JLabel optionsAuditPrefixLabel;
    /**
     * Refilled by loadSchemaNames each time the options frame opens.
     */
    private javax.swing.JComboBox optionsAuditSchemaComboBox;
    private javax.swing.JLabel optionsAuditSchemaLabel;
    private javax.swing.JTextField optionsAuditSuffix;
    private javax.swing.JLabel optionsAuditSuffixLabel;
    private javax.swing.JCheckBox optionsBDCheckBox;
    private javax.swing.JCheckBox optionsBICheckBox;
    private javax.swing.JCheckBox optionsBUCheckBox;
    private javax.swing.JLabel optionsBeforeLabel;
    private javax.swing.JTextField optionsBeforeString;
    private javax.swing.JButton optionsButton;
    private javax.swing.JLabel optionsDefaultTriggersLabel;
    private javax.swing.JLabel optionsDeleteLabel;
    private javax.swing.JTextField optionsDeleteString;
    private javax.swing.JButton optionsExitButton;
    private javax.swing.JFrame optionsFrame;
    private javax.swing.JLabel optionsHeaderLabel;
    private javax.swing.JLabel optionsInsertLabel;
    private javax.swing.JTextField optionsInsertString;
    private javax.swing.JLabel optionsMultiLabel;
    private javax.swing.JCheckBox optionsRebuildAuditCheckBox;
    private javax.swing.JButton optionsSaveButton;
    private javax.swing.JCheckBox optionsSaveRestoreCheckBox;
    private javax.swing.JTextField optionsSchemaName;
    private javax.swing.JLabel optionsSchemaNameLabel;
    private javax.swing.JTextField optionsTmpAuditPrefix;
    private javax.swing.JLabel optionsTriggerNameFormatLabel;
    private javax.swing.JTextField optionsTriggerNameFormatString;
    private javax.swing.JLabel optionsUpdateLabel;
    private javax.swing.JTextField optionsUpdateString;
    private javax.swing.JLabel passwordLabel;
    /**
     * getPassword returns a char array, which the connect handlers turn into a String for
     * DriverManager.
     */
    private javax.swing.JPasswordField passwordPasswordField;
    private javax.swing.JTextField schemaTextField;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JTextField statusTextField;
    private javax.swing.JLabel tmpAuditTablePrefixLabel;
    private javax.swing.JLabel usernameLabel;
    private javax.swing.JTextField usernameTextField;
    // End of variables declaration//GEN-END:variables
}
