/*
 * Declares abstract edit, cancel and save callbacks, each given an editor pane and a checklist.
 */
package solnolin;

import javax.swing.JEditorPane;

public abstract class CheckEditor{
    public abstract void onEdit(JEditorPane pane,CheckList list);
    public abstract void onCancel(JEditorPane pane,CheckList list);
    public abstract void onSave(JEditorPane pane,CheckList list);
}
