package unnamed;

import org.supercsv.prefs.CsvPreference;

public class CsvPreferences {

    /** Comma separated, double quoted cells, rows ending in \r\n or \n. */
    public static final CsvPreference STANDARD_PREFERENCES = CsvPreference.STANDARD_PREFERENCE;
}
