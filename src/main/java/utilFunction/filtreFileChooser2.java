package utilFunction;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The filter for file search
 */
public class filtreFileChooser2 extends FileFilter implements java.io.FileFilter {

    private String Description;
    /**
     * Must be non-null, since accept calls compareTo on it. "*" accepts any extension, and "xxx"
     * accepts any extension of the chooser's other filters. Anything else must equal the file's
     * extension, which is lowercased, so it must be lowercase itself.
     */
    private String Extension;
    private String GeoToFind;
    private String DataToFind;
    private String Included;
    private String Excluded;
    /**
     * Only read when Extension is "xxx", and it must then be non-null.
     */
    private JFileChooser jfc;

    /**
     * The filter used in the file selection of the file search window
     *
     * @param jfc the jfilechooser on which we apply the filter
     * @param strDescription the description of the filter type
     * @param strExtension the extension of the filter type
     * @param strGeoToFind string corresponding to geographic coordinates
     * @param strDataToFind string corresponding to variable name
     * @param strIncluded text the file name must contain
     * @param strExcluded text the file name must not contain
     */
    public filtreFileChooser2(JFileChooser jfc,
            String strDescription,
            String strExtension,
            String strGeoToFind,
            String strDataToFind,
            String strIncluded,
            String strExcluded) {
        this.jfc = jfc;
        Description = strDescription;
        Extension = strExtension;
        GeoToFind = strGeoToFind;
        DataToFind = strDataToFind;
        Included = strIncluded;
        Excluded = strExcluded;
    }

