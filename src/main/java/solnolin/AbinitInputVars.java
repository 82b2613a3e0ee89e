/*
 * Shows a check list of variable names beside a read-only pane that holds the YAML of the ticked
 * ones. Every change to the list's table model redraws the pane through AllInputVars.getYaml. All
 * three buttons share one listener, which hands off to an anonymous CheckEditor by action command.
 * Edit unlocks the pane and locks the list, and Cancel redraws the pane from the loaded variables
 * and unlocks the list. Save writes the pane text through the same AllInputVars and file, rebuilds
 * the list and then falls into Cancel.
 */
package solnolin;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Main window: the check list of variable names, the YAML of the ticked ones, and Edit, Cancel
 * and Save buttons.
 */
public class AbinitInputVars extends JFrame {
    final CheckList list = new CheckList();
    final JEditorPane pane = new JEditorPane("text/plain", "");
    final JPanel buttons = new JPanel();

    public AbinitInputVars(final AllInputVars aiv, final File file) {
        super(file.getName());
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(900, 600);
        list.setData(aiv.getKeys());
        pane.setEditable(false);
        // The listener is added after setData, so the pane stays empty until the first tick.
        list.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                pane.setText(aiv.getYaml(list.getSelectedList()));
            }
        });

        // Edit disables the list, so a tick can't fire the listener and overwrite text being
        // typed.
        final CheckEditor editor = new CheckEditor() {
            public void onEdit(JEditorPane pane, CheckList list) {
                pane.setEditable(true);
                list.setEnabled(false);
            }

            public void onCancel(JEditorPane pane, CheckList list) {
                pane.setText(aiv.getYaml(list.getSelectedList()));
                pane.setEditable(false);
                list.setEnabled(true);
            }

            public void onSave(JEditorPane pane, CheckList list) {
                try {
                    aiv.saveVars(pane.getText(), file);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(AbinitInputVars.this, e.getMessage(),
                            "Save failed", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // The ticked names are kept across setData, which clears all ticks. Names added by
                // this save land at the end of the keys and come back unticked.
                ArrayList<String> selected = list.getSelectedList();
                list.setData(aiv.getKeys());
                list.setSelectedList(selected);
                // Redraws the pane from the saved variables and puts the window back into
                // read-only mode.
                onCancel(pane, list);
            }
        };
        ActionListener action = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Any command other than Edit or Cancel goes to Save.
                if (e.getActionCommand().equals("Edit"))
                    editor.onEdit(pane, list);
                else if (e.getActionCommand().equals("Cancel"))
                    editor.onCancel(pane, list);
                else
                    editor.onSave(pane, list);
            }
        };
        // This order gives Edit, Cancel and Save the panel indices 0, 1 and 2.
        for (String name : new String[]{"Edit", "Cancel", "Save"}) {
            JButton button = new JButton(name);
            button.addActionListener(action);
            buttons.add(button);
        }

        add(new JScrollPane(list), BorderLayout.WEST);
        add(new JScrollPane(pane), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }
}
