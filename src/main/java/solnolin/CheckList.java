package solnolin;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Checklist to use
 *
 */
public class CheckList extends JTable{
    private String[] data;
    private Boolean[] isSelected;
    private CheckListModel model;
    /**
     * Constructor to use for the JTable
     */
    public CheckList(){

        super();

        // A one-row placeholder keeps the model valid before setData; its false flag makes column
        // 0 report Boolean.
        data = new String[]{""};
        isSelected = new Boolean[]{false};
        this.setTableHeader(null);
        model = new CheckListModel();
        this.setModel(model);
        model.fireTableDataChanged();
        // Auto-resize is off so the preferred widths set in setData are kept.
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        return super.prepareRenderer(renderer, row, column);
    }

       
    public void setData(String[] data){
        this.data = data;
        
        // Every new data set clears all selections; both arrays stay the same length, which
        // getValueAt relies on.
        this.isSelected = new Boolean[data.length];
        for(int i = 0; i < data.length;i++)
            this.isSelected[i] = false;                
        
        TableColumn column = null;
        for (int i=0; i < getColumnCount(); i++) {
            column = getColumnModel().getColumn(i);
            
            if (i == 0) {
                column.setPreferredWidth(10);
            } else {
                column.setPreferredWidth(80);
            }
        }
        // These widths replace the ones set by the loop: 35 for the box, 365 for the text.
        getColumnModel().getColumn(0).setPreferredWidth(35);
        getColumnModel().getColumn(1).setPreferredWidth(365);
        this.model.fireTableDataChanged();
    }
    /**
     * Selected keys from the keys
     * @return list for the keys
     */
    public ArrayList<String> getSelectedList(){
        ArrayList<String> selectedList = new ArrayList<String>();
        for(int i = 0;i < data.length; i++){
            if(isSelected[i] == true)
                selectedList.add(data[i]);
        }
        return selectedList;
    }

    public void setSelectedList(ArrayList<String> selected){
        for(int i = 0;i < data.length; i++){
            // Names in selected that are absent from data are ignored; duplicate data entries are
            // marked alike.
            if(selected.contains(data[i]))
                isSelected[i] = true;
            else
                isSelected[i] = false;
        }
        this.model.fireTableDataChanged();
    }



      public class CheckListModel extends AbstractTableModel {
        public int getRowCount() { 
                if(data != null){
                    return data.length;
                }else{
                    return 0;
                }
        }
        public int getColumnCount() { return 2; }

        public Object getValueAt(int rowIndex, int columnIndex) {
            if(columnIndex == 0) return isSelected[rowIndex];
            else return data[rowIndex];
        }

        /*
         * Don't need to implement this method unless your table's
         * editable.
         */
        @Override
        public void setValueAt(Object aValue, int row, int col) {
                // A null or non-Boolean value throws here; only column 0 is editable, so this
                // writes just the flags.
                isSelected[row] = (Boolean)aValue;
                this.fireTableRowsUpdated(row, row);
        }

        /*
         * JTable uses this method to determine the default renderer/
         * editor for each cell.  If we didn't implement this method,
         * then the first column would contain text ("true"/"false"),
         * rather than a check box.
         */
            @Override
        public Class<?> getColumnClass(int col) {
                // The column type comes from row 0: Boolean gives column 0 a check box, String
                // plain text.
                if (this.getRowCount() == 0) return null;
                Object o = this.getValueAt(0, col);               
                    if (o != null){return o.getClass();} else {return null;} 
                
        }

        /*
         * Don't need to implement this method unless your table's
         * editable.
         */
            @Override
        public boolean isCellEditable(int row, int col) {
                //Note that the data/cell address is constant,
                //no matter where the cell appears onscreen.
                if (col == 0) {
                        return true;
                } else {
                        return false;
                }
        }

      }

}
