// Example: plays the part of a search window. Lists the files of DIR that a "Search" filter selects,
// then, where there is a display, shows the file chooser that holds the filter.
// Run from the project root after `mvn -B -q compile`:
//   java -cp target/classes examples/FileSearch.java DIR EXTENSION [GEO] [DATA] [INCLUDED] [EXCLUDED]

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

import utilFunction.curDirFileList;
import utilFunction.filtreFileChooser2;

public class FileSearch {

    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: FileSearch DIR EXTENSION [GEO] [DATA] [INCLUDED] [EXCLUDED]");
            System.exit(2);
        }
        File dir = new File(args[0]);
        JFileChooser jfc = new JFileChooser(dir);
        jfc.addChoosableFileFilter(new filtreFileChooser2(jfc, "*.nc Files", "nc", null, null, null, null));
        jfc.addChoosableFileFilter(new filtreFileChooser2(jfc, "*.cdf Files", "cdf", null, null, null, null));
        filtreFileChooser2 filtre = new filtreFileChooser2(jfc, "Search", args[1],
                criterion(args, 2), criterion(args, 3), criterion(args, 4), criterion(args, 5));
        jfc.addChoosableFileFilter(filtre);
        jfc.setFileFilter(filtre);

        File[] files = curDirFileList.listFiles(dir, filtre);
        if (files == null) {
            System.err.println("not a directory: " + args[0]);
            System.exit(1);
        }
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        Arrays.sort(names);
        for (String name : names) {
            System.out.println(name);
        }

        if (!GraphicsEnvironment.isHeadless() && jfc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            System.out.println(jfc.getSelectedFile().getPath());
        }
    }

    /** A missing or empty argument gives null, which switches that test off. */
    private static String criterion(String[] args, int i) {
        return args.length > i && !args[i].isEmpty() ? args[i] : null;
    }
}
