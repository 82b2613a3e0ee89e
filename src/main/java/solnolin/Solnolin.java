/*
 * Reads variables from abinit_vars.yml, or from the path given as the first argument, into an
 * AllInputVars, then shows an AbinitInputVars built from them and the file.
 */
package solnolin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;

public class Solnolin {
    
    public static void main(String[] args) throws FileNotFoundException {
    
        AllInputVars aiv =  new AllInputVars();
        String fileName = "abinit_vars.yml";
        
        if(args.length > 0)
            fileName = args[0];
        
        // A missing file throws FileNotFoundException out of main.
        BufferedReader br = new BufferedReader(new FileReader(fileName));
        aiv.loadVars(br);
        
        File f = new File(fileName);
        AbinitInputVars solnolin = new AbinitInputVars(aiv,f);

        solnolin.setVisible(true);
    }
    
}