    /**
     * Accept the file selection if match with the filter characteristics
     * 
     * @param curDirFile the file to be accepted
     * @return true if it is acceptable, false otherwise
     */
    public boolean accept(File curDirFile) {
        // if curDirFile is a directory, return true (it is acceptable)
        if (curDirFile.isDirectory()) {
            // Directories pass whatever the other criteria are, so listFiles also returns every
            // subdirectory.
            return true;
        }

        // get the name of the File in lower case
        String nomFichier = (curDirFile.getName()).toLowerCase();

        // get a String of geographic extent with the ".*" delimiter (just in case)
        // build regular expression for the research
        boolean flagGeoFilter = true;
        String strGeoFilter;
        // A null criterion switches its test off. matches needs the whole name to match, hence the
        // ".*" on both sides. GeoToFind is a regular expression, so '.' or '*' keep their regex
        // meaning, and a malformed one makes matches throw PatternSyntaxException.
        if (GeoToFind != null) {
            // add ".*" before and after of regular expression
            strGeoFilter = new StringBuffer(".*").append(GeoToFind).append(".*").toString();
            // transform upper case characters to lower case because the String nomFichier is in lower case
            strGeoFilter = strGeoFilter.toLowerCase();
            // Spaces are dropped after lowercasing, so "45 N" matches a name containing "45n".
            strGeoFilter = strGeoFilter.replaceAll(" ", "");
            // apply the regular expression match on the file name
            flagGeoFilter = (nomFichier).matches(strGeoFilter);
        }

        // get a String of variable name with the ".*" delimiter (just in case)
        // build regular expression for the research
        boolean flagDataFilter = true;
        String strDataFilter;
        if (DataToFind != null) {
            // add ".*" before and after of regular expression
            strDataFilter = new StringBuffer(".*").append(DataToFind).append(".*").toString();
            // transform upper case characters to lower case because the String nomFichier is in lower case
            strDataFilter = strDataFilter.toLowerCase();
            // Built like the geo pattern: lowercased, spaces removed and wrapped in ".*".
            strDataFilter = strDataFilter.replaceAll(" ", "");
            // apply the regular expression match on the file name
            flagDataFilter = nomFichier.matches(strDataFilter);
        }

        // get a String of included characteristic with the ".*" delimiter (just in case)
        // build regular expression for the research
        boolean flagInFilter = true;
        String strInFilter;
        // Included and Excluded are regular expressions too, but their spaces are kept, so "a b"
        // only matches names containing "a b".
        if (Included != null) {
            // transform upper case characters to lower case because the String nomFichier is in lower case
            strInFilter = Included.toLowerCase();
            // add ".*" before and after of regular expression
            strInFilter = new StringBuffer(".*").append(strInFilter).append(".*").toString();
            // apply the regular expression match on the file name
            flagInFilter = nomFichier.matches(strInFilter);
        }

        // get a String of excluded characteristic with the ".*" delimiter (just in case)
        // build regular expression for the research
        boolean flagExFilter = false;
        String strExFilter;
        if (Excluded != null) {
            // transform upper case characters to lower case because the String nomFichier is in lower case
            strExFilter = Excluded.toLowerCase();
            // add ".*" before and after of regular expression
            strExFilter = new StringBuffer(".*").append(strExFilter).append(".*").toString();
            // apply the regular expression match on the file name
            flagExFilter = nomFichier.matches(strExFilter);
        }

        // get an array of tokens with the '.' delimiter => get extension
        StringTokenizer nomFicToken = new StringTokenizer(nomFichier, ".");

        // extension of the file
        String ficExtension = "";
        // Holds the extension chosen before the current token, with "gz" already skipped, so
        // several "gz" tokens in a row are all skipped.
        String prevToken = "";

        // get the last token of the file name
        while (nomFicToken.hasMoreTokens()) {
            // take the previous token which is not "gz"
            prevToken = ficExtension;
            ficExtension = nomFicToken.nextToken();
            // "data.nc.gz" gives "nc" and "x.gz.gz" gives "x". "a.gz" gives "a", and a name with
            // no dot gives the whole name.
            if (ficExtension.equals("gz")) { // e.g. name.nc.gz => nc
                ficExtension = prevToken;
            }
        }
        
        // compare with the filters of the file chooser
        boolean flagExtension = true;
        // case other than "*" (any file)
        if ((Extension.compareTo("*")) != 0) {
            // case "xxx": any extension known by the other filters
            if ((Extension.compareTo("xxx")) == 0) {
                // set false
                flagExtension = false;
                // get the list of filters available
                FileFilter[] fileFilter = jfc.getChoosableFileFilters();
                // compare file extensions with a all the filtre possibilities
                for (int i = 0; i <= jfc.getChoosableFileFilters().length - 1; i++) {
                    // for each possibilities, check if it is a filtre Object
                    if ((fileFilter[i]) instanceof filtreFileChooser2) {
                        // get the extension of the filtre
                        String extFiltre = ((filtreFileChooser2) fileFilter[i]).getExtension();
                        // check if it is not the filter all
                        if ((extFiltre.compareTo("xxx") != 0) && (extFiltre.compareTo("*") != 0)) {
                            // update the flag
                            flagExtension = flagExtension || ficExtension.equals(extFiltre);
                        }
                    }
                }
            } else {
                // compare the extension of the file with one extension
                flagExtension = ficExtension.equals(Extension);
            }
        }  // else "*": every extension is accepted

        // if we use "excluded"
        boolean flagOK;
        if (Excluded != null) {
            // A match on Excluded rejects a file that every other test accepts.
            flagOK = flagExtension & flagGeoFilter & flagDataFilter & flagInFilter & !flagExFilter;
        } else {
            // flagExFilter is false
            flagOK = flagExtension & flagGeoFilter & flagDataFilter & flagInFilter;
        }

        return flagOK;
    }

    /**
     * Take the new filter names
     *
     * @param strGeoToFindNew string corresponding to geographic coordinates
     * @param strDataToFindNew string corresponding to variable name
     * @param strContenantNew text the file name must contain
     * @param strExcluantNew text the file name must not contain
     */
    public void replaceFilters(String strGeoToFindNew,
            String strDataToFindNew,
            String strContenantNew,
            String strExcluantNew) {
        // Description, Extension and jfc stay unchanged. Passing null switches the matching test
        // off.
        GeoToFind = strGeoToFindNew;
        DataToFind = strDataToFindNew;
        Included = strContenantNew;
        Excluded = strExcluantNew;
    }

    /**
     * Get the description of the filter type
     *
     * @return the desciption (*.nc Files)
     */
    public String getDescription() {
        return Description;
    }

    /**
     * Get the extension of the filter type
     *
     * @return the extension string (nc)
     */
    public String getExtension() {
        return Extension;
    }
}
