/*
 * Drives the window and the data class against abinit_vars.yml in the working directory, and
 * copies it into a temporary folder before any test writes. The tests expect the file's first
 * three variables to be acell, ecut and natom, in that order. A tick is set through the table
 * model's setValueAt on column 0, which fires the listener that fills the pane. Buttons are
 * clicked by their index in the buttons panel: 0 for Edit, 1 for Cancel and 2 for Save.
 */
package solnolin;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SolnolinTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The shipped file is only ever read, and each test that writes uses its own copy.
     */
    private final File shipped = new File("abinit_vars.yml");

    private static AllInputVars load(File file) throws IOException {
        AllInputVars aiv = new AllInputVars();
        aiv.loadVars(new BufferedReader(new FileReader(file)));
        return aiv;
    }

    @Test
    public void tickedVariablesShowInThePane() throws IOException {
        AbinitInputVars window = new AbinitInputVars(load(shipped), shipped);
        // Ticks rows 0 and 2, acell and natom, and leaves ecut unticked.
        window.list.getModel().setValueAt(true, 0, 0);
        window.list.getModel().setValueAt(true, 2, 0);
        String text = window.pane.getText();
        assertTrue(text.contains("acell") && text.contains("translations in rprim"));
        assertTrue(text.contains("natom") && text.contains("atoms in the unit cell"));
        assertFalse(text.contains("ecut"));
    }

    @Test
    public void editCancelsAndSaves() throws IOException {
        File file = new File(folder.getRoot(), "vars.yml");
        Files.copy(shipped.toPath(), file.toPath());
        AbinitInputVars window = new AbinitInputVars(load(file), file);
        window.list.getModel().setValueAt(true, 1, 0);
        // Each pass clicks Edit, changes the text and then clicks Cancel (1) or Save (2). After
        // Cancel, neither the file nor the pane holds "Cutoff". After Save both do, because onSave
        // ends by redrawing the pane from the saved variables.
        for (int button = 1; button <= 2; button++) {
            ((JButton) window.buttons.getComponent(0)).doClick();
            window.pane.setText(window.pane.getText().replace("Energy CUToff", "Cutoff"));
            ((JButton) window.buttons.getComponent(button)).doClick();
            assertEquals(button == 2, load(file).getYaml(Arrays.asList("ecut")).contains("Cutoff"));
            assertEquals(button == 2, window.pane.getText().contains("Cutoff"));
        }
        // The tick on ecut survives the list rebuild that Save performs.
        assertEquals(Arrays.asList("ecut"), window.list.getSelectedList());
        List<String> others = Arrays.asList("acell", "natom");
        // Variables that weren't edited read back from the written file exactly as shipped.
        assertEquals(load(shipped).getYaml(others), load(file).getYaml(others));
    }

    @Test
    public void textThatIsNotYamlChangesNothing() throws IOException {
        File file = new File(folder.getRoot(), "vars.yml");
        AllInputVars aiv = load(shipped);
        String all = aiv.getYaml(Arrays.asList(aiv.getKeys()));
        try {
            // The unclosed flow sequence makes the parse throw before any write, so the file is
            // never created and the variables stay the same.
            aiv.saveVars("- abivarname: [ecut", file);
            fail();
        } catch (IOException expected) {
        }
        assertEquals(all, aiv.getYaml(Arrays.asList(aiv.getKeys())));
        assertFalse(file.exists());
    }

    @Test
    public void checkListTicks() {
        CheckList list = new CheckList();
        list.setData(new String[]{"a", "b", "c"});
        // The unknown name x is ignored, and ticks come back in data order, not in the order
        // given.
        list.setSelectedList(new ArrayList<String>(Arrays.asList("c", "x", "a")));
        assertEquals(Arrays.asList("a", "c"), list.getSelectedList());
        // Setting the data again clears every tick.
        list.setData(new String[]{"a", "b", "c"});
        assertTrue(list.getSelectedList().isEmpty());
    }
}
