/*
 * Keeps the variables read from a YAML sequence of maps, lists their names, renders a chosen
 * subset back as YAML and merges edited text into the list before writing it out. One shared
 * Jackson YAML mapper does all parsing and writing. It writes multi-line strings in literal block
 * style and leaves out the document start marker. A variable's name is String.valueOf its
 * abivarname field, so a map without that field is named "null". Until loadVars runs, the list is
 * empty.
 */
package solnolin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;

/**
 * The input variables of a YAML file, in file order, each a Map of its fields keyed by its abivarname.
 */
public class AllInputVars {
    private static final ObjectMapper MAPPER = new ObjectMapper(new YAMLFactory()
            .enable(YAMLGenerator.Feature.LITERAL_BLOCK_STYLE)
            .disable(YAMLGenerator.Feature.WRITE_DOC_START_MARKER));
    /**
     * The list is only ever replaced whole, after a parse or after a successful write.
     */
    private List<Map<String, Object>> vars = new ArrayList<Map<String, Object>>();

    public void loadVars(BufferedReader br) {
        try {
            vars = parse(br);
        } catch (IOException e) {
            // Wrapped so that callers see an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }

    public String[] getKeys() {
        // Index i of the result matches index i of vars, which saveVars relies on when it uses
        // indexOf as a position in its copy.
        String[] keys = new String[vars.size()];
        for (int i = 0; i < keys.length; i++)
            keys[i] = name(vars.get(i));
        return keys;
    }

    /**
     * YAML text of the variables named in keys, in file order; "" for none.
     */
    public String getYaml(List<String> keys) {
        List<Map<String, Object>> chosen = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> var : vars) {
            // Output follows file order, not the order of keys, and a name listed twice in keys
            // still adds each variable once.
            if (keys.contains(name(var)))
                chosen.add(var);
        }
        if (chosen.isEmpty())
            return "";
        try {
            return MAPPER.writeValueAsString(chosen);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Puts each variable of the YAML text in place of the one of the same name, or at the end if
     * the name is new, and writes all the variables to file; on an error neither changes.
     */
    public void saveVars(String text, File file) throws IOException {
        // The merge works on copies, and vars is reassigned only after the write, so a parse error
        // or a failed write leaves vars as it was.
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(vars);
        List<String> keys = new ArrayList<String>(Arrays.asList(getKeys()));
        List<Map<String, Object>> edited = parse(new StringReader(text));
        // A null result is turned into an IOException, so the caller's error path handles it
        // instead of the loop failing.
        if (edited == null)
            throw new IOException("The text holds no sequence of variables");
        for (Map<String, Object> var : edited) {
            // For example, with keys [acell, ecut, natom] and edited text holding ecut and foo,
            // ecut replaces index 1 and foo is appended at index 3. foo also joins keys, so a
            // second foo in the same text replaces the first.
            int i = keys.indexOf(name(var));
            if (i < 0) {
                all.add(var);
                keys.add(name(var));
            } else {
                all.set(i, var);
            }
        }
        // Writes every variable, not only the edited ones.
        MAPPER.writeValue(file, all);
        vars = all;
    }

    private static List<Map<String, Object>> parse(Reader reader) throws IOException {
        return MAPPER.readValue(reader, new TypeReference<List<Map<String, Object>>>(){});
    }

    private static String name(Map<String, Object> var) {
        return String.valueOf(var.get("abivarname"));
    }
}
