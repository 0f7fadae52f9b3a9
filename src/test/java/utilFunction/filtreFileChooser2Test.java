/*
 * Tests filtreFileChooser2.accept, both through a JFileChooser and called directly. The cases are:
 * extension matching that skips trailing .gz tokens, geo and data terms that ignore case and
 * spaces, an included term that keeps its spaces, an excluded term that refuses a match,
 * replacement of the terms in place, and an exception for a malformed term.
 */
package utilFunction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.PatternSyntaxException;

import javax.swing.JFileChooser;

import org.junit.Test;

public class filtreFileChooser2Test {

    private static filtreFileChooser2 filtre(String extension, String geo, String data, String included, String excluded) {
        // The chooser is null and the extension is reused as the description, which is enough when
        // accept is called directly.
        return new filtreFileChooser2(null, extension, extension, geo, data, included, excluded);
    }

    private static boolean accepts(filtreFileChooser2 filtre, String name) {
        return filtre.accept(new File(name));
    }

    @Test
    public void chooserShowsWhatItsFiltersSelect() {
        JFileChooser jfc = new JFileChooser();
        jfc.addChoosableFileFilter(new filtreFileChooser2(jfc, "*.nc Files", "nc", null, null, null, null));
        jfc.addChoosableFileFilter(new filtreFileChooser2(jfc, "*.cdf Files", "cdf", null, null, null, null));
        // Although its extension is xxx, this filter is expected to accept whatever the chooser's
        // other filters accept: a.nc, b.cdf and c.nc.gz, but not d.txt.
        filtreFileChooser2 known = new filtreFileChooser2(jfc, "All known files", "xxx", null, null, null, null);
        jfc.addChoosableFileFilter(known);
        jfc.setFileFilter(known);

        assertTrue(jfc.accept(new File("a.nc")));
        assertTrue(jfc.accept(new File("b.cdf")));
        assertTrue(jfc.accept(new File("c.nc.gz")));
        assertFalse(jfc.accept(new File("d.txt")));

        // The extension "*" is expected to accept any name.
        jfc.setFileFilter(new filtreFileChooser2(jfc, "All files", "*", null, null, null, null));
        assertTrue(jfc.accept(new File("d.txt")));
    }

    @Test
    public void replaceFiltersChangesTheCriteriaInPlace() {
        filtreFileChooser2 filtre = filtre("nc", "45n", "sst", null, null);
        assertTrue(accepts(filtre, "sst_45n.nc"));

        // replaceFilters swaps only the geo, data, included and excluded terms; the extension
        // stays nc, as the final cdf check shows.
        filtre.replaceFilters("30s", "sst", null, null);
        assertFalse(accepts(filtre, "sst_45n.nc"));

        // With every term null, only the extension is left to decide.
        filtre.replaceFilters(null, null, null, null);
        assertTrue(accepts(filtre, "chl_10e.nc"));
        assertFalse(accepts(filtre, "chl_10e.cdf"));
    }

    @Test
    public void matchingIgnoresCaseAndDropsSpacesFromGeoAndDataOnly() {
        // "45 N" and "S s T" match SST_45N.NC once spaces are dropped and case is ignored.
        assertTrue(accepts(filtre("nc", "45 N", "S s T", null, null), "SST_45N.NC"));
        assertFalse(accepts(filtre("nc", null, "chl", null, null), "SST_45N.NC"));
        // The included term keeps its space, so "A B" matches "x a b.nc" but not "xab.nc".
        assertTrue(accepts(filtre("nc", null, null, "A B", null), "x a b.nc"));
        assertFalse(accepts(filtre("nc", null, null, "A B", null), "xab.nc"));
    }

    @Test
    public void excludedMatchRefusesAnOtherwiseAcceptedFile() {
        filtreFileChooser2 filtre = filtre("nc", null, null, "sst", "30S");
        assertTrue(accepts(filtre, "sst_45n.nc"));
        // The excluded term 30S matches sst_30s.nc regardless of case, and that refuses the file
        // even though the included term sst also matches.
        assertFalse(accepts(filtre, "sst_30s.nc"));
    }

    @Test
    public void extensionSkipsGzTokens() {
        // Trailing .gz tokens are skipped, so x.gz.gz counts as extension x and a.gz as a. README,
        // which has no dot, is expected to match the extension readme.
        assertTrue(accepts(filtre("x", null, null, null, null), "x.gz.gz"));
        assertTrue(accepts(filtre("a", null, null, null, null), "a.gz"));
        assertTrue(accepts(filtre("readme", null, null, null, null), "README"));
    }

    @Test(expected = PatternSyntaxException.class)
    public void malformedRegularExpressionThrows() {
        // "[45" is an unclosed character class, so the geo term is compiled as a regular
        // expression and accept is expected to throw.
        accepts(filtre("nc", "[45", null, null, null), "sst_45n.nc");
    }
}
