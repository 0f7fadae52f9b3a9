/*
 * Checks that curDirFileList.listFiles returns the entries of a directory that a
 * filtreFileChooser2 accepts, plus a subfolder, and returns null for a plain file. The JUnit rule
 * gives each test a fresh temporary folder.
 */
package utilFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class curDirFileListTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsMatchingFilesAndEverySubfolder() throws Exception {
        // Only sst_45N.nc and SST_45n.nc.gz should pass: the .cdf and .txt files fail on
        // extension, and sst_30S.nc fails on the geo term.
        for (String name : new String[] {"sst_45N.nc", "SST_45n.nc.gz", "chl_45N.cdf", "notes.txt", "sst_30S.nc"}) {
            folder.newFile(name);
        }
        folder.newFolder("sub");
        // The chooser is null, and the geo term "45 N" is expected to match both 45N and 45n.
        filtreFileChooser2 filtre = new filtreFileChooser2(null, "*.nc Files", "nc", "45 N", null, null, null);

        File[] files = curDirFileList.listFiles(folder.getRoot(), filtre);

        HashSet<String> names = new HashSet<String>();
        for (File file : files) {
            names.add(file.getName());
        }
        // Comparing sets makes the check independent of listing order.
        assertEquals(new HashSet<String>(Arrays.asList("sst_45N.nc", "SST_45n.nc.gz", "sub")), names);
    }

    @Test
    public void plainFileGivesNull() throws Exception {
        filtreFileChooser2 filtre = new filtreFileChooser2(null, "All", "*", null, null, null, null);
        // A file rather than a directory is expected to give null.
        assertNull(curDirFileList.listFiles(folder.newFile("notes.txt"), filtre));
    }
}
