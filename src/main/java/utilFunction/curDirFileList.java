/*
 * Lists the entries of one directory that a filtreFileChooser2 accepts.
 */
package utilFunction;

import java.io.File;

public class curDirFileList
{
    public static File[] listFiles(File directory, filtreFileChooser2 filtre) {
        // File.listFiles returns null when the path is not a readable directory.
        return directory.listFiles( filtre );
    }   
}
